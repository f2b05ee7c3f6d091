package com.rentaria.elrelix.security

/**
 * Tarama durumları
 */
enum class ScanState {
    /**
     * Declaration order fixes ordinals, starting with 0 for IDLE.
     */
    IDLE,           // Bekliyor
    SCANNING,       // Tarıyor
    COMPLETED,      // Tamamlandı
    ERROR           // Hata
}
