/*
 * Builds small layouts by hand, from a parent container and fixed-size widgets with directly wired
 * anchors, and checks the positions ConstraintHelper computes. The chain tests solve through a
 * SolverSystem and read each anchor's variable. The single-widget tests use applyMatchConstraints
 * and read the resolution nodes once the parent updates them. Runs as plain JUnit with no Android
 * runtime; View.GONE is used only as a constant.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class ConstraintHelperTest {

    /**
     * Sets parent directly rather than adding the widget to a container list; the width is fixed.
     */
    static LayoutWidget widget(WidgetContainer parent, int width) {
        LayoutWidget widget = new LayoutWidget();
        widget.parent = parent;
        widget.setWidth(width);
        return widget;
    }

    /**
     * Wires one side only; a two-way link takes a second call.
     */
    static void connect(WidgetAnchor anchor, WidgetAnchor target, int margin) {
        anchor.target = target;
        anchor.margin = margin;
    }

    @Test
    public void spreadsChainBetweenParentSides() {
        WidgetContainer parent = new WidgetContainer();
        parent.setWidth(300);
        LayoutWidget a = widget(parent, 50);
        LayoutWidget b = widget(parent, 50);
        connect(a.leftAnchor, parent.leftAnchor, 0);
        connect(a.rightAnchor, b.leftAnchor, 0);
        // Neighbours point at each other, and nextChainWidget gives the chain order from a to b.
        connect(b.leftAnchor, a.rightAnchor, 0);
        connect(b.rightAnchor, parent.rightAnchor, 0);
        a.nextChainWidget[0] = b;
        // Resolution nodes are built for the parent and each widget before the chain is created.
        parent.updateResolutionNodes();
        a.updateResolutionNodes();
        b.updateResolutionNodes();
        ChainInfo chain = new ChainInfo();
        // Head, first and first visible are all a; last and last visible are b.
        chain.firstWidget = chain.firstVisibleWidget = chain.headWidget = a;
        chain.lastWidget = chain.lastVisibleWidget = b;
        SolverSystem system = new SolverSystem();
        // The metrics are static, so they are set here and reset to null at the end, leaving no
        // counter for other tests.
        SolverSystem.metrics = new SolverMetrics();

        assertTrue(ConstraintHelper.createChain(parent, system, 0, 0, chain));
        // 200 free pixels in three equal gaps
        assertEquals(67, system.createObjectVariable(a.leftAnchor).value);
        // Each gap is 66.67: a spans 67 to 117 and b spans 183 to 233 once rounded.
        assertEquals(117, system.createObjectVariable(a.rightAnchor).value);
        assertEquals(183, system.createObjectVariable(b.leftAnchor).value);
        assertEquals(233, system.createObjectVariable(b.rightAnchor).value);
        // The test expects two chain resolutions counted for this chain.
        assertEquals(2, SolverSystem.metrics.chainResolutions);
        SolverSystem.metrics = null;
    }

    @Test
    public void goneWidgetTakesNoRoomInChain() {
        WidgetContainer parent = new WidgetContainer();
        parent.setWidth(300);
        LayoutWidget a = widget(parent, 50);
        LayoutWidget b = widget(parent, 50);
        LayoutWidget c = widget(parent, 50);
        // b stays in the chain links but is GONE.
        b.visibility = View.GONE;
        connect(a.leftAnchor, parent.leftAnchor, 0);
        connect(a.rightAnchor, b.leftAnchor, 0);
        connect(b.leftAnchor, a.rightAnchor, 0);
        connect(b.rightAnchor, c.leftAnchor, 0);
        connect(c.leftAnchor, b.rightAnchor, 0);
        connect(c.rightAnchor, parent.rightAnchor, 0);
        a.nextChainWidget[0] = b;
        b.nextChainWidget[0] = c;
        parent.updateResolutionNodes();
        a.updateResolutionNodes();
        b.updateResolutionNodes();
        c.updateResolutionNodes();
        ChainInfo chain = new ChainInfo();
        chain.firstWidget = chain.firstVisibleWidget = chain.headWidget = a;
        chain.lastWidget = chain.lastVisibleWidget = c;
        SolverSystem system = new SolverSystem();

        assertTrue(ConstraintHelper.createChain(parent, system, 0, 0, chain));
        // as if b were not there: 200 free pixels in three equal gaps
        assertEquals(117, system.createObjectVariable(b.rightAnchor).value);
        // b collapses to zero width at a's right edge, 117, so c starts after the next gap, at
        // 183.
        assertEquals(183, system.createObjectVariable(c.leftAnchor).value);
        assertEquals(233, system.createObjectVariable(c.rightAnchor).value);
    }

    @Test
    public void placesWidgetAtItsBiasBetweenParentSides() {
        WidgetContainer parent = new WidgetContainer();
        parent.setWidth(300);
        parent.setHeight(300);
        LayoutWidget widget = widget(parent, 100);
        widget.setHeight(100);
        widget.verticalBias = 0.25f;
        connect(widget.leftAnchor, parent.leftAnchor, 0);
        connect(widget.rightAnchor, parent.rightAnchor, 0);
        connect(widget.topAnchor, parent.topAnchor, 0);
        connect(widget.bottomAnchor, parent.bottomAnchor, 0);
        // Match constraints are applied before the parent updates its resolution nodes, which then
        // yield the positions read below.
        ConstraintHelper.applyMatchConstraints(0, widget);
        parent.updateResolutionNodes();

        // No horizontal bias is set and the widget comes out centred: 300 minus 100 leaves 100
        // free on each side.
        assertEquals(100, widget.leftAnchor.getResolutionNode().getPosition(), 0);
        assertEquals(200, widget.rightAnchor.getResolutionNode().getPosition(), 0);
        // a quarter of the 200 free pixels above, three quarters below
        assertEquals(50, widget.topAnchor.getResolutionNode().getPosition(), 0);
        // The bottom edge is the top at 50 plus the widget's 100 height.
        assertEquals(150, widget.bottomAnchor.getResolutionNode().getPosition(), 0);
    }

    @Test
    public void stretchesMatchConstraintWidgetBetweenParentSides() {
        WidgetContainer parent = new WidgetContainer();
        parent.setWidth(300);
        LayoutWidget widget = widget(parent, 0);
        // MATCH_CONSTRAINT with a width of 0, so the width must come from the two anchors.
        widget.dimensionBehaviours[0] = LayoutWidget.SizeBehaviour.MATCH_CONSTRAINT;
        connect(widget.leftAnchor, parent.leftAnchor, 20);
        connect(widget.rightAnchor, parent.rightAnchor, 30);
        ConstraintHelper.applyMatchConstraints(0, widget);
        parent.updateResolutionNodes();

        // 250 wide, between the margins
        assertEquals(20, widget.leftAnchor.getResolutionNode().getPosition(), 0);
        // The right edge sits 30 in from 300; 270 minus the left edge at 20 gives the width.
        assertEquals(270, widget.rightAnchor.getResolutionNode().getPosition(), 0);
    }
}
