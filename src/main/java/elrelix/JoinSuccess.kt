package elrelix

/** Result of SynapticFamilyManager. */
data class JoinSuccess(val familyId: String)
