/*
 * Models trackable app events as a sealed hierarchy. Each event records its creation time and can
 * be turned into a flat string-keyed map. In that map the "event" key names the kind of event and
 * the other keys hold its fields.
 */
package com.rentaria.elrelix.service

// AnalyticsEvent.kt — Event tracking model

sealed class AnalyticsEvent {
    data class ServiceStateRefreshed(val states: ServiceStates) : AnalyticsEvent()
    object VpnStarted : AnalyticsEvent()
    object VpnStopped : AnalyticsEvent()
    data class ThreatDetected(val type: String, val riskLevel: String, val source: String) : AnalyticsEvent()
    data class ThreatBlocked(val type: String, val riskLevel: String, val source: String) : AnalyticsEvent()
    data class UserAction(val action: String, val target: String) : AnalyticsEvent()
    data class Error(val code: String, val message: String) : AnalyticsEvent()
    /**
     * Set once for each instance when it is constructed. VpnStarted and VpnStopped are singletons,
     * so each keeps the time of its first initialization for every later use.
     */
    val timestamp: Long = System.currentTimeMillis()

    /**
     * The when covers every sealed subclass, so a new subclass will not compile until it gets a
     * branch here. For example, UserAction("tap", "vpn") maps to event=user_action, action=tap,
     * target=vpn.
     */
    fun toMap(): Map<String, Any> = when (this) {
        is ServiceStateRefreshed -> mapOf("event" to "service_state_refreshed", "enabled_count" to states.enabledCount,
            "protection_level" to states.protectionLevel.name)
        is VpnStarted -> mapOf("event" to "vpn_started")
        is VpnStopped -> mapOf("event" to "vpn_stopped")
        is ThreatDetected -> mapOf("event" to "threat_detected", "type" to type, "risk_level" to riskLevel, "source" to source)
        is ThreatBlocked -> mapOf("event" to "threat_blocked", "type" to type, "risk_level" to riskLevel, "source" to source)
        is UserAction -> mapOf("event" to "user_action", "action" to action, "target" to target)
        is Error -> mapOf("event" to "error", "code" to code, "message" to message)
    }
}
