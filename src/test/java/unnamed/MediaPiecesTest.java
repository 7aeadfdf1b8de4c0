package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;

import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    @Test
    public void nalUnitBufferCollectsOnlyItsType() {
        NalUnitBuffer buffer = new NalUnitBuffer(7, 2);
        buffer.start(5);
        buffer.append(new byte[] {9, 9}, 0, 2);
        assertFalse(buffer.endNal(0));
        buffer.start(7);
        buffer.append(new byte[] {0, 4, 5, 6, 0}, 1, 5);
        assertTrue(buffer.endNal(1));
        assertTrue(buffer.isEnded());
        assertArrayEquals(new byte[] {0, 0, 1, 4, 5, 6}, Arrays.copyOf(buffer.data, buffer.size));
    }

    @Test
    public void cryptoInfoHolderFillsCryptoInfo() {
        CryptoInfoHolder holder = new CryptoInfoHolder();
        int[] clear = {3};
        byte[] key = {1, 2};
        holder.set(1, clear, new int[] {16}, key, new byte[16], MediaCodec.CRYPTO_MODE_AES_CBC, 1, 9);
        MediaCodec.CryptoInfo info = holder.getCryptoInfo();
        assertEquals(1, info.numSubSamples);
        assertSame(clear, info.numBytesOfClearData);
        assertSame(key, info.key);
        assertEquals(MediaCodec.CRYPTO_MODE_AES_CBC, info.mode);
        assertEquals(1, info.getPattern().getEncryptBlocks());
        assertEquals(9, info.getPattern().getSkipBlocks());
    }

    @Test
    public void fixedCueProviderGivesSameCuesAlways() {
        List<Cue> cues = Arrays.asList(new Cue.Builder().setText("hi").build());
        FixedCueProvider provider = new FixedCueProvider(cues);
        assertEquals(1, provider.getTrackCount());
        assertEquals(-1, provider.getIndexForTime(5000));
        assertEquals(0L, provider.getTimeUsAt(0));
        assertSame(cues, provider.getCues(123456));
    }

    @Test
    public void stateSelectorSkipsDisallowedStates() {
        assertEquals(0, StateSelector.nextState(1, 0));
        assertEquals(2, StateSelector.nextState(0, 2));
        assertEquals(1, StateSelector.nextState(0, 3));
        assertEquals(0, StateSelector.nextState(2, 3));
        assertFalse(StateSelector.isStateAllowed(3, 3));
    }
}
