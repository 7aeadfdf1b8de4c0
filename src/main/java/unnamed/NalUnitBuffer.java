/*
 * Collects the bytes of one NAL unit of a chosen type after a fixed three-byte prefix. start
 * decides whether a unit is collected, append copies bytes only while collecting, and endNal trims
 * padding and marks the unit complete.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/**
 * Callers must call start before append and endNal; for any other type both do nothing.
 */
final class NalUnitBuffer {

    private final int targetType;

    public byte[] data;

    public int size;

    private boolean writing;
    private boolean ended;

    public NalUnitBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        // Bytes 0 and 1 stay zero and byte 2 is set to 1. start keeps this prefix by resetting
        // size to 3.
        data = new byte[3 + initialCapacity];
        data[2] = 1;
    }

    public void append(byte[] bytes, int offset, int limit) {
        if (!writing) {
            return;
        }

        int readLength = limit - offset;
        if (data.length < size + readLength) {
            // The copy grows to twice the size needed. Example: length 131, size 100 and 50 new
            // bytes give length 300.
            data = Arrays.copyOf(data, 2 * (size + readLength));
        }

        System.arraycopy(bytes, offset, data, size, readLength);
        size += readLength;
    }

    public boolean endNal(int discardPadding) {
        if (!writing) {
            return false;
        }

        // discardPadding trailing bytes appended past the unit's end are dropped.
        size -= discardPadding;

        writing = false;
        ended = true;

        return true;
    }

    public boolean isEnded() {
        return ended;
    }

    public void reset() {
        writing = false;
        ended = false;
    }

    public void start(int type) {
        // Starting again while still collecting fails the state assertion.
        Assertions.checkState(!writing);
        // Any other type leaves writing false, so the appends that follow are ignored.
        writing = type == targetType;
        if (writing) {
            size = 3;
            ended = false;
        }
    }
}
