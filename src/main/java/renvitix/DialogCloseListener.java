/*
 * Finishes the H_Dialog activity when the close button is tapped, since back presses are ignored
 * there.
 */
package renvitix;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final H_Dialog dialog;

    DialogCloseListener(H_Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
