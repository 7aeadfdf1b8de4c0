/*
 * Implementations give their action as a JSONObject through toJson.
 */
package unnamed;

import org.json.JSONObject;

/** What a notification or its button does when used, as handed to the task that runs it. */
public interface PushTarget {
    JSONObject toJson();
}
