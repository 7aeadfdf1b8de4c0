package unnamed;

/** Log output of the push pieces. */
public interface Logger {
    void verbose(String message, Object... args);

    void error(Throwable t, String message, Object... args);

    void debug(String message, Object... args);

    void info(String message, Object... args);

    boolean isLoggable();
}
