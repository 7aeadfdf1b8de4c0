/*
 * Turns a drawable name into its resource id with Resources.getIdentifier, looking in the drawable
 * type of the context's own package; a null name returns 0 as well.
 */
package unnamed;

import android.content.Context;

/** Finds an app drawable by name. */
final class ResourceLookup {
    private ResourceLookup() {
    }

    /** The drawable's id, or 0 when the name is empty or no drawable has it. */
    static int resolve(Context context, String name) {
        if (TextUtil.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
