package elrelix

/**
 * What a guardian asks a dependent's phone to do with the number in the payload
 * ({"phoneNumber": ...}): the "Engelle" and "Güvenilir İşaretle" choices of a family alert.
 */
enum class RemoteActionType {
    BLOCK_NUMBER,
    MARK_TRUSTED,
}
