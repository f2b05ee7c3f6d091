/*
 * Static helpers that build and tune the three family-alert notification channels. Each
 * new…Channel method creates a channel with its id, user-visible name and importance. The
 * describe, vibration, Do Not Disturb and sound helpers then adjust a channel object. The app can
 * no longer change a channel's importance, sound or vibration once it has been created with
 * NotificationManager, so these settings have to be applied before that.
 */
package elrelix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Family alert channel configurations (critical, warning, info).
 */
public abstract class NotificationChannelOutline {

    /**
     * The id is the channel's key: notifications must be posted with this same string, and a
     * different id makes a separate channel.
     */
    public static NotificationChannel newCriticalChannel() {
        return new NotificationChannel(
                "elrelix_family_critical",
                "Aile Kritik Uyarıları",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel newWarningChannel() {
        return new NotificationChannel(
                "elrelix_family_warning",
                "Aile Uyarıları",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    /**
     * This is the only channel at IMPORTANCE_DEFAULT, so info alerts make sound but do not pop up
     * like the two IMPORTANCE_HIGH channels.
     */
    public static NotificationChannel newInfoChannel() {
        return new NotificationChannel(
                "elrelix_family_info",
                "Aile Bilgilendirmeleri",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static void describeCriticalChannel(NotificationChannel channel) {
        channel.setDescription("Aile üyelerinden gelen acil güvenlik uyarıları");
    }

    public static void describeWarningChannel(NotificationChannel channel) {
        channel.setDescription("Aile üyelerinden gelen şüpheli etkinlik uyarıları");
    }

    public static void describeInfoChannel(NotificationChannel channel) {
        channel.setDescription("Aile koruması bilgilendirme bildirimleri");
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    // Critical alerts pass Do Not Disturb and show in full on the lock screen.
    public static void configureCriticalExtras(NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows the full notification content on a locked screen, not a redacted
        // version.
        channel.setBypassDnd(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * USAGE_ALARM makes the sound play as an alarm, so its volume follows the alarm setting, not
     * the notification volume. Passing a null Uri gives the channel no sound.
     */
    public static void setChannelSound(NotificationChannel channel, Uri sound) {
        channel.setSound(sound, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
    }
}
