package elrelix

/**
 * The user's place in a family. Stored by name; SOLO is the default when none is stored.
 */
enum class FamilyRole(val isInFamilyNetwork: Boolean) {
    SOLO(false),
    GUARDIAN(true),
    DEPENDENT(true),
}
