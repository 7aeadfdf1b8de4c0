package unnamed;

/** The channel used when the primary one cannot be. */
public interface FallbackChannel extends Channel {
}
