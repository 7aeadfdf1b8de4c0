package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlvExtractorTest {

    static class Track implements TrackOutput {
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<Long> times = new ArrayList<>();

        @Override public void format(Format format) { this.format = format; }

        @Override public int sampleData(DataReader input, int length, boolean allowEnd, int part) throws IOException {
            byte[] bytes = new byte[length];
            int read = input.read(bytes, 0, length);
            data.write(bytes, 0, read);
            return read;
        }

        @Override public void sampleData(ParsableByteArray bytes, int length, int part) {
            data.write(bytes.getData(), bytes.getPosition(), length);
            bytes.skipBytes(length);
        }

        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            times.add(timeUs);
        }
    }

    final Map<Integer, Track> tracks = new HashMap<>();
    SeekMap seekMap;

    final ExtractorOutput output = new ExtractorOutput() {
        @Override public TrackOutput track(int id, int type) {
            if (!tracks.containsKey(type)) tracks.put(type, new Track());
            return tracks.get(type);
        }
        @Override public void endTracks() { }
        @Override public void seekMap(SeekMap map) { seekMap = map; }
    };

    static void tag(ByteArrayOutputStream out, int type, int timeMs, byte[] body) {
        out.write(type);
        out.write(body.length >> 16); out.write(body.length >> 8); out.write(body.length);
        out.write(timeMs >> 16); out.write(timeMs >> 8); out.write(timeMs); out.write(0);
        out.write(new byte[3], 0, 3);
        out.write(body, 0, body.length);
        out.write(ByteBuffer.allocate(4).putInt(11 + body.length).array(), 0, 4);
    }

    static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    @Test
    public void readsScriptAudioAndVideoTags() throws IOException {
        ByteArrayOutputStream flv = new ByteArrayOutputStream();
        flv.write(bytes('F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0), 0, 13);
        ByteBuffer script = ByteBuffer.allocate(40);
        script.put((byte) 2).putShort((short) 10).put("onMetaData".getBytes()).put((byte) 8).putInt(1)
                .putShort((short) 8).put("duration".getBytes()).put((byte) 0).putDouble(2.5).put(bytes(0, 0, 9));
        tag(flv, 18, 0, script.array());
        tag(flv, 8, 0, bytes(0xAF, 0, 0x12, 0x10));
        tag(flv, 8, 40, bytes(0xAF, 1, 7, 8, 9));
        tag(flv, 9, 0, bytes(0x17, 0, 0, 0, 0, 1, 0x42, 0, 0x0A, 0xFF, 0xE1, 0, 6, 0x67, 0x42, 0, 0x0A, 0xF4, 0xF2,
                1, 0, 4, 0x68, 0xCE, 0x38, 0x80));
        tag(flv, 9, 80, bytes(0x17, 1, 0, 0, 0, 0, 0, 0, 2, 0x65, 0x88));
        tag(flv, 9, 120, bytes(0x22, 0, 0, 0, 0));
        ByteArrayDataSource source = new ByteArrayDataSource(flv.toByteArray());
        source.open(new DataSpec(Uri.EMPTY));
        ExtractorInput input = new DefaultExtractorInput(source, 0, flv.size());

        FlvExtractor extractor = new FlvExtractor();
        assertTrue(extractor.sniff(input));
        input.resetPeekPosition();
        extractor.init(output);
        int handed = 0;
        while (extractor.read(input, null) == 0) handed++;

        assertEquals(6, handed);
        assertEquals(2500000, seekMap.getDurationUs());
        assertFalse(seekMap.isSeekable());
        Track audio = tracks.get(1);
        assertEquals(44100, audio.format.sampleRate);
        assertEquals(2, audio.format.channelCount);
        assertArrayEquals(bytes(7, 8, 9), audio.data.toByteArray());
        assertEquals(List.of(40000L), audio.times);
        Track video = tracks.get(2);
        assertEquals(16, video.format.width);
        assertArrayEquals(bytes(0, 0, 0, 1, 0x65, 0x88), video.data.toByteArray());
        assertEquals(List.of(80000L), video.times);
    }
}
