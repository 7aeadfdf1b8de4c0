package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OggPacketReaderTest {

    static void page(ByteArrayOutputStream out, int type, int lace, int fill) {
        out.write(new byte[] {'O', 'g', 'g', 'S', 0, (byte) type}, 0, 6);
        out.write(new byte[20], 0, 20);
        out.write(1);
        out.write(lace);
        for (int i = 0; i < lace; i++) out.write(fill);
    }

    @Test
    public void assemblesPacketAcrossPages() throws Exception {
        ByteArrayOutputStream ogg = new ByteArrayOutputStream();
        page(ogg, 0, 255, 1);
        page(ogg, 1, 5, 2);
        ByteArrayDataSource source = new ByteArrayDataSource(ogg.toByteArray());
        source.open(new DataSpec(Uri.EMPTY));
        ExtractorInput input = new DefaultExtractorInput(source, 0, ogg.size());
        OggPacketReader reader = new OggPacketReader();

        assertTrue(reader.readPacket(input));
        ParsableBuffer packet = reader.getPacketBuffer();
        assertEquals(260, packet.limit());
        assertEquals(1, packet.data[254]);
        assertEquals(2, packet.data[255]);
        assertFalse(reader.readPacket(input));
    }
}
