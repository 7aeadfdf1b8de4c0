/*
 * Shows a pushed message as an activity with title, text, logo and an action button. onCreate
 * reads six strings from the intent extras, or from restored state, fills the views and attaches
 * DialogCloseListener and DialogActionListener. The logo view is re-enabled by EnableLogoRunnable
 * after 3000 ms. A SleepLoopRunnable thread runs until onDestroy interrupts it.
 */
package renvitix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.solrodex.tataloo.R;

public class H_Dialog extends Activity {

    Bitmap logoBitmap;
    TextView topView,titleView,descriptionView;
    ImageView logoView;
    Button downloadButton;
    Thread sleepyThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.h_activity_dialog);
        String strlink;
        String strtext;
        String strbtnname;
        String strtitr;
        String stricon;
        String strtype;

        // With no saved state the values come from the launching intent; if it has no extras all
        // six are null, so the texts show empty and the action button does nothing.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                strlink = null;
                strtext = null;
                strbtnname = null;
                strtitr = null;
                stricon = null;
                strtype = null;
            } else {
                strlink = extras.getString("strlink");
                strtext = extras.getString("strtext");
                strbtnname = extras.getString("strbtnname");
                strtitr = extras.getString("strtitr");
                stricon = extras.getString("stricon");
                strtype = extras.getString("strtype");
            }
        } else {
            // Restored values use the same keys because onSaveInstanceState copies the intent
            // extras into the bundle.
            strlink = (String) savedInstanceState.getSerializable("strlink");
            strtext = (String) savedInstanceState.getSerializable("strtext");
            strbtnname = (String) savedInstanceState.getSerializable("strbtnname");
            strtitr = (String) savedInstanceState.getSerializable("strtitr");
            stricon = (String) savedInstanceState.getSerializable("stricon");
            strtype = (String) savedInstanceState.getSerializable("strtype");
        }

        topView = findViewById(R.id.h_tv_dialog_top);
        titleView = findViewById(R.id.h_tv_dialog_title);
        descriptionView = findViewById(R.id.h_tv_dialog_description);
        logoView = findViewById(R.id.h_im_dialog_logo);
        downloadButton = findViewById(R.id.h_btn_dialog_download);

        View closeBtn = findViewById(R.id.h_btn_dialog_close);
        closeBtn.setOnClickListener(new DialogCloseListener(this));

        titleView.setText(strtitr);
        descriptionView.setText(strtext);
        // Lets a long description scroll inside its TextView.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        downloadButton.setText(strbtnname);

        new NetworkHelper.ImageLoadTask(logoView).execute(stricon);
        logoView.setImageBitmap(logoBitmap);

        // The Handler is bound to the main thread, so the runnable runs there; it holds this
        // activity until it fires, even after finish.
        new Handler().postDelayed(new EnableLogoRunnable(this), 3000);

        // The thread only sleeps in 20 ms steps; it keeps a reference to this activity until
        // interrupted.
        sleepyThread = new Thread(new SleepLoopRunnable(this));
        sleepyThread.start();

        downloadButton.setOnClickListener(new DialogActionListener(this,strtype,strlink));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the intent extras rather than current view state, so recreation rebuilds the same
        // dialog from the same strings.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            outState.putAll(extras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting makes SleepLoopRunnable return from its sleep loop and the thread end.
        sleepyThread.interrupt();
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
