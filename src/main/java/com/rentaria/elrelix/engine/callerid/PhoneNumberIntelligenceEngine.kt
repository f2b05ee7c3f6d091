package com.rentaria.elrelix.engine.callerid

/**
 * PatternSeverity → WarningSeverity dönüşümü
 */
fun PatternSeverity.toWarningSeverity(): WarningSeverity = when (this) {
    // Exhaustive when: a new PatternSeverity will not compile until mapped here.
    PatternSeverity.LOW -> WarningSeverity.LOW
    PatternSeverity.MEDIUM -> WarningSeverity.MEDIUM
    PatternSeverity.HIGH -> WarningSeverity.HIGH
    PatternSeverity.CRITICAL -> WarningSeverity.CRITICAL
}

/**
 * PatternType → WarningType dönüşümü
 */
fun PatternType.toWarningType(): WarningType = when (this) {
    PatternType.PREMIUM_NUMBER -> WarningType.PREMIUM_NUMBER
    // SUSPICIOUS_COUNTRY and VOIP both become SUSPICIOUS_ORIGIN, so this mapping is not
    // reversible.
    PatternType.SUSPICIOUS_COUNTRY -> WarningType.SUSPICIOUS_ORIGIN
    // FAKE_CORPORATE and SPOOFED share FAKE_CALLER_ID.
    PatternType.FAKE_CORPORATE -> WarningType.FAKE_CALLER_ID
    PatternType.VOIP -> WarningType.SUSPICIOUS_ORIGIN
    PatternType.WANGIRI -> WarningType.WANGIRI_SCAM
    PatternType.ROBOCALL -> WarningType.ROBOCALL
    PatternType.SPOOFED -> WarningType.FAKE_CALLER_ID
}
