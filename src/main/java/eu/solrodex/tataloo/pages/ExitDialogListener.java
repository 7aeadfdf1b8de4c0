/*
 * Dialog button handler with the same AudioPlayerService check as the exit click. When that
 * service is not running, it only finishes MainPage rather than ending the process; when it is
 * running, the task moves to the back.
 */
package eu.solrodex.tataloo.pages;

import android.content.DialogInterface;

import me.miritix.libs.media.AudioPlayerService;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainPage mainPage;
    ExitDialogListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean isAudRun = MainPage.isServiceRunning(mainPage, AudioPlayerService.class);
        if (isAudRun)
            mainPage.moveTaskToBack(true);
        else
            mainPage.finish();
    }
}
