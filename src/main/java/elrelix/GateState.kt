package elrelix

/**
 * What the startup check found. A user who is not signed in starts at the permission gate, which
 * leads on to login; a signed-in user has passed it already.
 */
data class GateState(
    val permissionsGranted: Boolean,
    val onboardingDone: Boolean,
    val loading: Boolean
)
