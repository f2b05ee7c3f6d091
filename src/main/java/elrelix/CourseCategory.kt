package elrelix

/** Subject areas of the training courses. */
enum class CourseCategory {
    FUNDAMENTALS,
    PHISHING,
    MOBILE,
    PASSWORDS,
    SOCIAL_MEDIA,
    FAMILY,
    BANKING,
    EMERGENCY
}
