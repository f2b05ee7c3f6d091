package elrelix

/** Result of SynapticFamilyManager. */
data class InviteError(val message: String)
