package elrelix

/** How demanding a library guide is; recommendations list easier guides first. */
enum class Difficulty {
    BEGINNER,
    INTERMEDIATE,
    ADVANCED
}
