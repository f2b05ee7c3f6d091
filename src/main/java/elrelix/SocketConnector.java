/*
 * Closeable source of ConnectionTransport objects, each opened to a socket address with the given
 * options and listener.
 */
package elrelix;

import java.io.Closeable;
import java.net.SocketAddress;

public interface SocketConnector extends Closeable {
    ConnectionTransport connect(SocketAddress socketAddress, ConnectOptions channelPeer, LoggerBridgeHandler serverListener);
}
