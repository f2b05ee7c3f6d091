package elrelix

/** Result of SynapticFamilyManager.createPairingCode: the 6-digit code and when it expires. */
data class InviteSuccess(val code: String, val expiresAt: Long)
