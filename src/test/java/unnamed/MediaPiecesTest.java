/*
 * Robolectric tests of media-parsing pieces that plug into ExoPlayer interfaces. The main one
 * feeds FlvExtractor a hand-built FLV stream and records what reaches each track through the
 * anonymous ExtractorOutput and Track. Smaller tests cover OggPacketReader joining a packet across
 * two pages, NalUnitBuffer, CryptoInfoHolder, FixedCueProvider and StateSelector.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.text.Cue;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    /**
     * Track keeps the last format, all sample bytes in arrival order, and each sample's time in
     * microseconds.
     */
    static class Track implements TrackOutput {
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<Long> times = new ArrayList<>();

        @Override public void format(Format format) { this.format = format; }
        /**
         * This variant throws, so the test fails if the extractor streams sample data from a
         * DataReader instead of a ParsableByteArray.
         */
        @Override public int sampleData(DataReader input, int length, boolean allowEnd, int part) {
            throw new UnsupportedOperationException();
        }
        @Override public void sampleData(ParsableByteArray bytes, int length, int part) {
            // Copies length bytes from the array's current position; the array's position is not
            // moved here.
            data.write(bytes.getData(), bytes.getPosition(), length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData crypto) {
            times.add(timeUs);
        }
    }

    /**
     * Opens the whole byte array as a data source and wraps it in an input that starts at position
     * 0 with a known length.
     */
    static ExtractorInput input(ByteArrayOutputStream bytes) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(bytes.toByteArray());
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, bytes.size());
    }

    final Map<Integer, Track> tracks = new HashMap<>();
    SeekMap seekMap;

    final ExtractorOutput output = new ExtractorOutput() {
        // Tracks are kept by track type rather than by id. This is why the test finds audio under
        // 1 and video under 2, ExoPlayer's audio and video type constants.
        @Override public TrackOutput track(int id, int type) { return tracks.computeIfAbsent(type, t -> new Track()); }
        @Override public void endTracks() { }
        @Override public void seekMap(SeekMap map) { seekMap = map; }
    };

    /**
     * Builds one FLV tag: an 11-byte header, the body, and a 4-byte previous-tag size of 11 + body
     * length. A 4-byte body therefore takes 19 bytes.
     */
    static void tag(ByteArrayOutputStream out, int type, int timeMs, byte[] body) {
        // The first int packs the type into the top byte and the 24-bit body size below it. timeMs
        // << 8 puts the 24-bit timestamp first and leaves the extended-timestamp byte at 0.
        ByteBuffer tag = ByteBuffer.allocate(15 + body.length).putInt(type << 24 | body.length).putInt(timeMs << 8);
        // Three zero bytes fill the stream-id field before the body.
        out.write(tag.put(new byte[3]).put(body).putInt(11 + body.length).array(), 0, tag.capacity());
    }

    /**
     * Keeps the low 8 bits of each int, so values such as 0xAF can be written without casts.
     */
    static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    @Test
    public void flvExtractorHandsTagsToReaders() throws IOException {
        ByteArrayOutputStream flv = new ByteArrayOutputStream();
        // The 13-byte FLV header: signature, version 1, flags 5 for audio plus video, and header
        // size 9. Four zero bytes follow as the first previous-tag size.
        flv.write(bytes('F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0), 0, 13);
        // The AMF script body fills exactly 40 bytes (1+2+10+1+4+2+8+1+8+3): the "onMetaData"
        // string, an ECMA array with one entry "duration" = 2.5, and the 0,0,9 object-end marker.
        ByteBuffer script = ByteBuffer.allocate(40);
        script.put((byte) 2).putShort((short) 10).put("onMetaData".getBytes()).put((byte) 8).putInt(1)
                .putShort((short) 8).put("duration".getBytes()).put((byte) 0).putDouble(2.5).put(bytes(0, 0, 9));
        // Type 18 is a script tag, type 8 is audio and type 9 is video.
        tag(flv, 18, 0, script.array());
        // An AAC sequence header, packet type 0, whose audio config gives the 44100 Hz sample rate
        // checked at 366.
        tag(flv, 8, 0, bytes(0xAF, 0, 0x12, 0x10));
        // A raw AAC frame, packet type 1, at 40 ms with payload 7,8,9.
        tag(flv, 8, 40, bytes(0xAF, 1, 7, 8, 9));
        // An AVC sequence header carrying one SPS and one PPS. The SPS yields the width of 16
        // checked at 370.
        tag(flv, 9, 0, bytes(0x17, 0, 0, 0, 0, 1, 0x42, 0, 0x0A, 0xFF, 0xE1, 0, 6, 0x67, 0x42, 0, 0x0A, 0xF4, 0xF2,
                1, 0, 4, 0x68, 0xCE, 0x38, 0x80));
        // One AVC NAL unit at 80 ms, framed by a 4-byte length prefix of 2.
        tag(flv, 9, 80, bytes(0x17, 1, 0, 0, 0, 0, 0, 0, 2, 0x65, 0x88));
        ExtractorInput input = input(flv);

        FlvExtractor extractor = new FlvExtractor();
        // sniff() only peeks, so the peek position is reset before reading starts from the front.
        assertTrue(extractor.sniff(input));
        input.resetPeekPosition();
        extractor.init(output);
        // read() returns 0 once for each tag it consumes; all five tags give five passes before it
        // reports anything else.
        int handed = 0;
        while (extractor.read(input, null) == 0) handed++;

        assertEquals(5, handed);
        // A script duration of 2.5 seconds becomes 2500000 microseconds.
        assertEquals(2500000, seekMap.getDurationUs());
        Track audio = tracks.get(1);
        assertEquals(44100, audio.format.sampleRate);
        assertArrayEquals(bytes(7, 8, 9), audio.data.toByteArray());
        assertEquals(List.of(40000L), audio.times);
        Track video = tracks.get(2);
        assertEquals(16, video.format.width);
        // The 4-byte length prefix is replaced by the 0,0,0,1 start code ahead of the NAL bytes.
        assertArrayEquals(bytes(0, 0, 0, 1, 0x65, 0x88), video.data.toByteArray());
        assertEquals(List.of(80000L), video.times);
    }

    /**
     * Writes a minimal Ogg page with one lacing value of lace and then lace bytes of fill.
     */
    static void page(ByteArrayOutputStream out, int type, int lace, int fill) {
        out.write(new byte[] {'O', 'g', 'g', 'S', 0, (byte) type}, 0, 6);
        // Twenty zero bytes fill the granule position, serial number, sequence number and checksum
        // fields.
        out.write(new byte[20], 0, 20);
        out.write(1);
        out.write(lace);
        for (int i = 0; i < lace; i++) out.write(fill);
    }

    @Test
    public void oggPacketReaderAssemblesAcrossPages() throws Exception {
        ByteArrayOutputStream ogg = new ByteArrayOutputStream();
        // A lacing value of 255 means the packet carries on into the next page.
        page(ogg, 0, 255, 1);
        // Header type 1 marks a continuation page. Its 5 bytes end the packet, giving 255 + 5 =
        // 260 bytes.
        page(ogg, 1, 5, 2);
        ExtractorInput input = input(ogg);
        OggPacketReader reader = new OggPacketReader();

        assertTrue(reader.readPacket(input));
        ParsableBuffer packet = reader.getPacketBuffer();
        // Index 254 is the last byte from the first page and index 255 is the first from the
        // second.
        assertEquals(260, packet.limit());
        assertEquals(1, packet.data[254]);
        assertEquals(2, packet.data[255]);
        // With no pages left, readPacket reports false.
        assertFalse(reader.readPacket(input));
    }

    @Test
    public void nalUnitBufferCollectsOnlyItsType() {
        // The buffer collects only NAL units of type 7 and starts with room for 2 bytes, so it
        // must grow.
        NalUnitBuffer buffer = new NalUnitBuffer(7, 2);
        // A unit of another type is ignored: its bytes are not kept, and endNal gives false.
        buffer.start(5);
        buffer.append(new byte[] {9, 9}, 0, 2);
        assertFalse(buffer.endNal(0));
        // append copies indices 1 to 4, that is 4,5,6,0, after the 0,0,1 prefix that the buffer
        // writes itself. endNal(1) then drops the one trailing byte, leaving 6 bytes.
        buffer.start(7);
        buffer.append(new byte[] {0, 4, 5, 6, 0}, 1, 5);
        assertTrue(buffer.endNal(1));
        assertTrue(buffer.isEnded());
        assertArrayEquals(new byte[] {0, 0, 1, 4, 5, 6}, Arrays.copyOf(buffer.data, buffer.size));
    }

    @Test
    public void cryptoInfoHolderFillsCryptoInfo() {
        // The arguments are one subsample, 3 clear and 16 encrypted bytes, a key, an IV, CBC mode,
        // and a pattern of 1 encrypted block then 9 skipped.
        CryptoInfoHolder holder = new CryptoInfoHolder();
        int[] clear = {3};
        holder.set(1, clear, new int[] {16}, new byte[16], new byte[16], MediaCodec.CRYPTO_MODE_AES_CBC, 1, 9);
        MediaCodec.CryptoInfo info = holder.getCryptoInfo();
        assertEquals(1, info.numSubSamples);
        // The clear-byte array is shared with the CryptoInfo rather than copied.
        assertSame(clear, info.numBytesOfClearData);
        assertEquals(MediaCodec.CRYPTO_MODE_AES_CBC, info.mode);
        assertEquals(1, info.getPattern().getEncryptBlocks());
        assertEquals(9, info.getPattern().getSkipBlocks());
    }

    @Test
    public void fixedCueProviderGivesSameCuesAlways() {
        List<Cue> cues = Arrays.asList(new Cue.Builder().setText("hi").build());
        FixedCueProvider provider = new FixedCueProvider(cues);
        // There is a single event time, 0, so every later time has no next event and gives -1.
        assertEquals(1, provider.getEventTimeCount());
        // The same list object comes back for any playback time.
        assertEquals(-1, provider.getNextEventTimeIndex(5000));
        assertEquals(0L, provider.getEventTime(0));
        assertSame(cues, provider.getCues(123456));
    }

    @Test
    public void stateSelectorSkipsDisallowedStates() {
        assertEquals(0, StateSelector.nextState(1, 0));
        assertEquals(2, StateSelector.nextState(0, 2));
        assertEquals(0, StateSelector.nextState(2, 3));
        assertFalse(StateSelector.isStateAllowed(3, 3));
    }
}
