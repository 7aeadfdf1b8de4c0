/*
 * Timer task whose run, on the Timer's background thread, passes the owner's link and context to
 * NetworkHelper.openTelegram.
 */
package renvitix;

import java.util.TimerTask;

class ClickTelegramTask extends TimerTask {
    final PushMessageHandler owner;

    ClickTelegramTask(PushMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkHelper.openTelegram(this.owner.link, owner.context);
    }
}
