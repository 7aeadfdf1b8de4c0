package unnamed;

/** Something that happened, handed to EventListeners. */
public interface Event {
}
