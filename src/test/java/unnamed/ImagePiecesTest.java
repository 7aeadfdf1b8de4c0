/*
 * Robolectric tests of image-pipeline pieces. They cover reference counting in SharedReference,
 * how BorderedBitmapDrawable draws and forwards its child's callbacks, the cache stage wired by
 * PipelineFactory with its hit and miss counts, and PairConverter sharing outputs per URI and
 * request level. The last test has ThumbnailLoader read an EXIF thumbnail from a JPEG that the
 * test writes to a temporary file byte by byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImagePiecesTest {

    @Test
    public void sharedReferenceReleasesOnce() {
        List<String> released = new ArrayList<>();
        // released::add is the releaser, so the list records the value each time the count reaches
        // zero.
        SharedReference<String> ref = new SharedReference<>("v", released::add);
        // The count starts at 1 and retain raises it to 2. The first release drops it to 1 without
        // calling the releaser; the second drops it to 0 and releases.
        ref.retain();
        ref.release();
        assertEquals(0, released.size());
        ref.release();
        assertEquals(List.of("v"), released);
        // After the last release the reference is no longer valid.
        assertFalse(SharedReference.isValid(ref));
        // A release past zero throws NullReferenceException, and the releaser is not called a
        // second time, so the list still holds one entry.
        try {
            ref.release();
            fail();
        } catch (SharedReference.NullReferenceException expected) {
            assertEquals(1, released.size());
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own drawable
     * over a fresh 10x10 bitmap.
     */
    final BorderedBitmapDrawable drawable = new BorderedBitmapDrawable(
            RuntimeEnvironment.getApplication().getResources(),
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), null);

    @Test
    public void borderedDrawableDrawsBitmapThenBorder() {
        List<Paint> paints = new ArrayList<>();
        // Each Paint is copied when recorded, so later changes to a reused Paint object cannot
        // alter what the assertions see.
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paints.add(new Paint(paint));
            }
        };
        // With bounds of 40x40, a red 4-pixel border and alpha 128, one draw() call must produce
        // both paths.
        drawable.setBounds(0, 0, 40, 40);
        drawable.borderColor = Color.RED;
        drawable.borderWidth = 4;
        drawable.setAlpha(128);
        drawable.draw(canvas);

        // Exactly two paths are drawn: first the bitmap through a BitmapShader, then the border as
        // a stroke.
        assertEquals(2, paints.size());
        assertTrue(paints.get(0).getShader() instanceof BitmapShader);
        assertEquals(Paint.Style.STROKE, paints.get(1).getStyle());
        assertEquals(4f, paints.get(1).getStrokeWidth(), 0);
        // setAlpha also scales the border colour. Opaque red with alpha 128 gives argb(128, 255,
        // 0, 0).
        assertEquals(Color.argb(128, 255, 0, 0), paints.get(1).getColor());
    }

    @Test
    public void callbackProxyForwardsChildCalls() {
        List<Object> calls = new ArrayList<>();
        Runnable task = () -> { };
        // Calls made on the child delegate must reach this callback as if the outer drawable had
        // made them.
        drawable.setCallback(new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { calls.add(who); }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { calls.add(what); }
            @Override public void unscheduleDrawable(Drawable who, Runnable what) { calls.add("unscheduled"); }
        });
        drawable.delegate.invalidateSelf();
        drawable.delegate.scheduleSelf(task, 10);
        drawable.delegate.unscheduleSelf(task);
        // invalidateDrawable reports the outer drawable, not the delegate, as "who". The runnable
        // is passed through unchanged.
        assertEquals(List.of(drawable, task, "unscheduled"), calls);
    }

    @Test
    public void factoryStageReportsHitsAndMisses() {
        // The factory wires the sink to the cache, which 187 checks, and returns a stage that
        // counts lookups in the sink.
        PipelineSource<PipelineKey, PipelineValue> cache = new PipelineSource<>();
        PipelineSink sink = new PipelineSink();
        PipelineStage<PipelineKey, PipelineValue> stage = PipelineFactory.createPipeline(cache, sink);
        PipelineValue value = new PipelineValue();

        assertSame(cache, sink.source);
        // The first lookup misses, gives null and counts one miss.
        assertNull(stage.get(new PipelineKey("a")));
        stage.put(new PipelineKey("a"), value);
        // A separately built but equal key finds the stored value, so keys compare by content, not
        // identity. The counts end at one hit and one miss.
        assertSame(value, stage.get(new PipelineKey("a")));
        assertEquals(1, sink.hitCount);
        assertEquals(1, sink.missCount);
    }

    @Test
    public void pairConverterSharesCopiesBySourceAndLevel() {
        // The two inputs share a request and a level and differ only in their id strings.
        PairConverter converter = new PairConverter(new PipelineResolver(), new PipelineConfig());
        PipelineRequest request = new PipelineRequest(Uri.parse("file:///a.jpg"));
        PipelineInput first = new PipelineInput(request, "one", ImageRequest.RequestLevel.DISK_CACHE);
        PipelineInput second = new PipelineInput(request, "two", ImageRequest.RequestLevel.DISK_CACHE);

        // The cache key is the request URI text paired with the level; the id plays no part.
        assertEquals(Pair.create(new PipelineKey("file:///a.jpg"), ImageRequest.RequestLevel.DISK_CACHE),
                converter.convertInput(first));

        byte[] bytes = {1, 2, 3};
        PipelineOutput output = new PipelineOutput(new BufferFactory().newByteBuffer(bytes));
        // Output delivered for the first input is returned for the second input as a copy that
        // holds its own reference.
        converter.deliver(first, output);
        PipelineOutput copy = converter.get(second);
        // Closing the original before reading shows that the copy's bytes stay readable on their
        // own.
        output.close();
        assertArrayEquals(bytes, copy.getBytes());
        copy.close();
        // Once closed, an output cannot be copied again; copyOf gives null.
        assertNull(PipelineOutput.copyOf(copy));
        // The same URI at FULL_FETCH is a different key, so nothing is found.
        assertNull(converter.get(new PipelineInput(request, "one", ImageRequest.RequestLevel.FULL_FETCH)));
    }

    static final byte[] THUMBNAIL = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /** A JPEG whose EXIF data holds an orientation in IFD0 and the thumbnail through IFD1. */
    static byte[] jpegWithThumbnail() {
        // A big-endian TIFF block follows the "MM", 42 header, and the first IFD begins at offset
        // 8. Its size is 56 bytes of structure plus the thumbnail.
        ByteBuffer tiff = ByteBuffer.allocate(56 + THUMBNAIL.length);
        tiff.put(new byte[] {'M', 'M', 0, 42}).putInt(8);
        // IFD0 holds one entry: orientation 0x0112 of type SHORT. The short value 1 sits in the
        // high half of the 4-byte field, hence 1 << 16. The next-IFD link points to 26, since 8 +
        // 2 + 12 + 4 = 26.
        tiff.putShort((short) 1).putShort((short) 0x0112).putShort((short) 3).putInt(1).putInt(1 << 16).putInt(26);
        // IFD1 at 26 holds two LONG entries. 0x0201 gives the thumbnail offset 56 (26 + 2 + 24 +
        // 4), and 0x0202 on the next line gives its length, followed by 0 to end the IFD chain.
        tiff.putShort((short) 2).putShort((short) 0x0201).putShort((short) 4).putInt(1).putInt(56);
        tiff.putShort((short) 0x0202).putShort((short) 4).putInt(1).putInt(THUMBNAIL.length).putInt(0);
        tiff.put(THUMBNAIL);
        ByteBuffer jpeg = ByteBuffer.allocate(tiff.capacity() + 24);
        // The APP1 segment length counts its own 2 bytes, the 6-byte "Exif\0\0" header and the
        // TIFF block, hence capacity + 8.
        jpeg.putShort((short) 0xFFD8).putShort((short) 0xFFE1).putShort((short) (tiff.capacity() + 8));
        jpeg.put(new byte[] {'E', 'x', 'i', 'f', 0, 0}).put(tiff.array());
        // A minimal scan segment and the end marker close the file after the EXIF segment.
        jpeg.putShort((short) 0xFFDA).putShort((short) 2).putShort((short) 0xFFD9);
        return jpeg.array();
    }

    @Test
    public void thumbnailLoaderReadsExifThumbnail() throws Exception {
        File file = File.createTempFile("thumb", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpegWithThumbnail());
        }
        List<Object> seen = new ArrayList<>();
        // The bytes are read inside the callback, because after run() returns the output no longer
        // holds them (see 255).
        ResultConsumer<PipelineOutput> consumer = new ResultConsumer<PipelineOutput>() {
            @Override public void onNewResult(PipelineOutput result) { seen.add(result); seen.add(result.getBytes()); }
            @Override public void onFailure(Throwable error) { seen.add(error); }
        };
        ProducerListener listener = new ProducerListener() {
            @Override public void onProducerStart(String id, String name) { }
            // The success extras are recorded too, so the list order shows that success is
            // reported before the result is delivered.
            @Override public void onProducerFinishWithSuccess(String id, String name, Map<String, String> extra) { seen.add(extra); }
            @Override public void onProducerFinishWithFailure(String id, String name, Throwable error) { }
        };

        new ThumbnailLoader(new ExifThumbnailProducer(new BufferFactory()), consumer, listener, "exif", "1",
                new PipelineRequest(Uri.fromFile(file))).run();

        // The expected order is the extras map, then the result object, then its bytes taken
        // during the callback.
        assertEquals(Map.of("createdThumbnail", "true"), seen.get(0));
        assertArrayEquals(THUMBNAIL, (byte[]) seen.get(2));
        // After run() returns, the delivered output gives null bytes, so a consumer must read or
        // copy the data inside onNewResult.
        assertNull(((PipelineOutput) seen.get(1)).getBytes());
    }
}
