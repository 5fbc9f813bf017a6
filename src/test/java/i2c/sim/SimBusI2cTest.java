/*
 * Checks SimBusI2c through bean introspection and through its BusI2c transfers: register pointer
 * movement, wrap-around past 255, the access count, and what a disconnected bus returns and leaves
 * unchanged.
 */
package i2c.sim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import mat.i2c.master.BusI2c;

import org.junit.Test;

public class SimBusI2cTest {

	@Test
	public void builderSeesPropertiesAndIcons() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(SimBusI2c.class);
		Map<String, PropertyDescriptor> properties = new HashMap<String, PropertyDescriptor>();
		for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
			properties.put(pd.getName(), pd);
		}
		SimBusI2c bus = new SimBusI2c();
		// The property is reached only through its getter and setter pair, as a builder tool would
		// use it.
		properties.get("busConnexion").getWriteMethod().invoke(bus, false);
		assertEquals(false, properties.get("busConnexion").getReadMethod().invoke(bus));
		properties.get("numeroAcces").getWriteMethod().invoke(bus, 7);
		assertEquals(7, properties.get("numeroAcces").getReadMethod().invoke(bus));
		assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
		assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_32x32));
		assertNull(info.getIcon(BeanInfo.ICON_MONO_16x16));
		assertNull(info.getIcon(BeanInfo.ICON_MONO_32x32));
	}

	@Test
	public void transferWritesAndReadsRegisters() {
		SimBusI2c sim = new SimBusI2c();
		BusI2c bus = sim;
		// Offset 1 skips the 9, so register 2 becomes the pointer and 10, 20, 30 fill registers 2
		// to 4.
		assertEquals(0, bus.write(0x58, new byte[] {9, 2, 10, 20, 30}, 1, 4));
		byte[] rx = new byte[3];
		// The read fills rx from index 1, so rx[0] keeps its 0.
		assertEquals(0, bus.writeRead(0x58, new byte[] {2}, 0, 1, rx, 1, 2));
		assertArrayEquals(new byte[] {0, 10, 20}, rx);
		// The pointer stands at 4 after reading registers 2 and 3.
		assertEquals(0, bus.read(0x58, rx, 0, 1));
		assertEquals(30, rx[0]);
		// The byte 1 lands in register 255, then the pointer wraps and 2 lands in register 0.
		bus.write(0x60, new byte[] {(byte) 255, 1, 2}, 0, 3);
		byte[] other = new byte[4];
		bus.writeRead(0x60, new byte[] {(byte) 255}, 0, 1, other, 0, 4);
		assertArrayEquals(new byte[] {1, 2, 0, 0}, other);
		// write 1, writeRead 2, read 1, write 1, writeRead 2.
		assertEquals(7, sim.getNumeroAcces());
	}

	@Test
	public void disconnectedBusStoresNothing() {
		SimBusI2c bus = new SimBusI2c();
		bus.setBusConnexion(false);
		// The early return skips both the stored bytes and the count.
		assertEquals(-1, bus.write(0x58, new byte[] {0, 5}, 0, 2));
		byte[] rx = new byte[1];
		assertEquals(-1, bus.writeRead(0x58, new byte[] {0}, 0, 1, rx, 0, 1));
		assertEquals(0, bus.getNumeroAcces());
		bus.setBusConnexion(true);
		bus.read(0x58, rx, 0, 1);
		// Register 0 is still 0, so the rejected write stored nothing.
		assertEquals(0, rx[0]);
	}
}
