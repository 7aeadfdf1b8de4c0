package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailLoaderTest {

    static final byte[] THUMBNAIL = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /** A JPEG whose EXIF data holds an orientation in IFD0 and the thumbnail through IFD1. */
    static byte[] jpegWithThumbnail() {
        ByteBuffer tiff = ByteBuffer.allocate(56 + THUMBNAIL.length);
        tiff.put(new byte[] {'M', 'M', 0, 42}).putInt(8);
        tiff.putShort((short) 1).putShort((short) 0x0112).putShort((short) 3).putInt(1).putInt(1 << 16).putInt(26);
        tiff.putShort((short) 2).putShort((short) 0x0201).putShort((short) 4).putInt(1).putInt(56);
        tiff.putShort((short) 0x0202).putShort((short) 4).putInt(1).putInt(THUMBNAIL.length).putInt(0);
        tiff.put(THUMBNAIL);
        ByteBuffer jpeg = ByteBuffer.allocate(tiff.capacity() + 24);
        jpeg.putShort((short) 0xFFD8).putShort((short) 0xFFE1).putShort((short) (tiff.capacity() + 8));
        jpeg.put(new byte[] {'E', 'x', 'i', 'f', 0, 0}).put(tiff.array());
        jpeg.putShort((short) 0xFFDA).putShort((short) 2).putShort((short) 0xFFD9);
        return jpeg.array();
    }

    @Test
    public void readsExifThumbnail() throws Exception {
        File file = File.createTempFile("thumb", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpegWithThumbnail());
        }
        List<byte[]> results = new ArrayList<>();
        List<PipelineOutput> outputs = new ArrayList<>();
        List<Map<String, String>> extras = new ArrayList<>();
        ResultConsumer<PipelineOutput> consumer = new ResultConsumer<PipelineOutput>() {
            @Override public void onNewResult(PipelineOutput result) { outputs.add(result); results.add(result.getBytes()); }
            @Override public void onFailure(Throwable error) { throw new AssertionError(error); }
        };
        ProducerListener listener = new ProducerListener() {
            @Override public void onProducerStart(String requestId, String producerName) { }
            @Override public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extra) { extras.add(extra); }
            @Override public void onProducerFinishWithFailure(String requestId, String producerName, Throwable error) { }
        };

        new ThumbnailLoader(new ExifThumbnailProducer(new BufferFactory()), consumer, listener, "exif", "1",
                new PipelineRequest(Uri.fromFile(file))).run();

        assertArrayEquals(THUMBNAIL, results.get(0));
        assertEquals("true", extras.get(0).get("createdThumbnail"));
        assertNull(outputs.get(0).getBytes());
    }
}
