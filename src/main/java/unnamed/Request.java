/*
 * Subclasses name their Type and add their own fields to the JsonMap from toBundle; REGISTER is
 * the only type.
 */
package unnamed;

/** A request to the push server, written out as a JsonMap. */
public abstract class Request {

    public enum Type {
        REGISTER
    }

    public abstract Request.Type getType();

    /** Requests share no fields, so the base bundle starts empty. */
    public JsonMap toBundle() {
        return new JsonMap();
    }
}
