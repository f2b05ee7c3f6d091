package elrelix

/**
 * Google Play faturalandırma bağlantısının durumu.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    ERROR
}
