/*
 * Resume, pause, start and stop callbacks for an object with a lifecycle.
 */
package unnamed;

public interface Lifecycle {
	void resume();

	void pause();

	void start();
	void stop();
}
