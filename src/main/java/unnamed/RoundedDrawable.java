package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable. A subclass that draws the wrapped bitmap itself gets from here the corner
 * radius, the border, the transform from bitmap to bounds and the fill and border paths.
 */
public abstract class RoundedDrawable extends DrawableOwner {

    final Matrix transform = new Matrix();
    final Matrix parentTransform = new Matrix();
    final Path path = new Path();
    final Path borderPath = new Path();
    float borderWidth;
    int borderColor;
    boolean isShaderTransformDirty;

    private float radius;
    private final Matrix newTransform = new Matrix();
    private final RectF sourceRect = new RectF();
    private final RectF boundsRect = new RectF();

    RoundedDrawable(Drawable drawable) {
        super(drawable);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public void setBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        invalidateSelf();
    }

    /**
     * Whether the wrapped drawable holds a bitmap that a subclass can draw.
     */
    boolean hasBitmap() {
        return delegate instanceof BitmapDrawable && ((BitmapDrawable) delegate).getBitmap() != null;
    }

    /**
     * Maps the wrapped bitmap onto the bounds; marks the shader's transform dirty when this changes.
     */
    void updateTransform() {
        Bitmap bitmap = ((BitmapDrawable) delegate).getBitmap();
        sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        boundsRect.set(getBounds());
        newTransform.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.FILL);
        if (!newTransform.equals(transform)) {
            transform.set(newTransform);
            isShaderTransformDirty = true;
        }
    }

    /**
     * The fill path covers the bounds; the border path runs half the border width inside them.
     */
    void updatePath() {
        boundsRect.set(getBounds());
        path.reset();
        path.addRoundRect(boundsRect, radius, radius, Path.Direction.CW);
        float inset = borderWidth / 2;
        float borderRadius = Math.max(radius - inset, 0);
        boundsRect.inset(inset, inset);
        borderPath.reset();
        borderPath.addRoundRect(boundsRect, borderRadius, borderRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return radius > 0 ? PixelFormat.TRANSLUCENT : delegate.getOpacity();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }
}
