package unnamed;

/**
 * The width or height of a widget, as a node that anchor positions can depend on.
 */
public class DimensionNode extends PositionNode {
}
