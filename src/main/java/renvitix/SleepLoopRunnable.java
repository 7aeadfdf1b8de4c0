/*
 * Does no work: it sleeps in 20 ms steps until H_Dialog.onDestroy interrupts its thread, then
 * returns.
 */
package renvitix;

class SleepLoopRunnable implements Runnable {
    final H_Dialog dialog;

    SleepLoopRunnable(H_Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
