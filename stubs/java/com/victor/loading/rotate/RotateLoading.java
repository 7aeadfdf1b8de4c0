// Stand-in for com.victor:lib's RotateLoading (a spinning-arcs loading view, served by no
// registry): a plain indeterminate ProgressBar. a() shows it spinning, b() stops and hides it.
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
  public void a() {
    setVisibility(View.VISIBLE);
  }

  /** Stops spinning and hides the view. */
  public void b() {
    setVisibility(View.INVISIBLE);
  }
}
