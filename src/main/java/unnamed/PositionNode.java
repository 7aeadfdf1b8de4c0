/*
 * Holds a layout value's state, its resolved offset and the AnchorNode list that addDependent
 * appends to, in call order, duplicates kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value of the layout that is resolved (state 1) once its offset is known, and the anchor
 * nodes that depend on it.
 */
public class PositionNode {

    int state;
    float resolvedOffset;
    final List<AnchorNode> dependents = new ArrayList<>();

    void addDependent(AnchorNode node) {
        dependents.add(node);
    }
}
