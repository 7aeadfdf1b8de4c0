/*
 * Holds one int, written by SolverSystem.addEquality; it starts at 0.
 */
package unnamed;

/**
 * A variable of the solver system, with the value it was fixed at.
 */
public class SolverVariable {

    int value;
}
