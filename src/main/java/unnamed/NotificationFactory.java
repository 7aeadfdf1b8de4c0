/*
 * Builds an Android Notification from a NotificationConfig. build() creates a channel-aware
 * builder and attaches content and delete PendingIntents that start a task service. It then
 * applies either a custom background layout or plain title and text, an optional expanded style,
 * icons, lights, action buttons, sound, ongoing flag, channel and priority. Images are downloaded
 * synchronously through ImageDownloader. A null bitmap aborts the build with
 * NotificationException, while a SecurityException around the big-style and large-icon downloads
 * is only logged and that image is skipped.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import co.ronash.pushe.Constants;
import co.ronash.pushe.R;

import com.google.firebase.DataControllerService;

public final class NotificationFactory extends BaseNotificationTask {
  /**
   * All three are set once in the constructor; messageId is written as a string into every task
   * intent built here.
   */
  private NotificationConfig data;
  private Context context;
  private int messageId;
  
  public NotificationFactory(Context context, NotificationConfig data, int messageId) {
    this.context = context;
    this.data = data;
    this.messageId = messageId;
  }
  
  /**
   * Builds the task intent for a tap on the body or on a button. The action's JSON is added only
   * when an action exists, next to the message id, the notification id, a constant entry and the
   * icon value, which is null for a body tap. The intent is created through TaskManager for task
   * class c and passed to DataControllerService before being returned.
   */
  private Intent createTaskIntent(PushTarget action, String iconRes) {
    JsonMap params = new JsonMap();
    if (action != null) {
      params.put(Constants.a(""), action.toJson());
    }
    params.put(Constants.a(""), String.valueOf(messageId));
    params.put(Constants.a(""), data.notificationId);
    params.put(Constants.a(""), Constants.a(""));
    params.put(Constants.a(""), iconRes);
    Intent intent = TaskManager.forContext(context).create(co.ronash.pushe.task.tasks.c.class, params);
    DataControllerService.c(context);
    DataControllerService.b(intent);
    return intent;
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void addActions(Notification.Builder builder) {
    if (data.buttons != null) {
      for (NotificationConfig.ButtonInfo button : data.buttons) {
        // getIdentifier returns 0 when no drawable matches, so an unknown name falls back to
        // ic_empty, which itself gives 0 if the app lacks that drawable.
        int iconRes = ResourceLookup.resolve(context, button.iconName);
        if (iconRes == 0) {
          iconRes = context.getResources().getIdentifier("ic_empty", "drawable", context.getPackageName());
        }
        PendingIntent intent = PendingIntent.getService(
                context,
                RequestCodeGenerator.generate(),
                createTaskIntent(button.action, String.valueOf(button.iconRes)),
                PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(iconRes, button.text, intent);
      }
    }
  }
  
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private Notification.Style createBigPictureStyle() throws NotificationException {
    Notification.BigPictureStyle bigPicStyle = new Notification.BigPictureStyle();
    if (data.subtitle != null && !data.subtitle.isEmpty()) {
      bigPicStyle.setBigContentTitle(data.subtitle);
    }
    if (data.summaryText != null && !data.summaryText.isEmpty()) {
      bigPicStyle.setSummaryText(data.summaryText);
    }
    // Each download is independent: a null bitmap throws NotificationException out of build(),
    // while a SecurityException is logged and the style is kept without that image.
    if (data.bigIconUrl != null && !data.bigIconUrl.isEmpty()) {
      try {
        Bitmap bigIcon = ImageDownloader.download(data.bigIconUrl);
        if (bigIcon != null) {
          bigPicStyle.bigLargeIcon(bigIcon);
        } else {
          throw new NotificationException("Downloading ".concat("pushe_custom_notification big icon failed"));
        }
      } catch (SecurityException ex) {
        Log.w("Pushe", "Could not download icon, probably due to missing INTERNET permission", ex);
      }
    }
    if (data.bigPictureUrl != null && !data.bigPictureUrl.isEmpty()) {
      try {
        Bitmap bigPicture = ImageDownloader.download(data.bigPictureUrl);
        if (bigPicture != null) {
          bigPicStyle.bigPicture(bigPicture);
          return bigPicStyle;
        } else {
          throw new NotificationException("Downloading ".concat("pushe_custom_notification image failed"));
        }
      } catch (SecurityException ex) {
        Log.w("Pushe", "Could not download image, probably due to missing INTERNET permission", ex);
      }
    }
    return bigPicStyle;
  }
  
  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final Notification build() throws NotificationException {
    Notification.Builder builder;
    // From API 26 a builder needs a channel: a non-empty channelId is used, else a constant
    // default id, and setChannelId below repeats the same choice.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (data.channelId != null && !data.channelId.isEmpty()) {
        builder = new Notification.Builder(context, data.channelId);
      } else {
        builder = new Notification.Builder(context, Constants.a(""));
      }
    } else {
      builder = new Notification.Builder(context);
    }
    // A body tap runs the payload action; FLAG_UPDATE_CURRENT replaces the extras of a matching
    // existing PendingIntent.
    PendingIntent contentIntent = PendingIntent.getService(
            context,
            RequestCodeGenerator.generate(),
            createTaskIntent(data.payload, null),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // Dismissal carries the same ids and constant entry as createTaskIntent, but no action or icon
    // entry, and bypasses DataControllerService.
    JsonMap json = new JsonMap();
    json.put(Constants.a(""), String.valueOf(messageId));
    json.put(Constants.a(""), data.notificationId);
    json.put(Constants.a(""), Constants.a(""));
    PendingIntent deleteIntent = PendingIntent.getService(
            context,
            RequestCodeGenerator.generate(),
            TaskManager.forContext(context).create(co.ronash.pushe.task.tasks.c.class, json),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    builder.setContentIntent(contentIntent).setDeleteIntent(deleteIntent);
    boolean hasBackgroundImage;
    if (data.backgroundImageUrl != null && !data.backgroundImageUrl.isEmpty()) {
      hasBackgroundImage = true;
    } else {
      hasBackgroundImage = false;
    }
    // A background image switches to the custom RemoteViews layout, so title and message are set
    // only in the else branch; a SecurityException from this download is not caught here.
    if (hasBackgroundImage) {
      RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.pushe_custom_notification);
      Bitmap backgroundImage = ImageDownloader.download(data.backgroundImageUrl);
      if (backgroundImage != null) {
        contentView.setImageViewBitmap(R.id.pushe_notif_bkgrnd_image, backgroundImage);
      } else {
        throw new NotificationException("Downloading ".concat("pushe_custom_notification big icon failed"));
      }
      builder.setContent(contentView);
    } else {
      builder.setContentTitle(data.title);
      builder.setContentText(data.message);
    }

    if (data.ticker != null && !data.ticker.isEmpty()) {
      builder.setTicker(data.ticker);
    }

    Notification.Style style = null;
    // A big picture takes precedence. Otherwise a subtitle or big text alone is enough for
    // BigTextStyle, which fills the missing part from title or message; e.g. empty subtitle and
    // bigText "Long body" give title data.title and text "Long body".
    if (data.bigPictureUrl != null && !data.bigPictureUrl.isEmpty()) {
      style = createBigPictureStyle();
    } else if ((data.subtitle != null && !data.subtitle.isEmpty()) || (data.bigText != null && !data.bigText.isEmpty())) {
      Notification.BigTextStyle textStyle = new Notification.BigTextStyle();
      style = textStyle;
      textStyle.setBigContentTitle(data.subtitle != null && !data.subtitle.isEmpty() ? data.subtitle : data.title);
      textStyle.bigText(data.bigText != null && !data.bigText.isEmpty() ? data.bigText : data.message);
      if (data.summaryText != null && !data.summaryText.isEmpty()) {
        textStyle.setSummaryText(data.summaryText);
      }
    }
    if (style != null) {
      builder.setStyle(style);
    }
    
    boolean hasLargeIcon = data.largeIconUrl != null && !data.largeIconUrl.isEmpty();
    if (data.usePusheIcon) {
      builder.setSmallIcon(R.drawable.ic_pushe);
    } else {
      int resourceIdentifier = 0;
      
      if (data.smallIconName != null && !data.smallIconName.isEmpty()) {
        // Dashes and spaces become underscores, e.g. "bell-icon big" becomes "bell_icon_big"; if
        // no such drawable exists, this branch sets no small icon.
        String iconName = data.smallIconName.replaceAll("[- ]", "_");
        String resource = "".concat(iconName);
        resourceIdentifier = context.getResources().getIdentifier(resource, "drawable", context.getPackageName());
        if (resourceIdentifier > 0) {
          builder.setSmallIcon(resourceIdentifier);
        }
      } else {
        // Without a name, ic_silhouette is used only from Lollipop on and only if it exists;
        // otherwise the app's own icon from ApplicationInfo is used.
        boolean limitToLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        String resourceName = "ic_silhouette";
        String type = "drawable";
        String packageName = context.getPackageName();
        resourceIdentifier = context.getResources().getIdentifier(
                resourceName,
                type,
                packageName
        );
        if (limitToLollipop && resourceIdentifier > 0) {
          builder.setSmallIcon(resourceIdentifier);
        } else {
          resourceIdentifier = context.getApplicationInfo().icon;
          builder.setSmallIcon(resourceIdentifier);
        }
      }
    }
    
    try {
      if (hasLargeIcon) {
        Bitmap largeIcon = ImageDownloader.download(data.largeIconUrl);
        if (largeIcon != null) {
          builder.setLargeIcon(largeIcon);
        } else {
          throw new NotificationException("Downloading ".concat("pushe_custom_notification large image icon failed"));
        }
      }
    } catch (SecurityException ex) {
      Log.w("Pushe", "Could not retrieve icon, probably due to missing INTERNET permission", ex);
    }
    
    // A ledColor of 0 means no lights, and ledOnMs and ledOffMs are then ignored.
    if (data.ledColor != 0) {
      builder.setLights(data.ledColor, data.ledOnMs, data.ledOffMs);
    }
    
    addActions(builder);
    
    // Any non-empty sound value selects the system default notification sound; the value itself is
    // never used as a URI.
    if (!TextUtil.isEmpty(data.sound)) {
      builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
    }
    
    builder.setOngoing(data.persistent);
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (data.channelId != null && !data.channelId.isEmpty()) {
        builder.setChannelId(data.channelId);
      } else {
        builder.setChannelId(Constants.a(""));
      }
    }
    
    // Maps 0, 1, -1 and -2 to default, high, low and min; any other value, such as 2 or -3, falls
    // through to PRIORITY_MAX.
    switch (data.priority) {
      case 0: {
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        break;
      }
      case 1: {
        builder.setPriority(Notification.PRIORITY_HIGH);
        break;
      }
      case -1: {
        builder.setPriority(Notification.PRIORITY_LOW);
        break;
      }
      case -2: {
        builder.setPriority(Notification.PRIORITY_MIN);
        break;
      }
      default: {
        builder.setPriority(Notification.PRIORITY_MAX);
      }
    }
    
    return builder.build();
  }
}
