// Stand-in for the Pushe push SDK's co.ronash.pushe.Constants (not served by any registry).
// The SDK's a(String) turns its hidden strings into keys; this stand-in hands its argument back
// unchanged, with no decoding.
package co.ronash.pushe;

public final class Constants {
    private Constants() {
    }

    public static String a(String value) {
        return value;
    }
}
