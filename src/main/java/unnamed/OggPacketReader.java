/*
 * Reassembles Ogg packets from pages read through an ExtractorInput. Each page header is parsed
 * into pageHeader, and its segment table is walked by readSegmentLength, which sums lacing values
 * until one below 255 ends a packet; packet bytes build up in packetBuffer across pages until that
 * happens. currentSegmentIndex and segmentsRead carry the position between steps and calls, and
 * each readPacket call yields the next packet after clearing the previous one.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.Arrays;

final class OggPacketReader {

    private final PageHeader pageHeader = new PageHeader();
    /**
     * 255 * 255 is 255 segments of at most 255 bytes each, the most payload one page can carry.
     */
    private final ParsableBuffer packetBuffer = new ParsableBuffer(new byte[255 * 255], 0);

    /**
     * -1 means no page is loaded, so the next loop iteration reads a new page header.
     */
    private int currentSegmentIndex = -1;
    private int segmentsRead;
    private boolean packetComplete;

    public PageHeader getPageHeader() {
        return pageHeader;
    }

    public boolean readPacket(ExtractorInput input) throws IOException, InterruptedException {
        Assertions.checkArgument(input != null);
        // The previous complete packet is cleared only on the next call, so callers can use
        // getPacketBuffer until then.
        if (packetComplete) {

            packetComplete = false;
            packetBuffer.reset();
        }

        while (!packetComplete) {
            if (currentSegmentIndex < 0) {
                if (!pageHeader.populate(input, true)) {
                    return false;
                }
                int segmentIndex = 0;
                int bytesToSkip = pageHeader.headerSize;
                // A continued packet at the start of an empty buffer is skipped
                if ((pageHeader.headerType & 0x01) == 0x01 && packetBuffer.limit() == 0) {

                    // readSegmentLength gives the byte total of the leading continued segments;
                    // those bytes are skipped along with the header and segmentIndex moves past
                    // them.
                    bytesToSkip += readSegmentLength(segmentIndex);
                    segmentIndex += segmentsRead;
                }
                input.skipFully(bytesToSkip);
                currentSegmentIndex = segmentIndex;
            }

            int segmentLength = readSegmentLength(currentSegmentIndex);
            int segmentIndex = currentSegmentIndex + segmentsRead;
            if (segmentLength > 0) {
                // The buffer grows to exactly the needed size when a packet outgrows the current
                // capacity.
                if (packetBuffer.capacity() < packetBuffer.limit() + segmentLength) {
                    packetBuffer.data =
                            Arrays.copyOf(packetBuffer.data, packetBuffer.limit() + segmentLength);
                }
                input.readFully(packetBuffer.data, packetBuffer.limit(), segmentLength);
                packetBuffer.setLimit(packetBuffer.limit() + segmentLength);

                // A last lacing value of 255 means the packet goes on into the next segment or
                // page; for example values 255, 255, 10 give one packet of 520 bytes, completed at
                // the 10.
                packetComplete = pageHeader.segmentTable[segmentIndex - 1] != 0xFF;
            }

            // After the last segment of the page, -1 forces the next page header to be read.
            if (segmentIndex == pageHeader.segmentCount) {
                segmentIndex = -1;
            }
            currentSegmentIndex = segmentIndex;
        }
        return true;
    }

    public ParsableBuffer getPacketBuffer() {
        return packetBuffer;
    }

    public void reset() {
        pageHeader.reset();
        packetBuffer.reset();
        currentSegmentIndex = -1;
        packetComplete = false;
    }

    /**
     * Shrinks a grown buffer back toward the default capacity, but never below the current limit,
     * so buffered data is kept.
     */
    public void trimBuffer() {
        if (packetBuffer.data.length == 255 * 255) {

            return;
        }
        packetBuffer.data = Arrays.copyOf(packetBuffer.data,
                Math.max(255 * 255, packetBuffer.limit()));
    }

    private int readSegmentLength(int segmentIndex) {

        int segmentLength = 0;
        // segmentsRead is shared with the callers, which add it to the start index to find where
        // the next run of segments begins.
        segmentsRead = 0;
        int segmentValue;
        do {
            // Stops at the end of the segment table even when the last value was 255, leaving the
            // packet to continue on the next page.
            if (segmentsRead + segmentIndex >= pageHeader.segmentCount) {
                break;
            }
            segmentValue = pageHeader.segmentTable[segmentIndex + segmentsRead++];
            segmentLength += segmentValue;
        } while (segmentValue == 255);
        return segmentLength;

    }

}
