/*
 * Click handler that passes MainPage and the Page3 class to ActivityLauncher.openActivity; it
 * holds only the page reference given at construction.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenPage3Listener implements View.OnClickListener {
    final MainPage mainPage;

    OpenPage3Listener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(mainPage, Page3.class);
    }
}
