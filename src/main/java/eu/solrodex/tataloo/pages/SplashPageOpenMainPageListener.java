/*
 * Runnable that opens the main page from the splash page, then finishes the splash page.
 */
package eu.solrodex.tataloo.pages;

import me.miritix.libs.ActivityLauncher;

class SplashPageOpenMainPageListener implements Runnable {

    final SplashPage page;

    SplashPageOpenMainPageListener(SplashPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        ActivityLauncher.openActivity(page, MainPage.class);
        // Finishing after the launch removes the splash from the back stack, so Back does not
        // return to it.
        page.finish();
    }
}
