/*
 * On click, calls playSamples on the AlbumsMain screen it holds, then opens AudioActivity from
 * that screen for one fixed, percent-encoded MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class BezarTooHaleKhodamPlayListener implements View.OnClickListener {

     /**
      * Set once at construction and used for both calls in onClick.
      */
     final AlbumsMain albums;

     BezarTooHaleKhodamPlayListener(AlbumsMain main) {
          this.albums = main;
     }

     @Override public void onClick(View view) {
          albums.playSamples();
          ActivityLauncher.openAudio(
               albums,
               "http://dl.smusic.ir/Amir%20Tataloo%20-%20Bezar%20Too%20Hale%20Khodam%20Basham"
                    + "%20%5B128%5D.mp3",
               AudioActivity.class);
     }
}
