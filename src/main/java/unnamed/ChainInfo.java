package unnamed;

/**
 * A chain of widgets in one orientation: its ends, its first and last visible widgets, the head
 * that carries the chain style, its match-constraint widgets and their total weight.
 */
public class ChainInfo {

    LayoutWidget firstWidget;
    LayoutWidget lastWidget;
    LayoutWidget firstVisibleWidget;
    LayoutWidget lastVisibleWidget;
    LayoutWidget headWidget;
    LayoutWidget firstMatchConstraintWidget;
    LayoutWidget lastMatchConstraintWidget;
    float totalWeight;
}
