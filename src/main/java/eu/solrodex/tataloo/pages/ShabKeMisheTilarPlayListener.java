/*
 * Click handler that calls playSamples on the stored AlbumsMain screen, then opens AudioActivity
 * from it for a fixed MP3 address split over three literals.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class ShabKeMisheTilarPlayListener implements View.OnClickListener {

     final AlbumsMain albums;

     ShabKeMisheTilarPlayListener(AlbumsMain main) {
          this.albums = main;
     }

     @Override public void onClick(View view) {
          // Called before openAudio on every click, whatever view fired it.
          albums.playSamples();
          ActivityLauncher.openAudio(
               albums,
               "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/"
                    + "Albums/Amir%20Tataloo%20-%20Jahannam%20320/Amir%20Tataloo%20-%20Shab"
                    + "%20Ke%20Mishe.mp3",
               AudioActivity.class);
     }
}
