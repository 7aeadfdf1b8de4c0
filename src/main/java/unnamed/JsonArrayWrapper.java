/*
 * Holds JSON array contents as Java objects and converts them back to org.json form.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * List of maps and strings. getMap throws ClassCastException for a string entry, which callers use
 * to tell the two apart.
 */
public class JsonArrayWrapper extends ArrayList<Object> {

    public JsonMap getMap(int index) {
        return (JsonMap) get(index);
    }

    public String getString(int index) {
        Object value = get(index);
        // A null entry stays null; a map entry gives its toString text.
        return value == null ? null : String.valueOf(value);
    }

    public JSONArray toJson() {
        JSONArray json = new JSONArray();
        for (Object value : this) {
            // Nested maps and lists convert recursively, and null entries become JSONObject.NULL.
            json.put(JsonMap.toJsonValue(value));
        }
        return json;
    }

    /** The list itself when it already has the wanted type, else a copy into target. */
    @SuppressWarnings("unchecked")
    static <T extends JsonArrayWrapper> T of(List<?> list, T target) {
        // The list is shared, not copied, when it is already of target's class or a subclass: a
        // DataList passed with a new JsonArrayWrapper comes back as itself.
        if (target.getClass().isInstance(list)) {
            return (T) list;
        }
        target.addAll(list);
        return target;
    }
}
