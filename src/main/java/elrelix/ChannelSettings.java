package elrelix;

import android.app.Notification;
import android.app.NotificationChannel;

/**
 * Settings shared by the alert channels of NotificationHelper.
 */
public abstract class ChannelSettings {

    public static void applyDefaults(NotificationChannel channel) {
        channel.setDescription("Phishing, dolandırıcılık ve zararlı içerik uyarıları");
    }

    // The light color itself is set afterwards, per channel.
    public static void applyVisibility(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
