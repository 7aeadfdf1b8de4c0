/*
 * Event listener that ignores every event, shared through a lazily created singleton.
 */
package unnamed;

public class NoopListener implements EventListener {
    private static NoopListener instance;

    @Override
    public void onEvent(Event event) {}

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized NoopListener getInstance() {
        if (instance == null) {
            instance = new NoopListener();
        }
        return instance;
    }
}
