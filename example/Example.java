/*
 * Lists the JavaBeans properties that introspection finds on SimBusI2c and whether its colour
 * icons load, then runs one transfer on a fresh simulated bus. Arguments are decoded as an
 * address, a register byte and data bytes; all are written, and the data is read back from that
 * register.
 */
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;

import i2c.sim.SimBusI2c;
import mat.i2c.master.BusI2c;

/**
 * Example: java -cp target/classes example/Example.java ADDRESS REGISTER BYTE...
 */
public class Example {

	public static void main(String[] args) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(SimBusI2c.class);
		for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
			System.out.println("property " + pd.getName() + ": " + pd.getPropertyType().getSimpleName());
		}
		System.out.println("colour icon 16x16 loaded: " + (info.getIcon(BeanInfo.ICON_COLOR_16x16) != null));
		System.out.println("colour icon 32x32 loaded: " + (info.getIcon(BeanInfo.ICON_COLOR_32x32) != null));

		int addressI2c = Integer.decode(args[0]);
		byte[] tx = new byte[args.length - 1];
		for (int i = 1; i < args.length; i++) {
			// The double cast narrows the decoded int, so 200 is stored as -56.
			tx[i - 1] = (byte) (int) Integer.decode(args[i]);
		}
		SimBusI2c sim = new SimBusI2c();
		BusI2c bus = sim;
		bus.write(addressI2c, tx, 0, tx.length);
		byte[] rx = new byte[tx.length - 1];
		// Only the register byte is resent, resetting the pointer, so the read returns the data
		// just stored.
		int state = bus.writeRead(addressI2c, tx, 0, 1, rx, 0, rx.length);
		System.out.println("state " + state + ", bytes read: " + Arrays.toString(rx));
		// Prints 3 here: one for the write and two for writeRead.
		System.out.println("numeroAcces: " + sim.getNumeroAcces());
	}
}
