/*
 * Lays the view's text out with natural line breaks at its content width, using a StaticLayout
 * built from a copy with the Stretch spans removed. For each line that does not end a paragraph,
 * it picks a horizontal scale for the line's spaces so the line almost fills the width. It then
 * marks each of those spaces with a Stretch span. The caller supplies reusable buffers for line
 * starts, widths and JustifyLine records, and lines beyond the shortest buffer stay unjustified.
 * justify reads the measured width, so it must run after measuring; the changed spans cause
 * another layout pass, which the unchanged check ends.
 */
package me.miritix.libs.justify;

import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

/**
 * Justifies a view's text by widening the spaces of every line that does not end a paragraph, so
 * the line fills the view's width. The text must be Spannable: both justified views keep it so
 * (an Editable, or the Spannable that a movement method makes of it).
 */
public class JustifyHelper {

    /**
     * Implemented by the justified views, to give justify the view and the cap on space widening.
     */
    public interface Justifiable {
        TextView getTextView();

        /** The most a space may be widened, as a multiple of its own width. */
        float getMaxProportion();
    }

    /**
     * One line's stretch: where its text ends, trailing spaces left out, and the horizontal scale
     * given to its spaces (1 for a line left as it is).
     */
    public static class JustifyLine {
        /**
         * Exclusive index where the line's text ends; spaces from lineStarts[i] up to here are the
         * ones stretched.
         */
        int end;
        float scale;
    }

    /**
     * Lays the text of the view out justified, up to as many lines as the buffers hold. Spans are
     * changed only when the result differs from the last one, so the layout pass it causes ends.
     */
    public static void justify(Justifiable justifiable, int[] lineStarts, int[] lineWidths, JustifyLine[] lineInfos) {
        TextView textView = justifiable.getTextView();
        CharSequence text = textView.getText();
        // Content width leaves out compound drawables and padding; before the first measure it is
        // 0 or less, and nothing is done.
        int width = textView.getMeasuredWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if ( !(text instanceof Spannable) || width <= 0 )
            return;
        Spannable spannable = (Spannable) text;
        // Lines are broken greedily: an optimal breaker would move words once the spaces widen.
        // The change drops the view's layout, so a new pass is asked for once this one is over.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && textView.getBreakStrategy() != Layout.BREAK_STRATEGY_SIMPLE ) {
            textView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            textView.post(textView::requestLayout);
        }

        // The natural line breaks come from a copy of the text without the stretched spaces.
        SpannableStringBuilder plain = new SpannableStringBuilder(text);
        // Without removing the old Stretch spans, lines would be measured already widened, extra
        // would come out near zero, and the scales would shrink on each pass.
        for ( Stretch span : plain.getSpans(0, plain.length(), Stretch.class) )
            plain.removeSpan(span);
        Layout layout = naturalLayout(textView, plain, width);
        int lines = Math.min(layout.getLineCount(), Math.min(lineStarts.length, Math.min(lineWidths.length, lineInfos.length)));
        for ( int i = 0; i < lines; i++ ) {
            lineStarts[i] = layout.getLineStart(i);
            lineWidths[i] = (int) Math.ceil(layout.getLineWidth(i));
        }

