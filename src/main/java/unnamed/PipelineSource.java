/*
 * Stores values in a HashMap guarded by the object's lock; get returns null for an absent key, and
 * put replaces an earlier value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A memory cache of values by key.
 */
public class PipelineSource<K, V> {

    private final Map<K, V> entries = new HashMap<>();

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized void put(K key, V value) {
        entries.put(key, value);
    }
}
