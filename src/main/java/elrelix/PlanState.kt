package elrelix

/** Whether the Play plans are still loading, and a note to show when they cannot be had. */
data class PlanState(
    val isLoading: Boolean,
    val message: String?,
)
