/*
 * Editable text view that reruns JustifyHelper.justify after each measure pass and, once a layout
 * exists, after each text change. Three buffers of 512 slots are allocated per instance and reused
 * on every call. Scrolling is handled by ScrollingMovementMethod.
 */
package me.miritix.libs.justify;

import android.content.Context;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class JustifiedEditText extends AppCompatEditText implements JustifyHelper.Justifiable {

    private boolean justifying = false;
    private int[] lineStarts;
    private int[] lineWidths;
    private JustifyHelper.JustifyLine[] lineInfos;

    public JustifiedEditText ( Context context, AttributeSet attrs ) {
        super(context, attrs);
        lineStarts = new int[512];
        lineWidths = new int[512];
        lineInfos = new JustifyHelper.JustifyLine[512];
        super.setMovementMethod(new ScrollingMovementMethod());
    }

    public JustifiedEditText ( Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        lineStarts = new int[512];
        lineWidths = new int[512];
        lineInfos = new JustifyHelper.JustifyLine[512];
        super.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Fixed value of 10 handed to JustifyHelper through the Justifiable interface.
     */
    @Override
    public float getMaxProportion() {
        return 10;
    }

    @Override
    public TextView getTextView() {
        // JustifyHelper works on this view through the interface.
        return this;
    }

    @Override
    protected void onMeasure ( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Justifying may trigger another measure pass; avoid re-entering
        if ( !justifying ) {
            // The finally block clears the flag even if justify throws, so later measures still
            // justify.
            justifying = true;
            try {
                JustifyHelper.justify(this, lineStarts, lineWidths, lineInfos);
            } finally {
                justifying = false;
            }
        }
    }

    @Override
    protected void onTextChanged ( CharSequence text, int start, int lengthBefore, int lengthAfter ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Layout layout = getLayout();
        // getLayout is null before the first layout, so text set during inflation is justified at
        // the next measure instead.
        if ( layout != null ) {
            JustifyHelper.justify(this, lineStarts, lineWidths, lineInfos);
        }
    }

}
