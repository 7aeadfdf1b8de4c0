package unnamed;

import android.content.Context;

/** A channel that holds the context it was made for. */
final class ContextChannel implements FallbackChannel {
    private final Context context;

    ContextChannel(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
