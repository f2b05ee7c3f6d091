/*
 * Names the kinds of risk an app scan can flag; each constant carries a Turkish label in
 * displayName, and AppScanResult keeps a list of them in risks.
 */
package com.rentaria.elrelix.security

/**
 * Uygulama risk türü
 */
enum class AppRisk(val displayName: String) {
    KNOWN_MALWARE("Bilinen Zararlı Yazılım"),
    SUSPICIOUS_NAME("Şüpheli Uygulama Adı"),
    UNKNOWN_SOURCE("Bilinmeyen Kaynak"),
    DANGEROUS_PERMISSION("Tehlikeli İzin"),
    DEBUGGABLE("Debug Modu Açık"),
    SIGNATURE_MISMATCH("İmza Uyuşmazlığı"),
    OUTDATED("Güncel Değil"),
    EXCESSIVE_PERMISSIONS("Aşırı İzin"),
    PRIVACY_RISK("Gizlilik Riski"),
    NETWORK_RISK("Ağ Riski")
}
