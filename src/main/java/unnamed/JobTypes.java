/*
 * Integer constants for job types; STANDARD is 0.
 */
package unnamed;

/** The job types of push tasks. */
public final class JobTypes {
    public static final int STANDARD = 0;

    private JobTypes() {
    }
}
