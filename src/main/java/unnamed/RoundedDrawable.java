/*
 * Forwards drawing, alpha, color filter, opacity, bounds and intrinsic size to the wrapped
 * delegate. It offers subclasses two helpers for drawing the bitmap themselves: updateTransform
 * maps the bitmap onto the bounds, and updatePath rebuilds the fill and border rectangles. Both
 * read the current getBounds() and reuse private scratch rects and a matrix rather than allocating
 * on each call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable. A subclass that draws the wrapped bitmap itself gets from here the border,
 * the transform from bitmap to bounds and the fill and border paths.
 */
public abstract class RoundedDrawable extends DrawableOwner {

    final Matrix transform = new Matrix();
    final Matrix parentTransform = new Matrix();
    final Path path = new Path();
    final Path borderPath = new Path();
    float borderWidth;
    int borderColor;
    boolean isShaderTransformDirty;

    private final Matrix newTransform = new Matrix();
    private final RectF sourceRect = new RectF();
    private final RectF boundsRect = new RectF();

    RoundedDrawable(Drawable drawable) {
        super(drawable);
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
        // Call only when hasBitmap() holds: the cast and the size read need a BitmapDrawable with
        // a bitmap.
        Bitmap bitmap = ((BitmapDrawable) delegate).getBitmap();
        sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        boundsRect.set(getBounds());
        // FILL scales each axis on its own, so a 100x50 bitmap in 200x200 bounds gets scale 2
        // across and 4 down and may stretch.
        newTransform.setRectToRect(sourceRect, boundsRect, Matrix.ScaleToFit.FILL);
        // Comparing first sets the dirty flag only when the mapping really changes, not when
        // bounds and bitmap size stay the same.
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
        path.addRect(boundsRect, Path.Direction.CW);
        // Half the width because a stroke is centred on its path: with bounds 0 to 100 and border
        // 4, the border path lies at 2 to 98 and the stroke covers 0 to 4 and 96 to 100.
        float inset = borderWidth / 2;
        boundsRect.inset(inset, inset);
        borderPath.reset();
        borderPath.addRect(boundsRect, Path.Direction.CW);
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
        return delegate.getOpacity();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the wrapped drawable drawing in the same area as this one.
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
