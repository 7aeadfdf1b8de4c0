/*
 * After the base update, pins left and top to 0 and right and bottom to the width and height,
 * passing null as the first argument. A 300x500 container resolves them at 0, 300, 0 and 500.
 */
package unnamed;

/**
 * The widget that holds the others; its own sides are resolved at 0 and at its size, so that
 * the widgets connected to them can be placed.
 */
public class WidgetContainer extends LayoutWidget {

    @Override
    void updateResolutionNodes() {
        super.updateResolutionNodes();
        leftAnchor.getResolutionNode().resolve(null, 0);
        rightAnchor.getResolutionNode().resolve(null, getWidth());
        topAnchor.getResolutionNode().resolve(null, 0);
        bottomAnchor.getResolutionNode().resolve(null, getHeight());
    }
}
