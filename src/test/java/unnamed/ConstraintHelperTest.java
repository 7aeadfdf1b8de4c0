package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstraintHelperTest {

    static LayoutWidget widget(WidgetContainer parent, int width) {
        LayoutWidget widget = new LayoutWidget();
        widget.parent = parent;
        widget.setWidth(width);
        return widget;
    }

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
        connect(b.leftAnchor, a.rightAnchor, 0);
        connect(b.rightAnchor, parent.rightAnchor, 0);
        a.nextChainWidget[0] = b;
        parent.updateResolutionNodes();
        a.updateResolutionNodes();
        b.updateResolutionNodes();
        ChainInfo chain = new ChainInfo();
        chain.firstWidget = chain.firstVisibleWidget = chain.headWidget = a;
        chain.lastWidget = chain.lastVisibleWidget = b;
        SolverSystem system = new SolverSystem();
        SolverSystem.metrics = new SolverMetrics();

        assertTrue(ConstraintHelper.createChain(parent, system, 0, 0, chain));
        // 200 free pixels in three equal gaps
        assertEquals(67, system.createObjectVariable(a.leftAnchor).value);
        assertEquals(117, system.createObjectVariable(a.rightAnchor).value);
        assertEquals(183, system.createObjectVariable(b.leftAnchor).value);
        assertEquals(233, system.createObjectVariable(b.rightAnchor).value);
        assertEquals(2, SolverSystem.metrics.chainResolutions);
        SolverSystem.metrics = null;
    }
}
