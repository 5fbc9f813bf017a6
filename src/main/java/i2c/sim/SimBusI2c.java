package i2c.sim;

import java.util.HashMap;
import java.util.Map;

import mat.i2c.master.BusI2c;

/**
 * Simulated i2c bus. <br>
 * Each address holds 256 byte registers and a register pointer, all 0 at first,
 * as the register-based i2c devices of a robot do.
 */
public class SimBusI2c implements BusI2c {

	private int clockDelay;

	private boolean busConnexion = true;

	private int numeroAcces;

	private final Map<Integer, Device> devices = new HashMap<Integer, Device>();

	public int getClockDelay() {
		return clockDelay;
	}

	public void setClockDelay(int clockDelay) {
		this.clockDelay = clockDelay;
	}

	/**
	 * Returns whether the bus is connected.
	 */
	public boolean getBusConnexion() {
		return busConnexion;
	}

	/**
	 * Connects or disconnects the bus. While it is disconnected, write and read return -1.
	 */
	public void setBusConnexion(boolean busConnexion) {
		this.busConnexion = busConnexion;
	}

	/**
	 * Returns the number of the last access.
	 */
	public int getNumeroAcces() {
		return numeroAcces;
	}

	/**
	 * Sets the number that the access count goes on from.
	 */
	public void setNumeroAcces(int numeroAcces) {
		this.numeroAcces = numeroAcces;
	}

	/**
	 * Writes to the simulated target: the first byte sets its register pointer,
	 * the next ones are stored from that register on. <br>
	 * 
	 * @return 0, or -1 when the bus is disconnected.
	 */
	public int write(int addressI2c, byte[] i2ctxbuff, int offset, int length) {
		if (!busConnexion) {
			return -1;
		}
		Device device = device(addressI2c);
		if (length > 0) {
			// Masking maps byte 255 to pointer 255, not -1. With length 0 the pointer is kept, yet
			// the access still counts.
			device.pointer = i2ctxbuff[offset] & 0xFF;
		}
		for (int i = 1; i < length; i++) {
			// next() wraps at 256, so a write starting at register 255 goes on at register 0.
			device.registers[device.next()] = i2ctxbuff[offset + i];
		}
		numeroAcces++;
		return 0;
	}

	/**
	 * Reads from the simulated target's registers, from its register pointer on. <br>
	 * 
	 * @return 0, or -1 when the bus is disconnected.
	 */
	public int read(int addressI2c, byte[] i2crxbuff, int offset, int length) {
		if (!busConnexion) {
			return -1;
		}
		Device device = device(addressI2c);
		for (int i = 0; i < length; i++) {
			// The pointer stays where the read ends, so the next read goes on from there.
			i2crxbuff[offset + i] = device.registers[device.next()];
		}
		numeroAcces++;
		return 0;
	}

	public int writeRead(int addressI2c, byte[] txBuffer, int txBufferOffset, int txMsgLength,
			byte[] rxBuffer, int rxBufferOffset, int rxMsgLength) {
		// A failed write returns its state before any read, leaving rxBuffer untouched; a
		// successful writeRead counts two accesses.
		int state = write(addressI2c, txBuffer, txBufferOffset, txMsgLength);
		if (state != 0) {
			return state;
		}
		return read(addressI2c, rxBuffer, rxBufferOffset, rxMsgLength);
	}

	/**
	 * Targets are created on first access, so any address answers, with all registers 0.
	 */
	private Device device(int addressI2c) {
		Device device = devices.get(addressI2c);
		if (device == null) {
			device = new Device();
			devices.put(addressI2c, device);
		}
		return device;
	}

	/**
	 * A simulated target: 256 byte registers and a register pointer.
	 */
	private static class Device {

		private final byte[] registers = new byte[256];

		private int pointer;

		/**
		 * Returns the register at the pointer, and moves the pointer on by one.
		 */
		private int next() {
			int register = pointer;
			// Keeps the pointer within 0..255, the bounds of registers.
			pointer = (pointer + 1) % 256;
			return register;
		}
	}
}
