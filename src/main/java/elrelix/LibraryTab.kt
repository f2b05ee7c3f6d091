package elrelix

/** Tab of the security library screen. */
enum class LibraryTab {
    CATEGORIES
}
