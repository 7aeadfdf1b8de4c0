/*
 * Builds an immutable one-entry map; put on it throws.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

final class MapUtils {

    private MapUtils() {
    }

    static Map<String, String> of(String key, String value) {
        return Collections.singletonMap(key, value);
    }
}
