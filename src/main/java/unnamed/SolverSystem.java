/*
 * Maps each layout object to its SolverVariable by identity, and fixes a variable by assigning its
 * value.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The system that holds one variable per layout object; an equality fixes a variable's value.
 */
public class SolverSystem {

    /**
     * Counters of the work done; null when not counting.
     */
    static SolverMetrics metrics;

    /**
     * An IdentityHashMap, so two equal but distinct objects still get separate variables.
     */
    private final Map<Object, SolverVariable> variables = new IdentityHashMap<>();

    /**
     * The variable of this object, the same one on every call.
     */
    SolverVariable createObjectVariable(Object object) {
        SolverVariable variable = variables.get(object);
        if (variable == null) {
            variable = new SolverVariable();
            variables.put(object, variable);
        }
        return variable;
    }

    /**
     * Sets the value directly; a later equality on the same variable replaces it.
     */
    void addEquality(SolverVariable variable, int value) {
        variable.value = value;
    }
}
