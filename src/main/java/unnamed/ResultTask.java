package unnamed;

/** A task whose result is reported to a ResultListener. */
public interface ResultTask {
}
