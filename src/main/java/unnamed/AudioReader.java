/*
 * Handles one audio tag's payload and timestamp. The high four bits of the first byte must be the
 * AAC format id, then a packet-type byte follows. The first configuration packet is parsed with
 * AacUtil into the track Format, which is set only once. Frames are written as samples only after
 * that Format exists. Frames that arrive before the configuration are dropped, and any later
 * configuration packet is ignored.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.Collections;

/**
 * Reads AAC audio tags: packet type 0 holds the decoder configuration, type 1 one frame. Tags of
 * other audio formats are dropped.
 */
final class AudioReader extends TagReader {

    private static final int FORMAT_AAC = 10;

    AudioReader(TrackOutput output) {
        super(output);
    }

    @Override
    void consume(ParsableBuffer data, long timeUs) throws IOException {
        // The format id sits in the byte's top four bits; for example, 0xAF shifted right by 4 is
        // 10.
        if (data.readUnsignedByte() >> 4 != FORMAT_AAC) {
            return;
        }
        int packetType = data.readUnsignedByte();
        if (packetType == 0 && !hasFormat) {
            // The whole rest of the payload is the configuration, and it is kept unchanged as the
            // decoder's initialization data.
            byte[] config = readRest(data);
            AacUtil.Config aac = AacUtil.parseAudioSpecificConfig(config);
            setFormat(new Format.Builder()
                    .setSampleMimeType(MimeTypes.AUDIO_AAC)
                    .setCodecs(aac.codecs)
                    .setChannelCount(aac.channelCount)
                    .setSampleRate(aac.sampleRateHz)
                    .setInitializationData(Collections.singletonList(config))
                    .build());
        } else if (packetType == 1 && hasFormat) {
            // Writes from the current position, just past the two header bytes, to the end of the
            // payload, marking each frame as a key frame.
            writeSample(data.data, data.getPosition(), data.bytesLeft(), timeUs, C.BUFFER_FLAG_KEY_FRAME);
        }
    }
}
