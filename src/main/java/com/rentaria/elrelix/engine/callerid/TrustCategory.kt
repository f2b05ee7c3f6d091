package com.rentaria.elrelix.engine.callerid

/**
 * Reordering these constants changes their ordinal() values and compareTo results.
 */
enum class TrustCategory {
    BANK,           // Banka
    GOVERNMENT,     // Resmi kurum
    EMERGENCY,      // Acil numara
    TELECOM,        // Operatör
    HEALTHCARE,     // Sağlık
    UTILITY,        // Fatura
    CORPORATE       // Kurumsal
}
