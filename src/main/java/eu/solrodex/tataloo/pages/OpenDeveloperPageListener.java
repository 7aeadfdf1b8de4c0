/*
 * Click handler that asks ActivityLauncher.openIntent to fire an android.intent.action.VIEW intent
 * for a fixed developer-listing web address. It passes the store app's package name as the fourth
 * argument.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenDeveloperPageListener implements View.OnClickListener {
    final MainPage mainPage;
    OpenDeveloperPageListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openIntent(mainPage, "android.intent.action.VIEW", "https://play.google.com/store/apps/developer?id=SampleStudio", "com.android.vending");
    }
}
