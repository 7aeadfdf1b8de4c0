/*
 * The base of the per-kind FLV tag readers. A subclass parses each tag in consume, calls setFormat
 * once the format is known, and passes each sample to writeSample. hasFormat lets it drop data
 * that comes before the format and skip repeated formats.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Hands the media of one kind of FLV tag to its track: the format once, then one sample per tag.
 */
abstract class TagReader {

    final TrackOutput output;
    boolean hasFormat;

    TagReader(TrackOutput output) {
        this.output = output;
    }

    /**
     * Reads one tag body, from its first byte to the buffer's limit, timed at timeUs.
     */
    abstract void consume(ParsableBuffer data, long timeUs) throws IOException;

    void setFormat(Format format) {
        output.format(format);
        hasFormat = true;
    }

    void writeSample(byte[] bytes, int offset, int size, long timeUs, int flags) {
        // A limit of offset+size and a position of offset make sampleData take exactly size bytes,
        // starting at offset.
        ParsableByteArray sample = new ParsableByteArray(bytes, offset + size);
        sample.setPosition(offset);
        output.sampleData(sample, size);
        // Offset 0 marks the sample as ending with the bytes just written; it carries no crypto
        // data.
        output.sampleMetadata(timeUs, flags, size, 0, null);
    }

    static byte[] readRest(ParsableBuffer data) {
        // Reads every byte left, so the buffer ends empty; the array is empty when nothing
        // remains.
        byte[] bytes = new byte[data.bytesLeft()];
        data.readBytes(bytes, 0, bytes.length);
        return bytes;
    }
}
