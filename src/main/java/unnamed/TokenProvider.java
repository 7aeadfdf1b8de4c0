/*
 * Implementations return the current push token.
 */
package unnamed;

/** Gives the push token that a RegisterRequest carries. */
public interface TokenProvider {
    String getToken();
}
