/*
 * Each click calls playSamples on the stored AlbumsMain screen and then opens AudioActivity from
 * it for one fixed MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class KhabamNemibarehPlayListener implements View.OnClickListener {

     final AlbumsMain albums;

     KhabamNemibarehPlayListener(AlbumsMain main) {
          this.albums = main;
     }

     @Override public void onClick(View view) {
          albums.playSamples();
          // The two literals form one constant address; the clicked view plays no part.
          ActivityLauncher.openAudio(
               albums,
               "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/"
                    + "Albums/Tatality/Amir-Tataloo-Khabam-Nemibareh.mp3",
               AudioActivity.class);
     }
}
