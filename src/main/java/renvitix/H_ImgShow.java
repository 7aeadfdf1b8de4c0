/*
 * Activity that shows an image fetched from the strimg extra. It has a close button that finishes
 * it and an action button whose listener gets the strtype and strlink extras. Back presses do
 * nothing, so the close button is the way out. ImgShowEnableRunnable is posted to run on the main
 * thread after 3000 ms, and a separate thread runs ImgShowSleepRunnable; that thread is
 * interrupted in onDestroy.
 */
package renvitix;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import eu.solrodex.tataloo.R;

public class H_ImgShow extends Activity {

    ImageView imageView;
    View button;
    Thread sleepyThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.h_activity_imgshow);
        Bundle extras = getIntent().getExtras();
        // An empty bundle stands in for missing extras, so the getString calls below return null
        // instead of throwing.
        if (extras == null)
            extras = new Bundle();
        String strlink = extras.getString("strlink");
        String strimg = extras.getString("strimg");
        String strtype = extras.getString("strtype");

        imageView = findViewById(R.id.h_im_imgshow_image);
        button = findViewById(R.id.h_btn_imgshow_action);

        findViewById(R.id.h_btn_imgshow_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads the image off the main thread; if loading fails, the view keeps whatever the
        // layout gave it.
        new NetworkHelper.ImageLoadTask(imageView).execute(strimg);

        new Handler().postDelayed(new ImgShowEnableRunnable(this), 3000);

        sleepyThread = new Thread(new ImgShowSleepRunnable(this));
        sleepyThread.start();

        button.setOnClickListener(new ImgActionListener(this, strtype, strlink));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sleepyThread.interrupt();
    }

    @Override
    public void onBackPressed() {
    }
}
