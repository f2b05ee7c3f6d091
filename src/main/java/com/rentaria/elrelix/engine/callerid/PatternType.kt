package com.rentaria.elrelix.engine.callerid

/**
 * Pattern türü
 */
enum class PatternType {
    /**
     * Each type converts through toWarningType(); a new entry needs a branch there to compile.
     */
    PREMIUM_NUMBER,         // Premium numaralar
    SUSPICIOUS_COUNTRY,     // Bilinen şüpheli ülkeler
    FAKE_CORPORATE,         // Sahte kurumsal numaralar
    VOIP,                   // VoIP/Generic hat
    WANGIRI,                // Tek zil dolandırıcılığı
    ROBOCALL,               // Otomatik arama dalgaları
    SPOOFED                 // Sahte CallerID
}
