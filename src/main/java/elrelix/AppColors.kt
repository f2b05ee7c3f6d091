package elrelix

import androidx.compose.ui.graphics.Color

/**
 * Risk and item-type colours of the screens, in the palette of the engines' risk levels
 * (ElrelixAIEngine.RiskLevel). Kotlin screens read Colors; Java screens read the packed Color
 * value as a Long field.
 */
object AppColors {
    /** Badges and highlights (the teal of the protection card); Java reads it through getAccent(). */
    @get:JvmName("getAccent") val accent = Color(0xFF00BFA5)

    val criticalRisk = Color(0xFFF44336)
    val highRisk = Color(0xFFFF5722)
    val mediumRisk = Color(0xFFFF9800)
    val lowRisk = Color(0xFF8BC34A)

    @JvmField val riskNotification: Long = Color(0xFFFF9800).value.toLong()
    @JvmField val riskSms: Long = Color(0xFF1E88E5).value.toLong()
    @JvmField val riskCall: Long = Color(0xFF00897B).value.toLong()
    @JvmField val riskUrl: Long = Color(0xFFF44336).value.toLong()
    @JvmField val riskLow: Long = Color(0xFF4CAF50).value.toLong()

    val error = Color(0xFFF44336)
    val warning = Color(0xFFFF9800)
    val safe = Color(0xFF4CAF50)
    val danger = Color(0xFFD32F2F)

    /** The training progress bar runs from primary to secondary. */
    val primary = ElrelixPrimary
    val secondary = ElrelixSecondary
}
