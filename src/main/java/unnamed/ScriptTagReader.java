/*
 * Parses one FLV script tag body in AMF0. The body must start with the string value "onMetaData"
 * followed by an object or ECMA array. That map is decoded recursively through readValue, and a
 * positive "duration" entry is kept in microseconds; all other keys are read and dropped.
 * durationUs carries over between calls, so a later tag without a usable duration leaves it
 * unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the duration from an FLV script tag: AMF0 data named "onMetaData" whose array holds the
 * "duration" in seconds.
 */
final class ScriptTagReader {

    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_BOOLEAN = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_OBJECT = 3;
    private static final int TYPE_ECMA_ARRAY = 8;
    private static final int TYPE_END_MARKER = 9;
    private static final int TYPE_STRICT_ARRAY = 10;
    private static final int TYPE_DATE = 11;

    private long durationUs = C.TIME_UNSET;

    /**
     * C.TIME_UNSET until a script tag gave a positive duration.
     */
    long getDurationUs() {
        return durationUs;
    }

    void parse(ParsableBuffer data, long timeUs) {
        // Both checks consume bytes, so a tag whose first value is not that string is left partly
        // read and ignored.
        if (data.readUnsignedByte() != TYPE_STRING || !"onMetaData".equals(readString(data))) {
            return;
        }
        int type = data.readUnsignedByte();
        if (type != TYPE_ECMA_ARRAY && type != TYPE_OBJECT) {
            return;
        }
        // readValue always returns a map for these two types, so the cast holds.
        Object duration = ((Map<?, ?>) readValue(data, type)).get("duration");
        // A missing, non-number or non-positive duration keeps the earlier value; 12.5 seconds
        // becomes 12500000 µs.
        if (duration instanceof Double && (Double) duration > 0) {
            durationUs = (long) ((Double) duration * 1000000);
        }
    }

    private static String readString(ParsableBuffer data) {
        // An AMF0 string: a two-byte unsigned length, then that many bytes.
        return data.readString(data.readUnsignedShort());
    }

    /**
     * Returns null for a type it does not know, whose size is then unknown too.
     */
    private static Object readValue(ParsableBuffer data, int type) {
        switch (type) {
            case TYPE_NUMBER:
                return Double.longBitsToDouble(data.readLong());
            case TYPE_BOOLEAN:
                // Any byte other than 1 reads as false.
                return data.readUnsignedByte() == 1;
            case TYPE_STRING:
                return readString(data);
            case TYPE_ECMA_ARRAY:
                // The entry count is followed by entries that end like an object's.
                data.skipBytes(4);
            case TYPE_OBJECT:
                Map<String, Object> map = new HashMap<>();
                // Each entry needs at least a two-byte key length and a type byte; with fewer
                // left, the map ends with what it has.
                while (data.bytesLeft() >= 3) {
                    String key = readString(data);
                    int valueType = data.readUnsignedByte();
                    // A type-9 end marker, which follows an empty key, or an unknown type stops
                    // the map and keeps the entries read so far.
                    Object value = valueType == TYPE_END_MARKER ? null : readValue(data, valueType);
                    if (value == null) {
                        break;
                    }
                    map.put(key, value);
                }
                return map;
            case TYPE_STRICT_ARRAY:
                // A four-byte count, then that many typed values without keys.
                int count = data.readInt();
                List<Object> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(readValue(data, data.readUnsignedByte()));
                }
                return list;
            case TYPE_DATE:
                // The milliseconds come as a double and are truncated to a long for Date.
                Date date = new Date((long) Double.longBitsToDouble(data.readLong()));
                data.skipBytes(2); // Time zone offset.
                return date;
            default:
                return null;
        }
    }
}
