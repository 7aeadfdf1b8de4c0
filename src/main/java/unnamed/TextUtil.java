/*
 * isEmpty treats null and a zero-length string alike; a string of blanks is not empty.
 */
package unnamed;

final class TextUtil {
    private TextUtil() {
    }

    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
