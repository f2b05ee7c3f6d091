package elrelix

/**
 * What the permission screens show: the permissions granted, and [granted] when every required one
 * is. The progress counts all listed permissions.
 */
data class PermissionProgressState(
    @JvmField val granted: Boolean,
    val grantedPermissions: Set<PermissionInfo>
) {
    val progress: Float get() = grantedPermissions.size.toFloat() / PermissionInfo.entries.size

    val percent: Int get() = grantedPermissions.size * 100 / PermissionInfo.entries.size
}
