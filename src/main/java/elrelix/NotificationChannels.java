/*
 * Builds and configures the Android notification channels. Each create method returns a channel
 * with a fixed ID, a Turkish user-visible name and an importance level. The describe, light,
 * badge, vibration and Do Not Disturb helpers then change an existing channel. Callers build a
 * channel, apply the helpers they need, and register it with NotificationManager. Channel IDs must
 * stay stable, because the system keys stored user settings by ID. Once a channel is registered,
 * code can no longer change its importance; only the user can.
 */
package elrelix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.text.StaticLayout;

/**
 * Notification Channel configurations.
 */
public abstract class NotificationChannels {

    /**
     * IMPORTANCE_HIGH lets the system play sound and show heads-up notifications; the alerts,
     * threats, calls, SMS and panic channels all use this level.
     */
    public static NotificationChannel createAlertsChannel() {
        return new NotificationChannel(
                "elrelix_alerts",
                "Elrelix Güvenlik Uyarıları",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    /**
     * IMPORTANCE_LOW shows notifications without sound; the summary channel shares this level.
     */
    public static NotificationChannel createVpnChannel() {
        return new NotificationChannel(
                "elrelix_vpn",
                "VPN Durumu",
                NotificationManager.IMPORTANCE_LOW
        );
    }

    public static NotificationChannel createThreatsChannel() {
        return new NotificationChannel(
                "elrelix_threats",
                "Tehdit Uyarıları",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createCallsChannel() {
        return new NotificationChannel(
                "elrelix_calls",
                "Arama Uyarıları",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createSummaryChannel() {
        // Low importance, like the VPN channel; describeDailySummary can supply its description.
        return new NotificationChannel(
                "elrelix_summary",
                "",
                NotificationManager.IMPORTANCE_LOW
        );
    }

    public static NotificationChannel createTrustedCallersChannel() {
        // IMPORTANCE_DEFAULT plays sound but shows no heads-up pop-up, a level between the high
        // alert channels and the low status ones.
        return new NotificationChannel(
                "elrelix_trusted",
                "Doğrulanmış Arayanlar",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    // Channel configuration helpers
    public static void describeVpnChannel(NotificationChannel channel) {
        // A description reaches the system only when the channel is passed to
        // createNotificationChannel, either before first registration or on re-registration with
        // the same ID.
        channel.setDescription("VPN koruma servisi durumu");
    }

    public static void disableVibration(NotificationChannel channel) {
        // Vibration settings apply only before the channel is first registered; the system ignores
        // later changes to an existing channel.
        channel.enableVibration(false);
    }

    public static void describeSecurityAlerts(NotificationChannel channel) {
        channel.setDescription("Elrelix güvenlik uyarıları ve phishing tespitleri");
    }

    public static NotificationChannel createSmsChannel() {
        return new NotificationChannel(
                "elrelix_sms",
                "SMS Uyarıları",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createPanicButtonChannel() {
        // Uses the same ID that getPanicButtonChannel looks up, so the two strings must stay
        // identical.
        return new NotificationChannel(
                "elrelix_panic_button",
                "Panik Butonu",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getPanicButtonChannel(NotificationManager manager) {
        // Reads back the registered panic channel by ID; NotificationManager returns null if no
        // channel with that ID has been created yet.
        return manager.getNotificationChannel("elrelix_panic_button");
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
        // Sets text justification on a StaticLayout builder rather than on a channel; mode is one
        // of the platform justification constants, such as none or inter-word.
        builder.setJustificationMode(mode);
    }

    public static void describeDailySummary(NotificationChannel channel) {
        channel.setDescription("Günlük koruma özeti ve istatistikler");
    }

    public static void describeSuspiciousCalls(NotificationChannel channel) {
        channel.setDescription("Şüpheli arama ve doğrulanmış arayan bildirimleri");
    }

    public static void describeSuspiciousSms(NotificationChannel channel) {
        channel.setDescription("Şüpheli SMS ve karantina bildirimleri");
    }

    public static void describePanicButton(NotificationChannel channel) {
        channel.setDescription("Yaşlı koruma profili için panik butonu bildirimi");
    }

    public static void describeProtectionStatus(NotificationChannel channel) {
        channel.setDescription("Elrelix koruma durumu bildirimi");
    }

    public static void enableBadge(NotificationChannel channel) {
        // Lets the launcher show a badge for this channel's notifications; like vibration, this
        // applies only before the channel is registered.
        channel.setShowBadge(true);
    }

    public static void applyYellowLight(NotificationChannel channel) {
        // The light color is used only when lights are enabled on the channel through
        // enableLights(true).
        channel.setLightColor(Color.YELLOW);
    }

    public static void applyGreenLight(NotificationChannel channel) {
        channel.setLightColor(Color.GREEN);
    }

    public static void applyRedLight(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void enableBypassDnd(NotificationChannel channel) {
        // Asks that notifications on this channel may interrupt the user in Do Not Disturb mode.
        channel.setBypassDnd(true);
    }

    public static void applyBlueLight(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void describeCallerIdDisplay(NotificationChannel channel) {
        channel.setDescription("Banka ve resmi kurum aramalarında kurum adı gösterimi");
    }
}
