/*
 * One shared instance stamps each batch with the current time.
 */
package unnamed;

/** Adds the envelope fields that every outgoing batch carries. */
final class PayloadProcessor {
    static final PayloadProcessor instance = new PayloadProcessor();

    void process(JsonMap data) {
        // Stored as decimal milliseconds text, replacing any earlier time value.
        data.put("time", String.valueOf(System.currentTimeMillis()));
    }
}
