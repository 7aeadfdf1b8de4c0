/*
 * Every click starts Page4 through ActivityLauncher, using the MainPage kept since construction as
 * the context.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

/**
 * Opens Page4 from MainPage on click.
 */
class OpenPage4Listener implements View.OnClickListener {
    final MainPage mainPage;

    OpenPage4Listener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(mainPage, Page4.class);
    }
}
