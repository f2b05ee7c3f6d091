package elrelix

/** Result of SynapticFamilyManager. */
data class CreateFamilySuccess(val familyId: String)
