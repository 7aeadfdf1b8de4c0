/*
 * Plain counters of solver work, read and written directly by other classes.
 */
package unnamed;

public class SolverMetrics {

    long unresolvedWidgets;
    long resolvedWidgets;
    long chainResolutions;
}
