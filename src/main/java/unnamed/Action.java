/*
 * Pairs an ActionType with its DataMap; toMap returns the same map object and toJson hands off to
 * it. The constructor is package-private, and ActionType's factories call it.
 */
package unnamed;

import org.json.JSONObject;

/** A notification's or button's action: its type and the data the type reads. */
public class Action implements PushTarget {
    public final ActionType type;
    private final DataMap data;

    Action(ActionType type, DataMap data) {
        this.type = type;
        this.data = data;
    }

    public DataMap toMap() {
        return data;
    }

    @Override
    public JSONObject toJson() {
        return data.toJson();
    }
}
