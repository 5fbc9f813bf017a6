package mat.i2c.master;

/**
 * Master-side access to an i2c bus. Each transfer reports its outcome through the returned i2c
 * state code. It uses only the array span that starts at the given offset and runs for the given
 * length. writeRead performs its write before its read, on the same address.
 */
public interface BusI2c {

 

	/**
	 * Returns the clock delay.
	 */
	public int getClockDelay();
	
	

	/**
	 * Sets the clock delay.
	 */
	public void setClockDelay(int clockDelay);
	
	
	
	/**
	 * Writes a list of bytes to the i2c bus. <br>
	 * 
	 * @param addressI2c
	 *            is the target's address on the i2c bus
	 * 
	 * @param i2ctxbuff
	 *            array of bytes that will be written.
	 * @param offset
	 *            is the offset in the array.
	 * @param length
	 *            is the number of bytes to be send.
	 * 
	 * @return the i2c state code.
	 */
	public int write(int addressI2c, byte[] i2ctxbuff, int offset, int length);

	/**
	 * Reads a list of bytes from the i2c bus into the given array.
	 */
	public int read(int addressI2c, byte[] i2crxbuff, int offset, int length);
	
	
	/**
	 * Writes a list of bytes to the i2c bus, then reads a list of bytes from it. <br>
	 * 
	 * @param addressI2c
	 *            is the target's address on the i2c bus
	 * 
	 * @param txBuffer
	 *            array of bytes that will be written.
	 * @param txBufferOffset
	 *            is the offset in the written array.
	 * @param txMsgLength
	 *            is the number of bytes to be sent.
	 * @param rxBuffer
	 *            array that receives the read bytes.
	 * @param rxBufferOffset
	 *            is the offset in the read array.
	 * @param rxMsgLength
	 *            is the number of bytes to be read.
	 * 
	 * @return the i2c state code.
	 */
	public int writeRead(int addressI2c, byte[] txBuffer, int txBufferOffset, int txMsgLength,
			byte[] rxBuffer, int rxBufferOffset, int rxMsgLength);


}
