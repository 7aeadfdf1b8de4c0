/*
 * Typed getters that upgrade nested JsonMap and List values to DataMap and DataList when read.
 */
package unnamed;

import java.util.List;

/** A JsonMap whose nested maps and lists are read as DataMap and DataList. */
public class DataMap extends JsonMap {

    public DataMap getMap(String key) {
        Object value = get(key);
        if (value instanceof DataMap) {
            return (DataMap) value;
        }
        if (!(value instanceof JsonMap)) {
            return null;
        }
        DataMap map = new DataMap();
        // A plain JsonMap is copied, so later writes to the result are not seen by this map.
        map.putAll((JsonMap) value);
        return map;
    }

    public DataList getList(String key) {
        Object value = get(key);
        // A DataList value is returned as it is; any other List is copied into a new DataList; a
        // non-list gives null.
        return value instanceof List ? JsonArrayWrapper.of((List<?>) value, new DataList()) : null;
    }
}
