/*
 * Each ActionType's factory implements this with a lambda that wraps the data in an Action of that
 * type.
 */
package unnamed;

/** Makes the Action of one ActionType from its data. */
public interface ActionFactory {
    Action create(DataMap data);
}
