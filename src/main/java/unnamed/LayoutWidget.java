/*
 * Holds one widget's geometry, size rules, anchors and chain links, and builds its resolution
 * nodes from them. updateResolutionNodes links the nodes of connected anchors and copies the
 * current size into the width and height nodes. Width and height read as zero while the widget is
 * gone, so every size read follows visibility.
 */
package unnamed;

import android.view.View;

/**
 * A widget of a constraint layout: its position and size, how its size is decided, its anchors
 * (left, right, top, bottom, baseline) and its place in chains.
 */
public class LayoutWidget {

    public enum SizeBehaviour {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    /**
     * The second argument is the side, 0 to 4 in left, right, top, bottom, baseline order;
     * updateResolutionNodes tests it for the end sides.
     */
    final WidgetAnchor leftAnchor = new WidgetAnchor(this, 0);
    final WidgetAnchor rightAnchor = new WidgetAnchor(this, 1);
    final WidgetAnchor topAnchor = new WidgetAnchor(this, 2);
    final WidgetAnchor bottomAnchor = new WidgetAnchor(this, 3);
    final WidgetAnchor baselineAnchor = new WidgetAnchor(this, 4);
    /**
     * Indexed by orientation * 2 for the start side and orientation * 2 + 1 for the end side.
     */
    final WidgetAnchor[] anchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor};

    /**
     * Index 0 is horizontal and 1 is vertical; both start FIXED, which marks the dimension nodes
     * resolved.
     */
    final SizeBehaviour[] dimensionBehaviours = {SizeBehaviour.FIXED, SizeBehaviour.FIXED};
    float dimensionRatio;
    int baselineDistance;
    int horizontalResolution;
    int verticalResolution;
    int horizontalChainStyle;
    int verticalChainStyle;
    int matchDefaultWidth;
    int matchMinWidth;
    int matchMaxWidth;
    int matchDefaultHeight;
    int matchMinHeight;
    int matchMaxHeight;
    final LayoutWidget[] nextChainWidget = new LayoutWidget[2];
    /**
     * The chain weight per orientation; -1 when none is set.
     */
    final float[] weights = {-1, -1};
    float horizontalBias = 0.5f;
    float verticalBias = 0.5f;
    /**
     * 8 is gone.
     */
    int visibility;
    LayoutWidget parent;

    private int width;
    private int height;
    private final DimensionNode resolutionWidth = new DimensionNode();
    private final DimensionNode resolutionHeight = new DimensionNode();

    /**
     * Links each connected anchor's node to its target's node at the margin (inwards from the
     * target), two anchors that target each other as a chain, and takes the current size into
     * the dimension nodes, resolved where the size is fixed.
     */
    void updateResolutionNodes() {
        for (WidgetAnchor anchor : anchors) {
            if (anchor.target == null) {
                continue;
            }
            AnchorNode node = anchor.getResolutionNode();
            AnchorNode targetNode = anchor.target.getResolutionNode();
            if (anchor.target.target == anchor) {
                node.type = 4;
                targetNode.type = 4;
            }
            int side = anchor.side;
            // End sides 1 and 3 take a negated margin: a right anchor with margin 16 depends on
            // its target at -16.
            node.dependsOn(targetNode, side == 1 || side == 3 ? -anchor.getMargin() : anchor.getMargin());
        }
        // getWidth is used rather than the field, so a gone widget gives its node 0.
        resolutionWidth.resolvedOffset = getWidth();
        // State 1 marks a fixed size as resolved; wrap, match-constraint and match-parent sizes
        // stay 0.
        resolutionWidth.state = dimensionBehaviours[0] == SizeBehaviour.FIXED ? 1 : 0;
        resolutionHeight.resolvedOffset = getHeight();
        resolutionHeight.state = dimensionBehaviours[1] == SizeBehaviour.FIXED ? 1 : 0;
    }

    int getVisibility() {
        return visibility;
    }

    DimensionNode getResolutionWidth() {
        return resolutionWidth;
    }

    DimensionNode getResolutionHeight() {
        return resolutionHeight;
    }

    int getWidth() {
        // View.GONE is 8; the stored width survives and returns when the widget is visible again.
        return visibility == View.GONE ? 0 : width;
    }

    int getHeight() {
        return visibility == View.GONE ? 0 : height;
    }

    void setWidth(int width) {
        this.width = width;
    }

    void setHeight(int height) {
        this.height = height;
    }

    LayoutWidget getParent() {
        return parent;
    }

    int getLength(int orientation) {
        return orientation == 0 ? getWidth() : getHeight();
    }

    void setHorizontalDimension(int left, int right) {
        // Stores only the span: left 10 and right 110 give width 100, and the position itself is
        // not kept.
        width = right - left;
    }

    void setVerticalDimension(int top, int bottom) {
        height = bottom - top;
    }

    float getBias(int orientation) {
        return orientation == 0 ? horizontalBias : verticalBias;
    }
}
