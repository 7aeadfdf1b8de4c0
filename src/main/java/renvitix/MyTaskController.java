/*
 * Handles notification actions on the IntentService worker thread, one intent at a time. For the
 * RUN_DATA action it cancels the notification and parses the "data" extra as JSON. A dismissal
 * only reports to a server. A click runs PushJsonHandler and then reports to a server. Both
 * reports send messageId and the saved firebaseToken to a URL from the JSON, with at most four
 * attempts. Other actions, and intents without usable data, are ignored.
 */
package renvitix;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import renvitix.part1.PushJsonHandler;

public class MyTaskController extends IntentService {

    public MyTaskController() {
        // Name given to the service's worker thread.
        super("PushyarIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        String action = intent.getAction();
        if (action == null)
            return;

        // The action must be "H_" plus the package name plus ".RUN_DATA". For package
        // com.example.app that is "H_com.example.app.RUN_DATA", so intents for other packages do
        // not match.
        if (action.equals("H_" + getApplicationContext().getPackageName() + ".RUN_DATA")) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a notId extra the id defaults to 0, so notification 0 is cancelled.
            int notId = intent.getIntExtra("notId", 0);
            if (nm != null)
                nm.cancel(notId);

            boolean shouldHandle = true;
            // No rAction counts as a click; any other value than "clickAction" takes the dismissal
            // path.
            if (intent.hasExtra("rAction")) {
                String notificationAction = intent.getStringExtra("rAction");
                if (!notificationAction.equals("clickAction"))
                    shouldHandle = false;
            }

            String strExtras;
            JSONObject mainObject;
            if (intent.hasExtra("data")) {
                strExtras = intent.getStringExtra("data");
                // Null or empty data stops handling right after the cancel.
                if (strExtras != null && strExtras.length() != 0) {
                    try {
                        // Malformed JSON ends handling; neither the handler nor any report runs.
                        mainObject = new JSONObject(strExtras);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    if (!shouldHandle) {
                        if (mainObject.has("sendDismissStaticWebServiceUrl")) {
                            try {

                                String serviceUrl = mainObject.getString("sendDismissStaticWebServiceUrl");
                                // An empty URL means no report is sent.
                                if (serviceUrl.length() == 0)
                                    return;

                                // A missing messageId throws JSONException, caught below, so no
                                // request is sent.
                                String messageId = mainObject.getString("messageId");

                                HashMap<String, String> params = new HashMap<>();
                                params.put("messageId", messageId);
                                SharedPreferences sp = getSharedPreferences("H_JsonPushUtil", Context.MODE_PRIVATE);
                                // Sends an empty token when none has been saved in H_JsonPushUtil.
                                String firebaseToken = sp.getString("firebaseToken", "");
                                params.put("firebaseToken",firebaseToken);

                                // up to 4 attempts
                                int tryCount = 0;
                                while (true) {
                                    // tryCount runs 0 to 3 with one request each, then the loop
                                    // stops at 4. A failed attempt is followed by a 100 ms pause.
                                    if (tryCount > 3)
                                        break;

                                    try {
                                        String ret = NetworkHelper.request(serviceUrl, params);
                                        // A reply counts as success only if it parses as a JSON
                                        // object; its content is not used.
                                        JSONObject obj = new JSONObject(ret);
                                        break; // no exception => break
                                    } catch (IOException | JSONException e) {
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException ex) {
                                            // An interrupt during the pause is only printed, and
                                            // the loop goes on to the next attempt.
                                            ex.printStackTrace();
                                        }
                                    }

                                    tryCount += 1;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // The dismissal path ends here, so PushJsonHandler never runs for a
                        // dismissal.
                        return;
                    }

                    try {
                        PushJsonHandler handler = new PushJsonHandler(getApplicationContext(), mainObject);
                        // Exceptions from the handler are dropped, so the click report is still
                        // sent when handling fails.
                        handler.handle();
                    } catch (Exception ignored) {
                    }

                    // Uses the same request, parameters and retry loop as the dismissal report,
                    // but with sendClicksStaticWebServiceUrl.
                    if (mainObject.has("sendClicksStaticWebServiceUrl")) {
                        try {
                            String serviceUrl = mainObject.getString("sendClicksStaticWebServiceUrl");

                            if (serviceUrl.length() == 0)
                                return;

                            String messageId = mainObject.getString("messageId");

                            HashMap<String, String> params = new HashMap<>();
                            params.put("messageId", messageId);
                            SharedPreferences sp = getSharedPreferences("H_JsonPushUtil", Context.MODE_PRIVATE);
                            String firebaseToken = sp.getString("firebaseToken", "");
                            params.put("firebaseToken",firebaseToken);

                            // up to 4 attempts
                            int tryCount = 0;
                            while (true) {
                                if (tryCount > 3)
                                    break;

                                try {
                                    String ret = NetworkHelper.request(serviceUrl, params);
                                    JSONObject obj = new JSONObject(ret);
                                    break; // no exception => break
                                } catch (IOException | JSONException e) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                tryCount += 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
