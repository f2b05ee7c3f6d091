/*
 * Builds a Turkish-language family alert for a call from a number outside the safe contacts and
 * saves it through the alert dispatcher, with a JSON payload of the number, caller name and risk
 * level.
 */
package com.rentaria.elrelix.kid

import com.rentaria.elrelix.data.ElrelixDatabase
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.family.ThreatAlertDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import elrelix.ThreatAlertType

/**
 * Raises a family alert when a number outside the safe contacts calls the child's phone.
 */
@Singleton
class KidModeGate @Inject constructor(
    val database: ElrelixDatabase,
    private val alertDispatcher: ThreatAlertDispatcher,
) {
    suspend fun notifySuspiciousCall(phoneNumber: String?, callerName: String?, level: RiskLevel) {
        // The caller name wins over the number; if both are null, the string template prints the
        // text null.
        val label = callerName ?: phoneNumber
        val message = "Çocuğunuzun telefonuna $label numarasından arama geldi. " +
            "Bu numara güvenli rehberinizde değil.\n\n" +
            "İsterseniz \"Engelle\" veya \"Güvenilir İşaretle\" yapabilirsiniz."
        // JSONObject.quote escapes and wraps each string, so a null callerName becomes a JSON
        // null, while a null phoneNumber, via toString(), becomes the quoted string "null".
        alertDispatcher.saveAlert(
            type = ThreatAlertType.SUSPICIOUS_INCOMING_CALL,
            headline = "Çocuğunuza yabancı bir numara arıyor",
            detail = message,
            payloadJson = """{"phoneNumber":${JSONObject.quote(phoneNumber.toString())},"callerName":${callerName?.let { JSONObject.quote(it) } ?: "null"},"riskLevel":"${level.name}"}""",
            null,
        )
    }
}
