/*
 * Shows the playback screen for the audio playlist that AudioPlayerService plays. onCreate starts
 * the service with the requested uri. onResume binds to it, and AudioServiceConnection then hands
 * the service's player to the control view and registers an AudioPlayerListener. onPause detaches
 * both and unbinds. The player lives in the service, so leaving this screen does not stop
 * playback.
 */
package me.miritix.libs.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Util;
import com.victor.loading.rotate.RotateLoading;

import eu.solrodex.tataloo.R;


public class AudioActivity extends Activity {
  AudioPlayerService service;
  RotateLoading loadingView;

  ExoPlayer player;

  PlayerControlView playerControl;
  private LinearLayout textContainer;
  private AppCompatTextView sampleTitleView;
  private AppCompatTextView sampleDescView;
  private AppCompatImageView coverView;

  /**
   * Uri requested at launch. A non-empty value makes playback start as soon as the service
   * connects. AudioServiceConnection clears it after that, so later resumes reconnect without
   * restarting playback.
   */
  String uri = "";
  Player.Listener playerListener;
  private ServiceConnection serviceConnection = new AudioServiceConnection(this);

  final void startPlayerService() {
    Util.startForegroundService(this, new Intent(this, AudioPlayerService.class));
  }

  final void updateSample(Sample sample) {
    if(sample == null) return;

    // The text block is hidden only when both title and description are empty strings; either one
    // being non-empty shows it.
    textContainer.setVisibility(sample.title.equals("") && sample.description.equals("") ? View.GONE : View.VISIBLE);
    sampleTitleView.setText(sample.title);
    sampleDescView.setText(sample.description);
    // The default cover resource is shown as transparent here, so only samples with their own
    // cover show an image on screen.
    if(sample.coverResId == R.drawable.audio_cover) coverView.setImageResource(android.R.color.transparent);
    else coverView.setImageResource(sample.coverResId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set content view
    setContentView(R.layout.activity_audio);

    // Read media uri and startup parameters
    Intent startupIntent = getIntent();
    if(startupIntent.hasExtra("uri")) {
      uri = startupIntent.getStringExtra("uri");
    }
    Intent intent = new Intent(this, AudioPlayerService.class);
    intent.putExtra("uri", uri);
    // Starting the service, not just binding to it, keeps it running after onPause unbinds. The
    // service then seeks to the sample whose uri matches this extra.
    Util.startForegroundService(this, intent);

    // Load views and bind properties and listeners
    playerControl = findViewById(R.id.audio_controller);
    playerControl.findViewById(R.id.exo_play).setOnClickListener(new PlayClickListener(this));
    loadingView = findViewById(R.id.loading);

    textContainer = findViewById(R.id.text_container);
    sampleTitleView = findViewById(R.id.sampletitle);
    sampleDescView = findViewById(R.id.sampledesc);
    coverView = findViewById(R.id.cover);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Detach from the media player
    if(player != null) {
      // Listener and control are detached before unbinding so the service's player, which outlives
      // this activity, stops calling into its views.
      player.removeListener(playerListener);
      playerControl.setPlayer(null);
    }

    // Release service
    unbindService(serviceConnection);

  }

  @Override
  protected void onResume() {
    super.onResume();
    bindService(new Intent(this, AudioPlayerService.class),
        serviceConnection, Context.BIND_AUTO_CREATE);
  }
}
