package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

/**
 * Null-tolerant hash and equality helpers: on KitKat and later they call java.util.Objects, and on
 * older releases they use Arrays.hashCode and a null-checked equals.
 */
public class ObjectsCompat {
    public static int hash(Object... values) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Objects.hash(values) : Arrays.hashCode(values);
    }

    public static boolean valuesEqual(Object o1, Object o2) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Objects.equals(o1, o2) : o1 == o2 || (o1 != null && o1.equals(o2));
    }
}
