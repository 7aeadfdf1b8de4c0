/*
 * Click handler for Page6 that opens VideoActivity from that page through
 * ActivityLauncher.openVideo for one fixed MP4 address; unlike the audio handlers, it makes no
 * call on its page first.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class PlayVideoFromPage6Listener implements View.OnClickListener {

     final Page6 page;

     PlayVideoFromPage6Listener(Page6 page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          // The address, query string included, is already percent-encoded and is passed unchanged
          // as one constant string.
          ActivityLauncher.openVideo(
               page,
               "https://s-v1.tamasha.com/statics/videos_download/31/78/yEMy1_3178d10a3f0e1b4"
                    + "4a7b29bc7e573aa965473f1ae_n_720.mp4?name=%D8%AC%D8%B9%D8%A8%D9%87_%D8%"
                    + "B3%DB%8C%D8%A7%D9%87_3_-_%DA%AF%D9%81%D8%AA%DA%AF%D9%88%DB%8C_%D8%AC"
                    + "%D9%86%D8%AC%D8%A7%D9%84%DB%8C_%D8%A7%D8%B1%D8%AF%D8%B4%DB%8C%D8%B"
                    + "1_%D8%A7%D8%AD%D9%85%D8%AF%DB%8C_%D8%A8%D8%A7_%D8%A7%D9%85%DB%8C%D"
                    + "8%B1_%D8%AA%D8%AA%D9%84%D9%88_auto.mp4",
               VideoActivity.class);
     }
}
