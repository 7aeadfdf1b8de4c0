/*
 * Draws a bitmap clipped to a rounded path with an optional border stroke, building on the
 * transform and path state that RoundedDrawable keeps. On each draw it refreshes the inherited
 * transform and path, then creates a clamping BitmapShader on fillPaint when needed and applies
 * the inherited transform as the shader's local matrix, so the image follows the path's geometry.
 * When hasBitmap is false, drawing falls back to the parent. Alpha and color filter changes are
 * copied into fillPaint so the filled image reflects them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public class BorderedBitmapDrawable extends RoundedDrawable {

    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Bitmap bitmap;

    /**
     * Weak reference to the bitmap the current shader was built from; null or a different bitmap
     * forces a new shader.
     */
    private WeakReference<Bitmap> shaderBitmapRef;

    /**
     * Creates a BorderedBitmapDrawable object.
     *
     * @param resources the Resources used to load density information.
     * @param bitmap    the source of the base Bitmap.
     */
    public BorderedBitmapDrawable(Resources resources, Bitmap bitmap, Paint paint) {
        super(new BitmapDrawable(resources, bitmap));
        this.bitmap = bitmap;

        if (paint != null)
            fillPaint.set(paint);
        // setFlags replaces every flag, so anti-aliasing is the only flag kept from the copied
        // paint.
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Check if shader needs to be updated.
     */
    private void updateShader() {
        // Building a new shader also marks the transform dirty, so the new shader receives the
        // current transform matrix just below.
        if (shaderBitmapRef == null || shaderBitmapRef.get() != bitmap) {
            shaderBitmapRef = new WeakReference<>(bitmap);
            fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            isShaderTransformDirty = true;
        }
        if (isShaderTransformDirty) {
            fillPaint.getShader().setLocalMatrix(transform);
            isShaderTransformDirty = false;
        }
    }

    @Override
    boolean hasBitmap() {
        return super.hasBitmap() && bitmap != null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (TraceHelper.isTracing()) {
            TraceHelper.beginSection("");
        }
        if (!hasBitmap()) {
            super.draw(canvas);
            if (TraceHelper.isTracing()) {
                TraceHelper.endSection();
            }
            return;
        }
        // Order matters: transform and path must be up to date before the shader takes the
        // transform as its local matrix and before anything is drawn.
        updateTransform();
        updatePath();
        updateShader();
        int saveCount = canvas.save();
        // parentTransform is concatenated between save and restoreToCount, so it does not affect
        // later drawing on the same canvas.
        canvas.concat(parentTransform);
        canvas.drawPath(path, fillPaint);
        if (borderWidth > 0) {
            strokePaint.setStrokeWidth(borderWidth);
            // The border color's alpha is scaled by the fill alpha, so fading the drawable fades
            // the border with it.
            strokePaint.setColor(ColorUtils.multiplyColorAlpha(borderColor, fillPaint.getAlpha()));
            canvas.drawPath(borderPath, strokePaint);
        }
        canvas.restoreToCount(saveCount);
        if (TraceHelper.isTracing()) {
            TraceHelper.endSection();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // Only a changed alpha updates fillPaint and requests a redraw.
        if (alpha != fillPaint.getAlpha()) {
            fillPaint.setAlpha(alpha);
            super.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        fillPaint.setColorFilter(colorFilter);
    }
}
