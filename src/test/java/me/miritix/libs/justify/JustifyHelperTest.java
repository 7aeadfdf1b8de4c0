/*
 * Checks that JustifiedTextView and JustifiedEditText stretch every line of a paragraph to the
 * view's width except its last line, and that they do it again when the width changes. Both views
 * hold the same two-paragraph text in a vertical LinearLayout. After each layout pass, the test
 * compares each line's laid-out width with the natural width of its trimmed characters. Lines from
 * the end of the first paragraph onward must carry no MetricAffectingSpan.
 */
package me.miritix.libs.justify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.MetricAffectingSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustifyHelperTest {
    /**
     * The first paragraph is long enough to wrap at both widths, and the second is short and ends
     * the text.
     */
    private static final String TEXT = "One two three four five six seven eight nine ten eleven twelve thirteen fourteen "
            + "fifteen sixteen seventeen eighteen nineteen twenty twenty-one.\nShort last paragraph.";

    @Test
    public void justifiedViewsFillEveryLineButParagraphEndsAtEachWidth() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView[] views = {
                new JustifiedTextView(activity, Robolectric.buildAttributeSet().build()),
                new JustifiedEditText(activity, Robolectric.buildAttributeSet().build())};
        for (TextView view : views) {
            view.setText(TEXT);
            column.addView(view);
        }
        activity.setContentView(column);

        // laid out at 400, then again at 310: a new width justifies the lines anew
        for (int viewWidth : new int[] {400, 310}) {
            for (TextView view : views)
                view.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Runs the layout pass that the new layout params request.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (TextView view : views) {
                String name = view.getClass().getSimpleName();
                Layout layout = view.getLayout();
                // Compound padding is subtracted, so this is the widest a line may be.
                float width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
                int paragraphEnd = layout.getLineForOffset(TEXT.indexOf('\n'));
                assertTrue(name, paragraphEnd >= 2);
                Spanned text = (Spanned) view.getText();
                for (int line = 0; line < layout.getLineCount(); line++) {
                    int start = layout.getLineStart(line), end = layout.getLineEnd(line);
                    // trim drops the space at the wrap point, so natural is the width of the words
                    // alone.
                    float natural = Layout.getDesiredWidth(TEXT.substring(start, end).trim(), view.getPaint());
                    float justified = layout.getLineWidth(line);
                    // A justified line must be more than 5 px wider than its words but no wider
                    // than the usable width. For example, a line whose words measure 250 must lay
                    // out wider than 255.
                    if (line < paragraphEnd)
                        assertTrue(name + " line " + line, justified > natural + 5 && justified <= width);
                    else // the ends of paragraphs keep their spaces as they are
                        assertEquals(name + " line " + line, 0, text.getSpans(start, end, MetricAffectingSpan.class).length);
                }
            }
        }
    }
}
