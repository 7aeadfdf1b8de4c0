/*
 * Tracks a read position and a limit over a replaceable array. The read methods advance the
 * position and check neither the limit nor bytesLeft, so callers check bytesLeft first.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * A byte array read from front to back in big-endian order, up to a limit.
 */
public final class ParsableBuffer {

    public byte[] data;

    private int position;
    private int limit;

    public ParsableBuffer() {
        this(new byte[0], 0);
    }

    public ParsableBuffer(int limit) {
        // The whole new array is readable at once, and its bytes start as zeros.
        this(new byte[limit], limit);
    }

    public ParsableBuffer(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Empties the buffer, keeping its array.
     */
    public void reset() {
        position = 0;
        limit = 0;
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int capacity() {
        return data.length;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        // The mask turns the signed byte -1 into 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Bytes 0x01 then 0x02 give 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // Four bytes with the top bit set give a negative int.
        return readUnsignedInt24() << 8 | readUnsignedByte();
    }

    public long readLong() {
        // The low word is masked so its sign does not spill into the high word.
        return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL);
    }

    public String readString(int length) {
        // length counts bytes, not characters.
        String value = new String(data, position, length, Charset.forName("UTF-8"));
        position += length;
        return value;
    }
}
