/*
 * Models a notification message and converts it to and from a DataMap bundle. toBundle writes
 * fields on top of the base message bundle, turning numbers and booleans into strings and nesting
 * button and action maps; Creator.fromBundle reads them back with defaults for missing or
 * malformed values. Actions, both the main payload and those of buttons, are built by parseStyle,
 * which picks an ActionType from a style map and, for types that need message data, copies
 * notification fields from the whole message into that map before passing it to the type's
 * factory. Buttons are parsed, dropped when they have neither icon name nor text, and sorted with
 * ButtonComparator.
 */
package unnamed;

import co.ronash.pushe.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationConfig extends BundleMessage {

    public String title;

    public String message;

    public String backgroundImageUrl;

    public String bigText;

    public String subtitle;

    public String ticker;

    public String bigIconUrl;

    public String largeIconUrl;

    public String bigPictureUrl;


    public String summaryText;

    public Action payload;

    public DataMap extras;

    public String channelId;

    public String smallIconName;

    public int priority;

    public int ledColor;

    public int ledOnMs;

    public int ledOffMs;

    public String sound;

    public boolean visible;

    public boolean usePusheIcon;

    public boolean ongoing;

    public boolean silent;

    public boolean persistent;

    public boolean dismissible;

    public List<ButtonInfo> buttons;

    @Override
    public final Message.Type getType() {
        return Message.Type.NOTIFICATION;
    }

    /**
     * Parsed data for one button; order is package-private and written to and read from the bundle
     * as an int.
     */
    public static final class ButtonInfo {
        public Action action;
        int order;
        public String iconName;
        public int iconRes;
        public String text;
    }

    @Override
    public final DataMap toBundle() {
        // Starting from the superclass bundle keeps the common message fields alongside the
        // notification-specific ones.
        DataMap baseBundle = super.toBundle();
        baseBundle.put(Constants.a(""), title);
        baseBundle.put(Constants.a(""), message);
        baseBundle.put(Constants.a(""), subtitle);
        baseBundle.put(Constants.a(""), bigText);
        baseBundle.put(Constants.a(""), summaryText);
        // payload is written only when present; reading back a bundle without it gives a null
        // action through parseStyle's null check.
        if (payload != null) {
            baseBundle.put(Constants.a(""), payload.toMap());
        }
        // Numbers and booleans are stored as strings, matching fromBundle, which turns them back
        // with Integer.parseInt and Boolean.parseBoolean.
        baseBundle.put(Constants.a(""), String.valueOf(priority));
        baseBundle.put(Constants.a(""), this.largeIconUrl);
        baseBundle.put(Constants.a(""), bigPictureUrl);
        baseBundle.put(Constants.a(""), bigIconUrl);
        baseBundle.put(Constants.a(""), String.valueOf(ledColor));
        baseBundle.put(Constants.a(""), String.valueOf(ledOnMs));
        baseBundle.put(Constants.a(""), String.valueOf(ledOffMs));
        baseBundle.put(Constants.a(""), String.valueOf(usePusheIcon));
        baseBundle.put(Constants.a(""), String.valueOf(silent));
        baseBundle.put(Constants.a(""), ticker);
        baseBundle.put(Constants.a(""), extras);
        baseBundle.put(Constants.a(""), String.valueOf(visible));
        baseBundle.put(Constants.a(""), smallIconName);
        baseBundle.put(Constants.a(""), channelId);

        // Each button becomes its own map inside a DataList; a null buttons list writes no entry,
        // while an empty list writes an empty DataList.
        if (buttons != null) {
            ArrayList<Object> buttonsBundle = new DataList();
            for (ButtonInfo buttonInfo : buttons) {
                DataMap buttonBundle = new DataMap();
                buttonBundle.putInt(Constants.a(""), buttonInfo.iconRes);
                buttonBundle.putInt(Constants.a(""), buttonInfo.order);
                buttonBundle.put(Constants.a(""), buttonInfo.text);
                buttonBundle.put(Constants.a(""), buttonInfo.iconName);
                if (buttonInfo.action != null) {
                    buttonBundle.put(Constants.a(""), buttonInfo.action.toMap());
                }
                buttonsBundle.add(buttonBundle);
            }
            baseBundle.put(Constants.a(""), buttonsBundle);
        }
        return baseBundle;
    }

    public static final class Creator extends MessageFactory {
        /**
         * Used when the style map's type name gives null from ActionType.fromName, for example
         * when it is missing.
         */
        public static final ActionType DEFAULT_TYPE = ActionType.APP;

        /**
         * Returns a new list without the buttons whose action is of DIALOG type; buttons with no
         * action map, or whose type name gives null, are kept. A null list gives null. It is used
         * when building a DIALOG action, so that action's buttons never include another dialog
         * action.
         */
        private static DataList filterDialogs(DataList buttons) {
            if (buttons == null) {
                return null;
            }
            DataList filteredButtons = new DataList();
            for (int i = 0; i < buttons.size(); i++) {
                DataMap buttonBundle = buttons.getMap(i);
                DataMap actionBundle = buttonBundle.getMap(Constants.a(""));
                if (actionBundle == null || ActionType.fromName(actionBundle.getString(Constants.a(""), null)) != ActionType.DIALOG) {
                    filteredButtons.add(buttonBundle);
                }
            }
            return filteredButtons;
        }

        /**
         * Returns null for a missing style map. Otherwise the passed map is changed in place by
         * the copying below and then handed to the chosen type's factory, so callers see those
         * added entries afterwards.
         */
        private static Action parseStyle(DataMap styleBundle, DataMap baseBundle) {
            if (styleBundle == null) {
                return null;
            }
            ActionType type = ActionType.fromName(styleBundle.getString(Constants.a(""), null));
            if (type == null) {
                type = DEFAULT_TYPE;
            }

            // Action types that need the message content get the notification fields copied in
            if (type.needsMessageData) {
                // The values copied in either branch are null when the message lacks them.
                if (baseBundle.getString(Constants.a(""), null) != null &&
                        baseBundle.getString(Constants.a(""), null) != null) {
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                } else {
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                    styleBundle.put(Constants.a(""),
                            baseBundle.getString(Constants.a(""), null));
                }
                // These three copied values default to an empty string instead of null.
                styleBundle.put(Constants.a(""),
                        baseBundle.getString(Constants.a(""), ""));
                styleBundle.put(Constants.a(""),
                        baseBundle.getString(Constants.a(""), ""));
                styleBundle.put(Constants.a(""),
                        baseBundle.getString(Constants.a(""), ""));

                // A DIALOG action gets its button list through filterDialogs; other types get the
                // list unchanged, which may be null.
                if (type == ActionType.DIALOG) {
                    if (baseBundle.getList(Constants.a("")) != null) {
                        styleBundle.put(Constants.a(""), filterDialogs(baseBundle.getList(Constants.a(""))));
                    } else {
                        styleBundle.put(Constants.a(""), filterDialogs(baseBundle.getList(Constants.a(""))));
                    }
                } else {
                    styleBundle.put(Constants.a(""), baseBundle.getList(Constants.a("")));
                }
            }
            return type.factory.create(styleBundle);
        }

        @Override
        public final Message fromBundle(DataMap bundle) {
            // Common message fields are filled by readCommonFields before the
            // notification-specific ones.
            NotificationConfig config = new NotificationConfig();
            MessageFactory.readCommonFields(config, bundle);
            config.title = bundle.getString(Constants.a(""), null);
            config.message = bundle.getString(Constants.a(""), null);
            config.subtitle = bundle.getString(Constants.a(""), null);
            config.bigText = bundle.getString(Constants.a(""), null);
            config.summaryText = bundle.getString(Constants.a(""), null);

            // Missing or empty big text falls back to the message; for example a bundle with
            // message "Hi" and no big text gives bigText "Hi".
            if (config.bigText == null || config.bigText.isEmpty()) {
                config.bigText = config.message;
            }

            // Integer.parseInt throws NumberFormatException for null as well as for malformed
            // text, so a missing priority also ends at the default of 2.
            try {
                config.priority = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.priority = 2;
            }
            config.bigPictureUrl = bundle.getString(Constants.a(""), null);
            config.largeIconUrl = bundle.getString(Constants.a(""), null);
            config.bigIconUrl = bundle.getString(Constants.a(""), null);
            config.usePusheIcon = Boolean.parseBoolean(bundle.getString(Constants.a(""), ""));
            // The whole bundle is passed so action types that need message data can copy the
            // notification fields from it.
            config.payload = parseStyle(bundle.getMap(Constants.a("")), bundle);
            // The LED values follow the same pattern: a missing or malformed value gives color 0,
            // on time 1000 ms and off time 500 ms.
            try {
                config.ledColor = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.ledColor = 0;
            }
            try {
                config.ledOnMs = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.ledOnMs = 1000;
            }
            try {
                config.ledOffMs = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.ledOffMs = 500;
            }
            config.silent = Boolean.parseBoolean(bundle.getString(Constants.a(""), ""));
            config.ticker = bundle.getString(Constants.a(""), null);
            config.extras = bundle.getMap(Constants.a(""));
            // visible defaults to true, while persistent and ongoing default to false when absent.
            config.visible = bundle.getBoolean(Constants.a(""), true);
            config.backgroundImageUrl = bundle.getString(Constants.a(""), null);
            config.persistent = bundle.getBoolean(Constants.a(""), false);
            config.smallIconName = bundle.getString(Constants.a(""), null);
            config.ongoing = bundle.getBoolean(Constants.a(""), false);
            config.channelId = bundle.getString(Constants.a(""), null);

            DataList buttons = bundle.getList(Constants.a(""));
            if (buttons != null) {
                // Collections.sort is stable and sorts in place, so buttons that compare equal
                // keep their order from the bundle.
                config.buttons = ButtonParser.parseButtons(bundle, buttons);
                Collections.sort(config.buttons, new ButtonComparator(this));
            }
            // sound defaults to an empty string rather than null.
            config.sound = bundle.getString(Constants.a(""), "");
            return config;
        }

        public static final class ButtonParser {
            /**
             * Builds ButtonInfo objects in list order; each action is parsed against the whole
             * message, so message-dependent action types receive the notification fields too.
             */
            public static List<ButtonInfo> parseButtons(DataMap message, DataList buttons) {
                List<ButtonInfo> buttonInfos = new ArrayList<>();
                for (int i = 0; i < buttons.size(); i++) {
                    DataMap buttonBundle = buttons.getMap(i);
                    ButtonInfo buttonInfo = new ButtonInfo();
                    buttonInfo.text = buttonBundle.getString(Constants.a(""), null);
                    buttonInfo.order = buttonBundle.getInt(Constants.a(""), 0);
                    buttonInfo.iconRes = buttonBundle.getInt(Constants.a(""), 0);
                    buttonInfo.iconName = buttonBundle.getString(Constants.a(""), null);
                    // The action is parsed before the visibility check, so the style map of a
                    // button that is later dropped is still changed by parseStyle.
                    buttonInfo.action = Creator.parseStyle(buttonBundle.getMap(Constants.a("")), message);

                    // Buttons without both icon name and text are skipped
                    if ((buttonInfo.iconName != null && !buttonInfo.iconName.isEmpty()) ||
                            (buttonInfo.text != null && !buttonInfo.text.isEmpty())) {
                        buttonInfos.add(buttonInfo);
                    }
                }
                return buttonInfos;
            }
        }
    }

}
