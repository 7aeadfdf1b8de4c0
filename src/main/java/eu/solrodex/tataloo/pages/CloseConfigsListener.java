/*
 * Click handler that closes the given ConfigsPage by calling finish on it, writing no settings.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

class CloseConfigsListener implements View.OnClickListener {
    final ConfigsPage configsPage;
    CloseConfigsListener(ConfigsPage configsPage) {
        this.configsPage = configsPage;
    }
    @Override
    public void onClick(View view) {
        this.configsPage.finish();
    }
}
