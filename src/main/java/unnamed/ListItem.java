/*
 * Immutable row holding the text its adapter shows.
 */
package unnamed;

/**
 * One row of a RecyclerConfig's list.
 */
public class ListItem {

    private final String text;

    public ListItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
