/*
 * A one-constant enum; ANDROID is its only value.
 */
package unnamed;

public enum Platform {
    ANDROID
}
