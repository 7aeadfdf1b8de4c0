/*
 * Parses an Ogg page header by peeking, first the 27 fixed bytes into a 255-byte scratch buffer
 * and then the lacing values. headerSize gives the number of bytes the full header spans.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

/**
 * The header of an Ogg page: "OggS", version 0, header type, granule position, stream serial
 * number, page sequence number, CRC, the segment count and one lacing value per segment.
 */
final class PageHeader {

    private static final int CAPTURE_PATTERN = 0x4f676753;
    private static final int FIXED_HEADER_SIZE = 27;

    public int headerType;
    public int segmentCount;
    public int headerSize;
    /**
     * Only the first segmentCount entries are current; reset does not clear the rest.
     */
    public final int[] segmentTable = new int[255];

    private final ParsableBuffer scratch = new ParsableBuffer(255);

    /**
     * Peeks the header at the read position, leaving it unread. At the end of input, or where no
     * page starts, it returns false when quiet and throws otherwise.
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        // Reset comes first so that a failed call leaves the counts at zero.
        reset();
        try {
            input.peekFully(scratch.data, 0, FIXED_HEADER_SIZE);
            scratch.setPosition(0);
            // The version byte must be 0; any other value is treated like a missing page.
            if (scratch.readInt() != CAPTURE_PATTERN || scratch.readUnsignedByte() != 0) {
                if (quiet) {
                    return false;
                }
                throw ParserException.createForMalformedContainer("No Ogg page here", null);
            }
            headerType = scratch.readUnsignedByte();
            scratch.skipBytes(20); // Granule position, serial number, sequence number and CRC.
            segmentCount = scratch.readUnsignedByte();
            // For example, 3 segments give a 30-byte header.
            headerSize = FIXED_HEADER_SIZE + segmentCount;
            // Continues after the 27 bytes already peeked; the count is at most 255, which fits
            // scratch.
            input.peekFully(scratch.data, 0, segmentCount);
        } catch (EOFException e) {
            if (quiet) {
                return false;
            }
            throw e;
        }
        // Back to the start of scratch, where the lacing values were just copied.
        scratch.setPosition(0);
        for (int i = 0; i < segmentCount; i++) {
            segmentTable[i] = scratch.readUnsignedByte();
        }
        return true;
    }

    public void reset() {
        headerType = 0;
        segmentCount = 0;
        headerSize = 0;
    }
}
