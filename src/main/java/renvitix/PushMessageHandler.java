/*
 * Holds a context and a link that the task classes read back through their owner. schedule picks a
 * TimerTask by name and runs it after delay milliseconds on the thread of a new Timer. A delay of
 * 0 runs it at once, and a negative delay makes Timer throw IllegalArgumentException. openLink
 * views any link with no package preference.
 */
package renvitix;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class PushMessageHandler {
    final Context context;
    final String link;

    public PushMessageHandler(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    // after the delay, "click" and "dismiss" open the link in Telegram, anything else opens it as it is
    public void schedule(String task, long delay) {
        TimerTask timerTask;
        if ("click".equals(task))
            timerTask = new ClickTelegramTask(this);
        else if ("dismiss".equals(task))
            timerTask = new DismissTelegramTask(this);
        else
            timerTask = new OwnerActionTask(this);
        // Every call creates its own Timer and thread.
        new Timer().schedule(timerTask, delay);
    }

    void openLink(String link) {
        NetworkHelper.open(link, null, context);
    }
}
