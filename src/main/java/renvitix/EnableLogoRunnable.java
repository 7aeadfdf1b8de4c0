/*
 * Re-enables the dialog's logo view; H_Dialog.onCreate posts it on the main thread with a 3000 ms
 * delay.
 */
package renvitix;

class EnableLogoRunnable implements Runnable {
    final H_Dialog dialog;

    EnableLogoRunnable(H_Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.logoView.setEnabled(true);
    }
}
