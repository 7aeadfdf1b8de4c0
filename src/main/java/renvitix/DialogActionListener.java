/*
 * Handles taps on the H_Dialog action button. It chooses how to open actionUrl from actionType,
 * opens it, then finishes the dialog. Every case ends the process with System.exit(0).
 */
package renvitix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialogActionListener implements View.OnClickListener {
    final H_Dialog dialog;
    final String actionType;
    final String actionUrl;

    DialogActionListener(H_Dialog dialog, String actionType, String actionUrl) {
        this.dialog = dialog;
        this.actionType = actionType;
        this.actionUrl = actionUrl;
    }

    @Override
    public void onClick(View v) {
        try {
            // A null type makes the button do nothing; switching on a null String would throw
            // NullPointerException instead.
            if (actionType == null)
                return;

            // each case falls through to the next one
            switch (actionType) {
                case "link":
                    // The "link" type hands actionUrl to whatever activity handles ACTION_VIEW for
                    // that URI, such as a browser.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(actionUrl));
                    dialog.startActivity(myIntent);
                    dialog.finish();
                    System.exit(0);
                case "bazar":
                    NetworkHelper.openBazaar(actionUrl,dialog);
                    dialog.finish();
                    System.exit(0);
                case "instagram":
                    NetworkHelper.openInstagram(actionUrl,dialog);
                    dialog.finish();
                    System.exit(0);
                case "popup":
                    // "popup" uses openTelegram when the checked package is installed, otherwise
                    // openMarket with the application context.
                    if (NetworkHelper.isAppInstalled("org.telegram.messenger", dialog)) {
                        NetworkHelper.openTelegram(actionUrl, dialog);
                        dialog.finish();
                    } else {
                        NetworkHelper.openMarket(actionUrl, dialog.getApplication());
                        dialog.finish();
                    }
                    System.exit(0);
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as ActivityNotFoundException from startActivity, is only printed,
            // and the dialog stays open.
            e.printStackTrace();
        }
    }
}
