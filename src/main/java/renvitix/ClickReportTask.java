package renvitix;

import java.util.TimerTask;

class ClickReportTask extends TimerTask {
    final PushMessageHandler owner;

    ClickReportTask(PushMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkHelper.openTelegram(this.owner.link, owner.context);
    }
}
