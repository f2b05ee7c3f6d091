package elrelix

/**
 * The Security Center's VPN-shield switch. The screen implements it, because turning the shield on
 * needs the screen's VpnService consent launcher.
 */
fun interface SecurityActionHandler {
    fun onVpnShieldToggle()
}
