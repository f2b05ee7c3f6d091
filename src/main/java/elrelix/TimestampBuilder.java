package elrelix;

/**
 * Protobuf builder whose seconds and nanos setters call copyOnWrite before writing into the
 * wrapped message instance.
 */
public final class TimestampBuilder extends com.google.protobuf.h implements ProviderBase {
    public final void setNanos2(int nanos) {
        copyOnWrite();
        ((com.google.protobuf.r) this.instance).setNanos(nanos);
    }

    public final void setSeconds2(long seconds) {
        copyOnWrite();
        ((com.google.protobuf.r) this.instance).setSeconds(seconds);
    }

    public TimestampBuilder(com.google.protobuf.k defaultInstance) {
        super(defaultInstance);
    }
}
