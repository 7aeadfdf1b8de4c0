/*
 * Subclasses turn a JsonMap back into their own Request type through fromBundle.
 */
package unnamed;

/** Reads a Request back from its bundle. */
public abstract class RequestFactory {

    public abstract Request fromBundle(JsonMap values);

    /** Counterpart of Request.toBundle, which writes no common fields. */
    static void readCommonFields(Request request, JsonMap values) {
    }
}
