package elrelix

/** Result tab of the app scanner: every scanned app, or only those rated medium risk or above. */
enum class ScanFilter {
    ALL,
    THREATS
}
