package renvitix;

import java.util.TimerTask;

class DismissReportTask extends TimerTask {
    final PushMessageHandler owner;

    DismissReportTask(PushMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NetworkHelper.openTelegram(this.owner.link, owner.context);
    }
}
