/*
 * Turns H_ImgShow's button back on, reversing the disabling done in ImgActionListener.
 */
package renvitix;

class ImgShowEnableRunnable implements Runnable {
    final H_ImgShow imgShow;

    ImgShowEnableRunnable(H_ImgShow imgShow) {
        this.imgShow = imgShow;
    }

    @Override
    public void run() {
        imgShow.button.setEnabled(true);
    }
}
