package elrelix;

import android.app.NotificationChannel;

/**
 * Marks the start and end of one notification channel's setup in NotificationHelper.
 */
public abstract class ChannelSetup {

    // Opens one channel's setup; it configures nothing by itself.
    public static void begin() {
    }

    // Quiet channels (VPN, trusted callers, daily summary) show no launcher badge.
    public static void finish(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
