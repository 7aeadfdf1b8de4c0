/*
 * Reads list entries as DataMap, copying plain JsonMap entries.
 */
package unnamed;

/** A JsonArrayWrapper whose maps are read as DataMap. */
public class DataList extends JsonArrayWrapper {

    @Override
    public DataMap getMap(int index) {
        Object value = get(index);
        if (value instanceof DataMap) {
            return (DataMap) value;
        }
        DataMap map = new DataMap();
        // This is a copy, so writes to the returned map do not reach the entry stored in the list.
        map.putAll((JsonMap) value);
        return map;
    }
}
