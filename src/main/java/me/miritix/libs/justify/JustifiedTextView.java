/*
 * Text view that justifies its text through JustifyHelper like JustifiedEditText, but skips
 * measure passes that change nothing. It remembers the typeface, size, horizontal scale, fake-bold
 * flag and width of the last justify run from onMeasure and reruns only when one differs. Text
 * changes always rerun once a layout exists, without touching that cache. Links respond to taps
 * unless a movement method was already set.
 */
package me.miritix.libs.justify;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifiedTextView extends AppCompatTextView implements JustifyHelper.Justifiable {

    private boolean justifying = false;
    private Typeface lastTypeface = null;
    private float lastTextSize = 0F;
    private float lastTextScaleX = 0F;
    private boolean lastFakeBold = false;
    /**
     * Starting at zero means the first measure with any real width differs and triggers a justify.
     */
    private int lastWidth = 0;
    private int[] lineStarts;
    private int[] lineWidths;
    private JustifyHelper.JustifyLine[] lineInfos;

    public JustifiedTextView ( Context context, AttributeSet attrs ) {
        super(context, attrs);
        lineStarts = new int[512];
        lineWidths = new int[512];
        lineInfos = new JustifyHelper.JustifyLine[512];
        // A movement method set from XML or a style is kept; otherwise LinkMovementMethod makes
        // link spans respond to taps.
        if (getMovementMethod() == null) {
            super.setMovementMethod(new LinkMovementMethod());
        }
    }

    public JustifiedTextView ( Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        lineStarts = new int[512];
        lineWidths = new int[512];
        lineInfos = new JustifyHelper.JustifyLine[512];
        if (getMovementMethod() == null) {
            super.setMovementMethod(new LinkMovementMethod());
        }
    }

    @Override
    public float getMaxProportion() {
        return 10;
    }

    @Override
    public TextView getTextView() {
        return this;
    }

    @Override
    protected void onMeasure ( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if ( !justifying ) {
            Typeface typeface = getTypeface();
            float size = getTextSize();
            float scaleX = getTextScaleX();
            boolean fakeBold = getPaint().isFakeBoldText();
            // This is the size in the width spec, not the measured width; after a change from 1080
            // to 1920 it reruns, while a second pass at 1920 with the same style skips.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Only re-justify when the text style or the available width has changed
            if ( lastTypeface != typeface || lastTextSize != size || lastTextScaleX != scaleX || lastFakeBold != fakeBold || width != lastWidth ) {
                // Justifies only at a nonzero measured width. The typeface is compared by reference.
                if ( width > 0 ) {
                    // The cache is written before justify runs, so a failed justify is not retried
                    // until something changes.
                    lastTypeface = typeface;
                    lastTextSize = size;
                    lastTextScaleX = scaleX;
                    lastFakeBold = fakeBold;
                    lastWidth = width;
                    justifying = true;
                    try {
                        JustifyHelper.justify(this, lineStarts, lineWidths, lineInfos);
                    } finally {
                        justifying = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onTextChanged ( CharSequence text, int start, int lengthBefore, int lengthAfter ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Layout layout = getLayout();
        if ( layout != null ) {
            // This path leaves the cached style and width untouched, so the next measure still
            // compares against the last measure-driven justify.
            JustifyHelper.justify(this, lineStarts, lineWidths, lineInfos);
        }
    }

}
