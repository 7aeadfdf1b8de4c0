/*
 * A TimerTask that calls owner.openLink with owner.link on the Timer's thread, reading link when
 * it fires, not when it is built.
 */
package renvitix;

import java.util.TimerTask;

class OwnerActionTask extends TimerTask {
    final PushMessageHandler owner;

    OwnerActionTask(PushMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.openLink(this.owner.link);
    }
}
