/*
 * Its getters coerce stored values and fall back to a given default. toJson and fromJson convert
 * to and from org.json, recursing through nested maps and lists. Objects read from JSON nest as
 * DataMap and DataList, whatever the type of the top-level map.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Key/value bundle of strings, numbers, nested maps and lists; read back with coercion, since
 * values are often written as text and read as numbers or flags.
 */
public class JsonMap extends HashMap<String, Object> {

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        // Maps, lists and null fall back to the default; the number 5 gives the text 5.
        return value instanceof String || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            // Non-integer numbers truncate, so 3.9 gives 3; longs beyond int range wrap.
            return ((Number) value).intValue();
        }
        try {
            // Only whole-number text parses: 42 gives 42, while 4.2 or text with a leading space
            // gives the default.
            return value instanceof String ? Integer.parseInt((String) value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Only the exact lowercase text counts; TRUE or 1 give the default.
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public JsonArrayWrapper getArray(String key) {
        Object value = get(key);
        // A DataList or other JsonArrayWrapper is returned itself, so changes to it show in this
        // map; other lists are copied.
        return value instanceof List ? JsonArrayWrapper.of((List<?>) value, new JsonArrayWrapper()) : null;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : entrySet()) {
            try {
                json.put(entry.getKey(), toJsonValue(entry.getValue()));
            } catch (JSONException e) {
                // org.json rejects values such as NaN or infinite doubles, and the error surfaces
                // unchecked.
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    static Object toJsonValue(Object value) {
        if (value instanceof JsonMap) {
            return ((JsonMap) value).toJson();
        }
        if (value instanceof List) {
            return JsonArrayWrapper.of((List<?>) value, new JsonArrayWrapper()).toJson();
        }
        // Null maps to JSONObject.NULL, so the key is kept rather than dropped.
        return value == null ? JSONObject.NULL : value;
    }

    /** Fills the map from JSON text; nested objects and arrays become maps and lists. */
    static <T extends JsonMap> T fromJson(JSONObject json, T map) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJsonValue(json.opt(key)));
        }
        return map;
    }

    static Object fromJsonValue(Object value) {
        if (value instanceof JSONObject) {
            return fromJson((JSONObject) value, new DataMap());
        }
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray array = (org.json.JSONArray) value;
            DataList list = new DataList();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.opt(i)));
            }
            return list;
        }
        // JSON null becomes a null value stored under its key, not a missing key.
        return value == JSONObject.NULL ? null : value;
    }
}
