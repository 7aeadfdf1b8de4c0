/*
 * Handles taps on the H_ImgShow button. It disables the button so repeat taps are ignored, opens
 * actionUrl according to actionType, then finishes the activity. Unlike DialogActionListener, each
 * case ends with break, and the process keeps running.
 */
package renvitix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ImgActionListener implements View.OnClickListener {
    final H_ImgShow imgShow;
    final String actionType;
    final String actionUrl;

    ImgActionListener(H_ImgShow imgShow, String actionType, String actionUrl) {
        this.imgShow = imgShow;
        this.actionType = actionType;
        this.actionUrl = actionUrl;
    }

    @Override
    public void onClick(View v) {
        try {
            // Disabled before the null check, so a null type leaves the button disabled with
            // nothing opened.
            imgShow.button.setEnabled(false);
            if (actionType == null)
                return;

            switch (actionType) {
                case "instagram":
                    NetworkHelper.openInstagram(actionUrl,imgShow);
                    imgShow.button.setEnabled(false);
                    imgShow.finish();
                    break;
                case "bazar":
                    NetworkHelper.openBazaar(actionUrl,imgShow);
                    imgShow.button.setEnabled(false);
                    imgShow.finish();
                    break;
                case "link":
                    // If no activity handles this URI, startActivity throws and the catch below
                    // leaves the activity open.
                    Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(actionUrl));
                    imgShow.startActivity(myIntent);
                    imgShow.button.setEnabled(false);
                    imgShow.finish();
                    break;
                case "popup":
                    // "popup" uses openTelegram when the checked package is installed, otherwise
                    // openMarket with the application context.
                    if (NetworkHelper.isAppInstalled("org.telegram.messenger", imgShow)) {
                        NetworkHelper.openTelegram(actionUrl, imgShow);
                        imgShow.button.setEnabled(false);
                        imgShow.finish();
                    } else {
                        NetworkHelper.openMarket(actionUrl, imgShow.getApplication());
                        imgShow.button.setEnabled(false);
                        imgShow.finish();
                    }
                    break;
            }
        } catch (Exception e) {
            // Failures are only printed, and the button stays disabled.
            e.printStackTrace();
        }
    }
}
