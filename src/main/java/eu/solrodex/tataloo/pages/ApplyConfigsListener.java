/*
 * Click handler for a settings screen's apply button. It reads the checked text-size segment and
 * the font choice, and writes both into the owning ConfigsPage's prefs. It then shows a long toast
 * in Persian and finishes that page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import eu.solrodex.tataloo.R;

import info.hoang8f.android.segmented.SegmentedGroup;

class ApplyConfigsListener implements View.OnClickListener {
    final SegmentedGroup textSizeGroup;
    final Spinner fontSpinner;
    final ConfigsPage configsPage;
    ApplyConfigsListener(ConfigsPage configsPage, SegmentedGroup textSizeGroup, Spinner fontSpinner) {
        this.configsPage = configsPage;
        this.textSizeGroup = textSizeGroup;
        this.fontSpinner = fontSpinner;
    }

    @Override
    public void onClick(View v) {
        // The four checks are separate ifs on one id, so at most one of them matches. If no
        // segment is checked, the RadioGroup id is -1, and conf_text_size is left unwritten.
        final int textSizeGroupChoice = textSizeGroup.getCheckedRadioButtonId();
        if (textSizeGroupChoice == R.id.textsize_def)
            configsPage.prefs.putInt("conf_text_size", ConfigsPage.TEXT_SIZE_DEFAULT);
        if (textSizeGroupChoice == R.id.textsize_small)
            configsPage.prefs.putInt("conf_text_size", ConfigsPage.TEXT_SIZE_SMALL);
        if (textSizeGroupChoice == R.id.textsize_big)
            configsPage.prefs.putInt("conf_text_size", ConfigsPage.TEXT_SIZE_BIG);
        if (textSizeGroupChoice == R.id.textsize_bigger)
            configsPage.prefs.putInt("conf_text_size", ConfigsPage.TEXT_SIZE_BIGGER);
        // With the font selector visible, the spinner's zero-based position is stored under
        // conf_font_pos; otherwise a different key, conf_font_id, is set to 0.
        if (configsPage.fontSelectorVisible)
            configsPage.prefs.putInt("conf_font_pos", fontSpinner.getSelectedItemPosition());
        else
            configsPage.prefs.putInt("conf_font_id", 0);
        Toast.makeText(configsPage, "برای اعمال تغییرات صفحه را مجدداً باز کنید.", Toast.LENGTH_LONG).show();
        this.configsPage.finish();
    }
}
