package elrelix;

/**
 * Marks the start of one family channel's setup in GuardianFcmService.
 */
public abstract class ChannelSetupOutline {

    // Opens one channel's setup; it configures nothing by itself.
    public static void prepare() {
    }
}
