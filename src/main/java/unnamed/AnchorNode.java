/*
 * Nodes of a dependency graph that fix widget anchor positions before the solver runs. The
 * dependsOn methods record a target and offset and register this node as a dependent of the
 * target. resolve fixes a node and pushes positions out to dependents whose inputs are ready.
 * getPosition sums offsets along the resolvedTarget chain, and addResolvedValue writes that
 * rounded position into the SolverSystem. A state of 1 marks a node as resolved.
 */
package unnamed;

/**
 * The position of one anchor: how it depends on another node (type 1 direct, 2 centred, 3 match
 * constraint, 4 chain), and once resolved, its offset from the node it was resolved against (none:
 * from the origin).
 */
public class AnchorNode extends PositionNode {

    final WidgetAnchor anchor;
    int type;
    AnchorNode target;
    float offset;
    AnchorNode resolvedTarget;
    AnchorNode opposite;
    float oppositeOffset;
    DimensionNode dimension;
    /**
     * The sign sets the direction: a direct dependent lands at the target's position plus offset
     * plus multiplier times the dimension's size.
     */
    int dimensionMultiplier;

    AnchorNode(WidgetAnchor anchor) {
        this.anchor = anchor;
    }

    void setType(int type) {
        this.type = type;
    }

    void dependsOn(AnchorNode node, int offset) {
        target = node;
        this.offset = offset;
        node.addDependent(this);
    }

    void dependsOnWithType(int type, AnchorNode node, int offset) {
        this.type = type;
        dependsOn(node, offset);
    }

    /**
     * Depends on node at multiplier times the dimension.
     */
    void dependsOnDimension(AnchorNode node, int multiplier, DimensionNode dimension) {
        // offset is zeroed so that only the dimension term adds distance.
        target = node;
        offset = 0;
        this.dimension = dimension;
        dimensionMultiplier = multiplier;
        node.addDependent(this);
    }

    void setOpposite(AnchorNode opposite, float offset) {
        this.opposite = opposite;
        oppositeOffset = offset;
    }

    /**
     * No dependent is registered here; the opposite is resolved alongside its partner in resolve.
     */
    void setOppositeDimension(AnchorNode opposite, int multiplier, DimensionNode dimension) {
        this.opposite = opposite;
        this.dimension = dimension;
        dimensionMultiplier = multiplier;
    }

    /**
     * Resolves this node, then the dependents that now have all they need: a direct one, or a centred
     * or match-constraint one together with its opposite once both their targets are resolved.
     */
    void resolve(AnchorNode target, float offset) {
        resolvedTarget = target;
        resolvedOffset = offset;
        state = 1;
        for (AnchorNode node : dependents) {
            if (node.state != 1 && node.type == 1 && node.target == this
                    && (node.dimension == null || node.dimension.state == 1)) {
                // The dependent shares this node's base and adds to its offset. Example: this node
                // resolved from the origin at 100, node.offset 8, multiplier 1, dimension 50 puts
                // the node at 158.
                float size = node.dimension == null ? 0 : node.dimensionMultiplier * node.dimension.resolvedOffset;
                node.resolve(target, offset + node.offset + size);
            } else if (node.state != 1 && (node.type == 2 || node.type == 3) && node.target == this
                    && node.opposite.target.state == 1 && (node.dimension == null || node.dimension.state == 1)) {
                // start and end are where the two sides' targets lie, each plus its own offset.
                float start = getPosition() + node.offset;
                float end = node.opposite.target.getPosition() + node.opposite.offset;
                // the opposite lies at this node's position less size (negative from the end side)
                float size = node.type == 3 ? start - end : node.oppositeOffset
                        + (node.dimension == null ? 0 : node.dimensionMultiplier * node.dimension.resolvedOffset);
                float bias = node.anchor.owner.getBias(node.anchor.side / 2);
                // Example type 2: start 0, end 200, size -50, bias 0.5, even side gives position
                // 75, and the opposite is placed at 125. For type 3, size is start − end, so the
                // position reduces to start and the opposite to end, filling the span.
                float position = start + (node.anchor.side % 2 == 0 ? bias : 1 - bias) * (end - start + size);
                // Resolved against no target, so both positions count from the origin.
                node.resolve(null, position);
                node.opposite.resolve(null, position - size);
            }
        }
    }

    /**
     * The resolved position, measured from the origin.
     */
    float getPosition() {
        // Walks the resolvedTarget chain recursively, so the cost grows with the chain's length.
        return resolvedOffset + (resolvedTarget == null ? 0 : resolvedTarget.getPosition());
    }

    /**
     * Fixes the anchor's variable in the system at the resolved position, rounded.
     */
    void addResolvedValue(SolverSystem system) {
        anchor.solverVariable = system.createObjectVariable(anchor);
        // Math.round on a float gives an int; 74.5 becomes 75.
        system.addEquality(anchor.solverVariable, Math.round(getPosition()));
    }
}
