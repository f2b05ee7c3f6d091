package elrelix

/** Result of SynapticFamilyManager. */
data class JoinError(val message: String)
