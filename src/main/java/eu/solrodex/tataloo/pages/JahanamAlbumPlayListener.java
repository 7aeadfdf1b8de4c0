/*
 * Click handler for an AlbumsMain screen that calls its playSamples and then opens AudioActivity
 * from that screen for a fixed MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class JahanamAlbumPlayListener implements View.OnClickListener {

     final AlbumsMain albums;

     JahanamAlbumPlayListener(AlbumsMain main) {
          this.albums = main;
     }

     @Override public void onClick(View view) {
          // Called first, so it happens before the audio screen is requested on every click.
          albums.playSamples();
          ActivityLauncher.openAudio(
               albums,
               "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/"
                    + "Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-Jahanam%5b128"
                    + "%5d.mp3",
               AudioActivity.class);
     }
}
