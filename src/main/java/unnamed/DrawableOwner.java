/*
 * Holds the wrapped drawable and installs a strongly held proxy as its callback, so the child's
 * callbacks keep reaching this drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that draws through a child drawable; the child's invalidate and scheduling calls
 * reach this drawable's own callback.
 */
abstract class DrawableOwner extends Drawable {

    final Drawable delegate;

    // Drawable keeps its callback only weakly.
    private final DrawableCallbackProxy callbackProxy;

    DrawableOwner(Drawable delegate) {
        this.delegate = delegate;
        callbackProxy = new DrawableCallbackProxy(this);
        // Replaces any callback the child drawable already had.
        delegate.setCallback(callbackProxy);
    }
}
