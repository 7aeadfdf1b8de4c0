/*
 * Holds a single Context in a public mutable field.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public Context context;

    public ContextHolder(Context contextToHold){
        this.context = contextToHold;
    }
}
