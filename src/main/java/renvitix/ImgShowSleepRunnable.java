/*
 * Does no work: it sleeps in 20 ms steps forever and returns only when its thread is interrupted.
 */
package renvitix;

class ImgShowSleepRunnable implements Runnable {
    final H_ImgShow imgShow;

    ImgShowSleepRunnable(H_ImgShow imgShow) {
        this.imgShow = imgShow;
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
