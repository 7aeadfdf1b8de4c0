/*
 * Parses an FLV stream with a four-state machine driven by read. First the file header, which
 * creates the audio and video readers. Then it skips the previous-tag-size fields, reads each
 * 11-byte tag header, and hands tag payloads to the audio or video reader or the script-data
 * reader. read loops through the states until a payload goes to a reader (CONTINUE) or the input
 * ends cleanly at a header boundary. The first script tag that yields a duration sets an
 * unseekable seek map. The first media tag shifts timestamps when no duration was found.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class FlvExtractor implements Extractor {

    /**
     * Factory returning a fresh extractor on each call.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new FlvExtractor()};

    /**
     * The three ASCII signature bytes packed as a 24-bit integer, compared with the first three
     * bytes of the input.
     */
    private static final int FLV_TAG = Util.getIntegerCodeForString("FLV");

    /**
     * The state order matches the file layout: header, then a previous-tag-size skip, then header
     * and payload for each tag.
     */
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
    private static final int STATE_READING_TAG_HEADER = 3;
    private static final int STATE_READING_TAG_DATA = 4;

    private static final int TAG_TYPE_AUDIO = 8;
    private static final int TAG_TYPE_VIDEO = 9;
    private static final int TAG_TYPE_SCRIPT_DATA = 18;

    private final ScriptTagReader metadataReader;

    private final ParsableBuffer headerScratch;
    private final ParsableBuffer fileHeaderScratch;
    private final ParsableBuffer tagHeaderScratch;
    private final ParsableBuffer tagData;

    private ExtractorOutput output;

    /**
     * Bytes still to skip when entering STATE_SKIPPING_TO_TAG_HEADER.
     */
    private int state;
    private int tagSize;
    private int tagType;
    private int tagDataSize;
    private long tagTimestampUs;

    private AudioReader audioReader;
    private VideoReader videoReader;

    private boolean hasOutputSeekMap;
    /**
     * Added to every media timestamp; unset until the first media tag is handled.
     */
    private long timestampOffsetUs;

    public FlvExtractor() {
        headerScratch = new ParsableBuffer(4);
        fileHeaderScratch = new ParsableBuffer(9);
        tagHeaderScratch = new ParsableBuffer(11);
        tagData = new ParsableBuffer();
        metadataReader = new ScriptTagReader();
        state = STATE_READING_HEADER;
        timestampOffsetUs = C.TIME_UNSET;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Peeks only and never consumes input; each peekFully continues from where the last one
        // stopped.
        input.peekFully(headerScratch.data, 0, 3);
        headerScratch.setPosition(0);
        if (headerScratch.readUnsignedInt24() != FLV_TAG) {
            return false;
        }

        input.peekFully(headerScratch.data, 0, 2);
        headerScratch.setPosition(0);
        // The second of these two bytes is the type flags byte. Any bit set other than 0x04 and
        // 0x01, which readFileHeader treats as audio and video, rejects the input.
        if ((headerScratch.readUnsignedShort() & 0xFA) != 0) {
            return false;
        }

        input.peekFully(headerScratch.data, 0, 4);
        headerScratch.setPosition(0);
        // Header length, which gives the offset of the first tag.
        int dataOffset = headerScratch.readInt();

        input.resetPeekPosition();
        // The peek position is reset to the start so that the offset is measured from byte 0.
        input.advancePeekPosition(dataOffset);
        input.peekFully(headerScratch.data, 0, 4);
        headerScratch.setPosition(0);

        // The previous-tag-size field before the first tag must be zero.
        return headerScratch.readInt() == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Restarts at the header state and forgets the timestamp offset, so the next media tag
        // computes it again.
        state = STATE_READING_HEADER;
        timestampOffsetUs = C.TIME_UNSET;
        tagSize = 0;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        // States change inside the helpers. A skipped tag loops straight on to the next header
        // without returning.
        while (true) {
            switch (state) {
                case STATE_READING_HEADER:
                    if (!readFileHeader(input)) {
                        return RESULT_END_OF_INPUT;
                    }
                    break;
                case STATE_SKIPPING_TO_TAG_HEADER:
                    skipPreviousTagSize(input);
                    break;
                case STATE_READING_TAG_HEADER:
                    if (!readTagHeader(input)) {
                        return RESULT_END_OF_INPUT;
                    }
                    break;
                case STATE_READING_TAG_DATA:
                    // CONTINUE is returned only when a reader got the payload. A skipped tag
                    // returns false and the loop keeps going.
                    if (readTagPayload(input)) {
                        return RESULT_CONTINUE;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    private boolean readFileHeader(ExtractorInput input) throws IOException {
        // With end of input allowed, a stream with no bytes left returns false here instead of
        // throwing.
        if (!input.readFully(fileHeaderScratch.data, 0, 9, true)) {
            return false;
        }

        fileHeaderScratch.setPosition(0);
        fileHeaderScratch.skipBytes(4); // Skip signature and version

        int typeFlags = fileHeaderScratch.readUnsignedByte();
        boolean hasAudio = (typeFlags & 0x04) != 0;
        boolean hasVideo = (typeFlags & 0x01) != 0;

        if (hasAudio && audioReader == null) {
            audioReader = new AudioReader(output.track(TAG_TYPE_AUDIO, C.TRACK_TYPE_AUDIO));
        }

        if (hasVideo && videoReader == null) {
            videoReader = new VideoReader(output.track(TAG_TYPE_VIDEO, C.TRACK_TYPE_VIDEO));
        }

        // Called on every header read, even when both readers already exist.
        output.endTracks();

        // Skip over header and previous tag size.
        tagSize = fileHeaderScratch.readInt() - 9 + 4;
        // With a typical data offset of 9, the skip computed above is 4 bytes, just the first
        // previous-tag-size field. A larger offset also skips the extra header bytes.
        state = STATE_SKIPPING_TO_TAG_HEADER;
        return true;
    }

    private void skipPreviousTagSize(ExtractorInput input) throws IOException {
        input.skipFully(tagSize);
        tagSize = 0;
        state = STATE_READING_TAG_HEADER;
    }

    private boolean readTagHeader(ExtractorInput input) throws IOException {
        if (!input.readFully(tagHeaderScratch.data, 0, 11, true)) {
            return false;
        }

        tagHeaderScratch.setPosition(0);
        tagType = tagHeaderScratch.readUnsignedByte();
        tagDataSize = tagHeaderScratch.readUnsignedInt24();
        // The lower 24 timestamp bits come first and the extended high byte last. The millisecond
        // value is then multiplied by 1000 to get microseconds.
        tagTimestampUs = tagHeaderScratch.readUnsignedInt24();
        tagTimestampUs |= tagHeaderScratch.readUnsignedByte() << 24;
        tagTimestampUs = tagTimestampUs * 1000;
        // The remaining three header bytes are skipped unread.
        tagHeaderScratch.skipBytes(3);

        state = STATE_READING_TAG_DATA;
        return true;
    }

    private boolean readTagPayload(ExtractorInput input) throws IOException {
        boolean wasConsumed = true;
        // Media tags are used only when the file header announced that track; otherwise they fall
        // through to the skip branch.
        if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
            ensureOutputCreated();
            audioReader.consume(readTagData(input), timestampOffsetUs + tagTimestampUs);
        } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
            ensureOutputCreated();
            videoReader.consume(readTagData(input), timestampOffsetUs + tagTimestampUs);
        } else if (tagType == TAG_TYPE_SCRIPT_DATA && !hasOutputSeekMap) {
            metadataReader.parse(readTagData(input), tagTimestampUs);
            long durationUs = metadataReader.getDurationUs();
            if (durationUs != C.TIME_UNSET) {
                output.seekMap(new SeekMap.Unseekable(durationUs));
                hasOutputSeekMap = true;
            }
        } else {
            // Unused tags are skipped without buffering their payload.
            input.skipFully(tagDataSize);
            wasConsumed = false;
        }

        tagSize = 4; // There's a 4 byte previous tag size before the next header
        state = STATE_SKIPPING_TO_TAG_HEADER;
        return wasConsumed;
    }

    private void ensureOutputCreated() {
        // A media tag before any duration-bearing script tag fixes the seek map as unseekable with
        // unknown duration, and later script tags are then skipped.
        if (!hasOutputSeekMap) {
            output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
            hasOutputSeekMap = true;
        }
        // With no known duration, the first media tag's timestamp is moved to zero. Example: a
        // first tag at 5000 ms gives an offset of -5,000,000 µs, so that sample starts at 0.
        if (timestampOffsetUs == C.TIME_UNSET) {
            timestampOffsetUs =
                    metadataReader.getDurationUs() == C.TIME_UNSET
                            ? -tagTimestampUs
                            : 0;
        }
    }

    private ParsableBuffer readTagData(ExtractorInput input)
            throws IOException {
        if (tagDataSize > this.tagData.capacity()) {
            // Growth doubles the capacity or jumps straight to the size needed. Example: capacity
            // 100 and a 150-byte tag gives 200, while a 500-byte tag gives 500.
            this.tagData.reset(new byte[Math.max(this.tagData.capacity() * 2, tagDataSize)], 0);
        } else {
            this.tagData.setPosition(0);
        }
        // The same buffer is returned for every tag, so its contents are overwritten by the next
        // read.
        this.tagData.setLimit(tagDataSize);
        input.readFully(this.tagData.data, 0, tagDataSize);
        return this.tagData;
    }

}
