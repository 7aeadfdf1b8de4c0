package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BorderedBitmapDrawableTest {

    final BorderedBitmapDrawable drawable = new BorderedBitmapDrawable(
            RuntimeEnvironment.getApplication().getResources(),
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), null);

    @Test
    public void drawsBitmapThenBorder() {
        List<Paint> paints = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paints.add(new Paint(paint));
            }
        };
        drawable.setBounds(0, 0, 40, 40);
        drawable.setBorder(Color.RED, 4);
        drawable.setAlpha(128);
        drawable.draw(canvas);

        assertEquals(2, paints.size());
        assertTrue(paints.get(0).getShader() instanceof BitmapShader);
        assertEquals(Paint.Style.STROKE, paints.get(1).getStyle());
        assertEquals(4f, paints.get(1).getStrokeWidth(), 0);
        assertEquals(Color.argb(128, 255, 0, 0), paints.get(1).getColor());
    }

    @Test
    public void childCallsReachOwnerCallback() {
        List<Object> calls = new ArrayList<>();
        Runnable task = () -> { };
        drawable.setCallback(new Drawable.Callback() {
            @Override public void invalidateDrawable(Drawable who) { calls.add(who); }
            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { calls.add(what); }
            @Override public void unscheduleDrawable(Drawable who, Runnable what) { calls.add("unscheduled"); }
        });
        drawable.delegate.invalidateSelf();
        drawable.delegate.scheduleSelf(task, 10);
        drawable.delegate.unscheduleSelf(task);
        assertEquals(3, calls.size());
        assertSame(drawable, calls.get(0));
        assertSame(task, calls.get(1));
        assertEquals("unscheduled", calls.get(2));
    }
}
