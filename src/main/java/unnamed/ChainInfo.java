/*
 * Plain mutable record of one chain; every field starts null or zero until code walking the chain
 * sets it.
 */
package unnamed;

/**
 * A chain of widgets in one orientation: its ends, its first and last visible widgets, the head
 * that carries the chain style, and the total weight of its match-constraint widgets.
 */
public class ChainInfo {

    LayoutWidget firstWidget;
    LayoutWidget lastWidget;
    LayoutWidget firstVisibleWidget;
    LayoutWidget lastVisibleWidget;
    LayoutWidget headWidget;
    float totalWeight;
}
