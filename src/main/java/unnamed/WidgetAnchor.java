/*
 * Each anchor holds its owner, side, target and margin, plus one AnchorNode created with it.
 * getResolutionNode always returns that same node.
 */
package unnamed;

import android.view.View;

/**
 * One side (0 left, 1 right, 2 top, 3 bottom, 4 baseline) of a widget, connected to a target
 * anchor at a margin.
 */
public class WidgetAnchor {

    final LayoutWidget owner;
    final int side;
    WidgetAnchor target;
    int margin;
    SolverVariable solverVariable;

    private final AnchorNode resolutionNode = new AnchorNode(this);

    WidgetAnchor(LayoutWidget owner, int side) {
        this.owner = owner;
        this.side = side;
    }

    AnchorNode getResolutionNode() {
        return resolutionNode;
    }

    /**
     * A gone widget keeps no margins.
     */
    int getMargin() {
        return owner.getVisibility() == View.GONE ? 0 : margin;
    }
}
