/*
 * Each constant makes its own factory in the constructor. The lambda captures this, so every
 * Action it creates carries the constant that built it.
 */
package unnamed;

/** Kinds of notification action; those that show the message get its fields copied in. */
public enum ActionType {
    APP(false),
    DIALOG(true);

    public final boolean needsMessageData;
    public final ActionFactory factory;

    ActionType(boolean needsMessageData) {
        this.needsMessageData = needsMessageData;
        this.factory = data -> new Action(this, data);
    }

    /** The type of that name, in any case, or null when there is none. */
    public static ActionType fromName(String name) {
        for (ActionType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