        TextPaint probe = new TextPaint(textView.getPaint());
        float spaceWidth = probe.measureText(" ");
        int stretched = 0;
        boolean unchanged = true;
        for ( int i = 0; i < lines; i++ ) {
            JustifyLine line = lineInfos[i] == null ? (lineInfos[i] = new JustifyLine()) : lineInfos[i];
            int end = layout.getLineEnd(i);
            line.scale = 1;
            // The last line of the text and of each paragraph keeps its natural width.
            boolean last = i == layout.getLineCount() - 1 || text.charAt(end - 1) == '\n';
            // Trailing whitespace is dropped, so a space at a line break is neither counted nor
            // widened; a line of only whitespace ends at its start.
            while ( end > lineStarts[i] && Character.isWhitespace(text.charAt(end - 1)) )
                end--;
            line.end = end;
            int spaces = countSpaces(text, lineStarts[i], end);
            // One pixel is kept free, so the widened line still fits on its own line.
            float extra = width - lineWidths[i] - 1;
            if ( last || spaces == 0 || extra <= 0 || spaceWidth <= 0 )
                continue;
            // scaleFor returns 1 when the cap is 1 or less, or when no fitting scale is found;
            // such a line is left natural.
            line.scale = scaleFor(probe, spaceWidth + extra / spaces, justifiable.getMaxProportion());
            if ( line.scale == 1 )
                continue;
            for ( int c = lineStarts[i]; c < end; c++ ) {
                if ( text.charAt(c) != ' ' )
                    continue;
                stretched++;
                Stretch[] at = spannable.getSpans(c, c + 1, Stretch.class);
                // unchanged stays true only if every space to widen already has exactly one
                // Stretch span, starting on it, with the same scale. The count check below also
                // rules out spans on spaces that are no longer widened.
                unchanged &= at.length == 1 && spannable.getSpanStart(at[0]) == c && at[0].scale == line.scale;
            }
        }
        Stretch[] old = spannable.getSpans(0, spannable.length(), Stretch.class);
        // Returning here sets no spans, which would otherwise ask for another layout and call
        // justify again without end.
        if ( unchanged && old.length == stretched )
            return;

        for ( Stretch span : old )
            spannable.removeSpan(span);
        for ( int i = 0; i < lines; i++ ) {
            if ( lineInfos[i].scale == 1 )
                continue;
            for ( int c = lineStarts[i]; c < lineInfos[i].end; c++ ) {
                if ( text.charAt(c) == ' ' )
                    spannable.setSpan(new Stretch(lineInfos[i].scale), c, c + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The largest scale, up to max, at which a space is no wider than target. A scaled space may
     * be wider than its width times the scale (advances can be rounded), so the scale is measured.
     */
    private static float scaleFor(TextPaint probe, float target, float max) {
        // probe is shared with justify's own measuring, so its scale is put back after each trial
        // measure.
        float base = probe.getTextScaleX();
        float scale = Math.min(target / probe.measureText(" "), max);
        // Example: target 15 and a 6 px space give scale 2.5; if the scaled space measures 15.5,
        // the scale becomes 2.5 × 15/15.5 ≈ 2.42 and is tried again. After 8 tries, or once the
        // scale falls to 1 or less, the result is 1.
        for ( int i = 0; i < 8 && scale > 1; i++ ) {
            probe.setTextScaleX(base * scale);
            float width = probe.measureText(" ");
            probe.setTextScaleX(base);
            if ( width <= target )
                return scale;
            scale *= target / width;
        }
        return 1;
    }

    private static int countSpaces(CharSequence text, int start, int end) {
        int count = 0;
        for ( int c = start; c < end; c++ ) {
            if ( text.charAt(c) == ' ' )
                count++;
        }
        return count;
    }

    /**
     * Copies the view's line spacing and font padding, and on API 23 and later its hyphenation,
     * together with the same simple breaking that justify sets on the view, so these breaks match
     * the view's own.
     */
    @SuppressWarnings("deprecation")
    private static Layout naturalLayout(TextView textView, CharSequence text, int width) {
        TextPaint paint = textView.getPaint();
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                    .setIncludePad(textView.getIncludeFontPadding())
                    .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                    .setHyphenationFrequency(textView.getHyphenationFrequency())
                    .build();
        }
        // Before API 23 the older constructor is used, which takes no break strategy.
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
    }

    /**
     * Widens one space by a horizontal scale. Not parcelable, so copied text does not carry it.
     */
    private static final class Stretch extends MetricAffectingSpan {
        /**
         * Multiplies whatever scale the paint already has, so it combines with scaling from other
         * spans.
         */
        final float scale;

        Stretch(float scale) {
            this.scale = scale;
        }

        /**
         * Both measuring and drawing are scaled, so the wider advance is laid out and painted
         * alike.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTextScaleX(paint.getTextScaleX() * scale);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTextScaleX(paint.getTextScaleX() * scale);
        }
    }
}
