/*
 * Dialog button handler that calls MainPage.openPlayStoreListing with the application context,
 * then sets both showCommentDialog and showCommentDialogIfUpdate to false in MainPage's settings.
 * If that call throws, neither flag is written.
 */
package eu.solrodex.tataloo.pages;

import android.content.DialogInterface;

class ResetCommentDialogListener implements DialogInterface.OnClickListener {
    final MainPage mainPage;
    ResetCommentDialogListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainPage.openPlayStoreListing(mainPage.getApplicationContext());
        mainPage.settings.putBoolean("showCommentDialog", false);
        mainPage.settings.putBoolean("showCommentDialogIfUpdate", false);
    }
}
