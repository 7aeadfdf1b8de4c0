package unnamed;

/**
 * Logger that drops every verbose, debug, info and error call without any effect and answers false
 * to isLoggable.
 */
final class NoOpLogger implements Logger {
    @Override
    public void verbose(String message, Object... args) {
    }

    @Override
    public void error(Throwable t, String message, Object... args) {
    }

    @Override
    public void debug(String message, Object... args) {
    }

    @Override
    public void info(String message, Object... args) {
    }

    @Override
    public boolean isLoggable() {
        return false;
    }
}
