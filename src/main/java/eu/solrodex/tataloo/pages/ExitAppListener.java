/*
 * Click handler for exit. If MainPage.isServiceRunning reports AudioPlayerService running, the
 * task goes to the back without finishing the activity; otherwise System.exit(0) ends the process.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.media.AudioPlayerService;

class ExitAppListener implements View.OnClickListener {
    final MainPage mainPage;
    ExitAppListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }
    @Override
    public void onClick(View v) {
        boolean isAudRun = MainPage.isServiceRunning(mainPage, AudioPlayerService.class);
        if (isAudRun)
            mainPage.moveTaskToBack(true);
        else
            System.exit(0);
    }
}
