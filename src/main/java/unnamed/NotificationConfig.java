package unnamed;

import co.ronash.pushe.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationConfig extends BundleMessage {

    public String title;

    public String message;

    public String group;

    public String expandedTitle;

    public String subtitle;

    public String largeIcon;

    public String color;

    public String sound;

    public String channelId;


    public String ticker;

    public Action payload;

    public DataMap extras;

    public String tag;

    public String ringtone;

    public int priority;

    public int ledOnMs;

    public int ledOffMs;

    public int vibrationMs;

    public String category;

    public boolean visible;

    public boolean autoCancel;

    public boolean ongoing;

    public boolean silent;

    public boolean persistent;

    public boolean dismissible;

    public List<ButtonInfo> buttons;

    @Override
    public final Message.Type getType() {
        return Message.Type.NOTIFICATION;
    }

    public static final class ButtonInfo {
        public Action action;
        int icon;
        public String intent;
        public int iconRes;
        public String text;
    }

    @Override
    public final DataMap toBundle() {
        DataMap baseBundle = super.toBundle();
        baseBundle.put(Constants.a(""), title);
        baseBundle.put(Constants.a(""), message);
        baseBundle.put(Constants.a(""), subtitle);
        baseBundle.put(Constants.a(""), expandedTitle);
        baseBundle.put(Constants.a(""), ticker);
        if (payload != null) {
            baseBundle.put(Constants.a(""), payload.toMap());
        }
        baseBundle.put(Constants.a(""), String.valueOf(priority));
        baseBundle.put(Constants.a(""), this.sound);
        baseBundle.put(Constants.a(""), channelId);
        baseBundle.put(Constants.a(""), color);
        baseBundle.put(Constants.a(""), String.valueOf(ledOnMs));
        baseBundle.put(Constants.a(""), String.valueOf(ledOffMs));
        baseBundle.put(Constants.a(""), String.valueOf(vibrationMs));
        baseBundle.put(Constants.a(""), String.valueOf(autoCancel));
        baseBundle.put(Constants.a(""), String.valueOf(silent));
        baseBundle.put(Constants.a(""), largeIcon);
        baseBundle.put(Constants.a(""), extras);
        baseBundle.put(Constants.a(""), String.valueOf(visible));
        baseBundle.put(Constants.a(""), ringtone);
        baseBundle.put(Constants.a(""), tag);

        if (buttons != null) {
            ArrayList<Object> buttonsBundle = new DataList();
            for (ButtonInfo buttonInfo : buttons) {
                DataMap buttonBundle = new DataMap();
                buttonBundle.putInt(Constants.a(""), buttonInfo.iconRes);
                buttonBundle.putInt(Constants.a(""), buttonInfo.icon);
                buttonBundle.put(Constants.a(""), buttonInfo.text);
                buttonBundle.put(Constants.a(""), buttonInfo.intent);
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
        public static final ActionType DEFAULT_TYPE = ActionType.APP;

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
                styleBundle.put(Constants.a(""),
                        baseBundle.getString(Constants.a(""), ""));
                styleBundle.put(Constants.a(""),
                        baseBundle.getString(Constants.a(""), ""));
                styleBundle.put(Constants.a(""),
                        baseBundle.getString(Constants.a(""), ""));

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
            NotificationConfig config = new NotificationConfig();
            MessageFactory.readCommonFields(config, bundle);
            config.title = bundle.getString(Constants.a(""), null);
            config.message = bundle.getString(Constants.a(""), null);
            config.subtitle = bundle.getString(Constants.a(""), null);
            config.expandedTitle = bundle.getString(Constants.a(""), null);
            config.ticker = bundle.getString(Constants.a(""), null);

            if (config.expandedTitle == null || config.expandedTitle.isEmpty()) {
                config.expandedTitle = config.message;
            }

            try {
                config.priority = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.priority = 2;
            }
            config.channelId = bundle.getString(Constants.a(""), null);
            config.sound = bundle.getString(Constants.a(""), null);
            config.color = bundle.getString(Constants.a(""), null);
            config.autoCancel = Boolean.parseBoolean(bundle.getString(Constants.a(""), ""));
            config.payload = parseStyle(bundle.getMap(Constants.a("")), bundle);
            try {
                config.ledOnMs = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.ledOnMs = 0;
            }
            try {
                config.ledOffMs = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.ledOffMs = 1000;
            }
            try {
                config.vibrationMs = Integer.parseInt(bundle.getString(Constants.a(""), null));
            } catch (NumberFormatException ignored) {
                config.vibrationMs = 500;
            }
            config.silent = Boolean.parseBoolean(bundle.getString(Constants.a(""), ""));
            config.largeIcon = bundle.getString(Constants.a(""), null);
            config.extras = bundle.getMap(Constants.a(""));
            config.visible = bundle.getBoolean(Constants.a(""), true);
            config.group = bundle.getString(Constants.a(""), null);
            config.persistent = bundle.getBoolean(Constants.a(""), false);
            config.ringtone = bundle.getString(Constants.a(""), null);
            config.ongoing = bundle.getBoolean(Constants.a(""), false);
            config.tag = bundle.getString(Constants.a(""), null);

            DataList buttons = bundle.getList(Constants.a(""));
            if (buttons != null) {
                config.buttons = ButtonParser.parseButtons(bundle, buttons);
                Collections.sort(config.buttons, new ButtonComparator(this));
            }
            config.category = bundle.getString(Constants.a(""), "");
            return config;
        }

        public static final class ButtonParser {
            public static List<ButtonInfo> parseButtons(DataMap message, DataList buttons) {
                List<ButtonInfo> buttonInfos = new ArrayList<>();
                for (int i = 0; i < buttons.size(); i++) {
                    DataMap buttonBundle = buttons.getMap(i);
                    ButtonInfo buttonInfo = new ButtonInfo();
                    buttonInfo.text = buttonBundle.getString(Constants.a(""), null);
                    buttonInfo.icon = buttonBundle.getInt(Constants.a(""), 0);
                    buttonInfo.iconRes = buttonBundle.getInt(Constants.a(""), 0);
                    buttonInfo.intent = buttonBundle.getString(Constants.a(""), null);
                    buttonInfo.action = Creator.parseStyle(buttonBundle.getMap(Constants.a("")), message);

                    // Buttons without both intent and text are skipped
                    if ((buttonInfo.intent != null && !buttonInfo.intent.isEmpty()) ||
                            (buttonInfo.text != null && !buttonInfo.text.isEmpty())) {
                        buttonInfos.add(buttonInfo);
                    }
                }
                return buttonInfos;
            }
        }
    }

}
