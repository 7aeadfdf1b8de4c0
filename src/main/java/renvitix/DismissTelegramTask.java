/*
 * Does the same as ClickTelegramTask: run opens the owner's link through
 * NetworkHelper.openTelegram, on the Timer's thread.
 */
package renvitix;

import java.util.TimerTask;

class DismissTelegramTask extends TimerTask {
    final PushMessageHandler owner;

    DismissTelegramTask(PushMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkHelper.openTelegram(this.owner.link, owner.context);
    }
}
