/*
 * Forwards a child drawable's invalidate and scheduling callbacks to its owner. Which drawable
 * sent the callback is ignored, so the owner invalidates or schedules itself as a whole.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawableCallbackProxy implements Drawable.Callback {

    final DrawableOwner owner;

    DrawableCallbackProxy(DrawableOwner drawableOwner) {
        this.owner = drawableOwner;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        this.owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.owner.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.owner.unscheduleSelf(what);
    }
}
