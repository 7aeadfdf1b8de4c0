/*
 * Dispatches one push JSON object by its "type" field. "dialog" and "imgshow" start an activity in
 * a new task, copying chosen fields as string extras. "link" schedules opening of "strlink"
 * through PushMessageHandler. Any other or missing type does nothing.
 */
package renvitix.part1;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import renvitix.H_Dialog;
import renvitix.H_ImgShow;
import renvitix.PushMessageHandler;

public class PushJsonHandler {
    private final Context context;
    private final JSONObject json;

    public PushJsonHandler(Context context, JSONObject json) {
        this.context = context;
        this.json = json;
    }

    // "type" picks the screen ("dialog", "imgshow") or a "link"; the other keys are the extras those screens read
    public void handle() throws JSONException {
        // optString gives "" for a missing type, which matches no case, so the switch never sees
        // null.
        switch (json.optString("type")) {
            case "dialog":
                start(H_Dialog.class, "strlink", "strtext", "strbtnname", "strtitr", "stricon", "strtype");
                break;
            case "imgshow":
                start(H_ImgShow.class, "strlink", "strimg", "strtype");
                break;
            case "link":
                // getString throws JSONException when strlink is absent, so this case requires it.
                // A missing task becomes "", which schedule treats as neither click nor dismiss,
                // and a missing delay becomes 0.
                new PushMessageHandler(context, json.getString("strlink"))
                        .schedule(json.optString("task"), json.optLong("delay"));
                break;
        }
    }

    private void start(Class<?> screen, String... keys) {
        Intent intent = new Intent(context, screen);
        // A new task is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String key : keys)
            intent.putExtra(key, json.optString(key, null));
        context.startActivity(intent);
    }
}
