/*
 * Protobuf-lite builder for a location message. Each setter calls copyOnWrite first so the change
 * lands on the builder's own copy of the message.
 */
package elrelix;

import com.google.protobuf.GeneratedMessageLite;

public final class LocationBuilder extends GeneratedMessageLite.Builder implements ProviderBase {
    public final void setLatitude2(double d) {
        copyOnWrite();
        ((LocationProto) this.instance).setLatitude(d);
    }

    public final void setLongitude2(double d) {
        copyOnWrite();
        ((LocationProto) this.instance).setLongitude(d);
    }

    public LocationBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
