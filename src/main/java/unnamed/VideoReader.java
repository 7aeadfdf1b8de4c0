/*
 * Turns FLV video tag bodies into H.264 samples. The first configuration packet gives the format
 * and the NAL length prefix size. Each later frame packet is rewritten from length prefixes to
 * start codes and written with its presentation time and key-frame flag.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads H.264 video tags: packet type 0 holds the decoder configuration, type 1 one frame of
 * length-prefixed NAL units. Tags of other codecs are dropped.
 */
final class VideoReader extends TagReader {

    private static final int CODEC_AVC = 7;
    private static final int FRAME_TYPE_KEY = 1;
    private static final byte[] START_CODE = {0, 0, 0, 1};

    private int nalLengthSize;

    VideoReader(TrackOutput output) {
        super(output);
    }

    @Override
    void consume(ParsableBuffer data, long timeUs) throws IOException {
        // The low four bits are the codec id; the high four are the frame type, where 1 is a key
        // frame.
        int header = data.readUnsignedByte();
        if ((header & 0x0F) != CODEC_AVC) {
            return;
        }
        int packetType = data.readUnsignedByte();
        // Signed 24-bit composition time offset, in milliseconds.
        int compositionTimeMs = data.readUnsignedInt24() << 8 >> 8;
        // Only the first configuration is used. Frames before it are dropped, because the prefix
        // size is not yet known.
        if (packetType == 0 && !hasFormat) {
            AvcConfig avc = AvcConfig.parse(new ParsableByteArray(readRest(data)));
            nalLengthSize = avc.nalUnitLengthFieldLength;
            setFormat(new Format.Builder()
                    .setSampleMimeType(MimeTypes.VIDEO_H264)
                    .setCodecs(avc.codecs)
                    .setWidth(avc.width)
                    .setHeight(avc.height)
                    .setPixelWidthHeightRatio(avc.pixelWidthHeightRatio)
                    .setInitializationData(avc.initializationData)
                    .build());
        } else if (packetType == 1 && hasFormat) {
            // The decoder takes NAL units after start codes, so each length prefix becomes one.
            ByteArrayOutputStream sample = new ByteArrayOutputStream(data.bytesLeft() + 16);
            // At least one byte beyond a prefix must remain; trailing bytes too few for that are
            // dropped.
            while (data.bytesLeft() > nalLengthSize) {
                int length = 0;
                for (int i = 0; i < nalLengthSize; i++) {
                    // Big-endian: with a prefix size of 4, the bytes 00 00 01 2C give a length of
                    // 300.
                    length = length << 8 | data.readUnsignedByte();
                }
                // A length running past the tag is cut to the bytes left, so a truncated frame
                // keeps what is there.
                length = Math.min(length, data.bytesLeft());
                sample.write(START_CODE, 0, START_CODE.length);
                // Copies the unit out of the buffer's array at the read position, then moves past
                // it.
                sample.write(data.data, data.getPosition(), length);
                data.skipBytes(length);
            }
            byte[] bytes = sample.toByteArray();
            // The offset shifts the time: 0x000021 adds 33000 µs, while 0xFFFFFF sign-extends to
            // -1 and subtracts 1000 µs.
            writeSample(bytes, 0, bytes.length, timeUs + compositionTimeMs * 1000L,
                    header >> 4 == FRAME_TYPE_KEY ? C.BUFFER_FLAG_KEY_FRAME : 0);
        }
    }
}
