package elrelix

/** Result of SynapticFamilyManager. */
data class CreateFamilyError(val message: String)
