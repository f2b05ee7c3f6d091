package elrelix

/**
 * Life of a remote action: PENDING until the dependent runs it (EXECUTED or FAILED) or its time
 * runs out (EXPIRED).
 */
enum class RemoteActionStatus {
    PENDING,
    EXECUTED,
    FAILED,
    EXPIRED,
}
