// Stand-in for com.victor:lib's RotateLoading (a spinning-arcs loading view, served by no
// registry): a plain indeterminate ProgressBar. start() shows it spinning, stop() hides it.
package com.victor.loading.rotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class RotateLoading extends ProgressBar {
  public RotateLoading(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
    setVisibility(View.INVISIBLE);
  }

  /** Shows the view and starts spinning. */
  public void start() {
    setVisibility(View.VISIBLE);
  }

  /** Stops spinning and hides the view. */
  public void stop() {
    setVisibility(View.INVISIBLE);
  }
}
