package com.rentaria.elrelix.security

/**
 * Ordinals follow declaration order, so inserting a constant mid-list shifts every later ordinal;
 * UNKNOWN stays last.
 */
enum class ThreatType {
    ROOT_DETECTED,           // Root tespit edildi
    EMULATOR_DETECTED,      // Emulator tespit edildi
    TAMPERING_DETECTED,     // Kurcalama tespit edildi
    CODE_INJECTION,           // Kod enjeksiyonu
    DEBUGGER_DETECTED,     // Debugger bağlı
    HOOKING_DETECTED,       // Frida/Xposed hooking
    MEMORY_ATTACK,              // Bellek saldırısı
    
    // Ağ Güvenliği
    NETWORK_ATTACK,         // Ağ saldırısı
    SSL_PINNING_BYPASS,    // SSL pinning bypass
    PROXY_DETECTED,       // Proxy tespit edildi
    
    // Diğer
    UNKNOWN
}
