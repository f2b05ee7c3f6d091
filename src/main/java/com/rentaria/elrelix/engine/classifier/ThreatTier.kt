/*
 * Defines the classifier's four threat levels. Only RED_BLOCK turns on both shouldAutoBlock and
 * shouldReport, so it alone triggers automatic blocking and reporting.
 */
package com.rentaria.elrelix.engine.classifier

/**
 * Sınıflayıcının tehdit seviyeleri; her seviye görüntü metni, renk ve
 * otomatik engelleme / raporlama bayraklarını taşır.
 */
enum class ThreatTier(
    val tierNumber: Int,
    val displayTr: String,
    val colorHex: String,
    val shouldAutoBlock: Boolean,
    val shouldReport: Boolean
) {
    SAFE(tierNumber = 0, displayTr = "Güvenli", colorHex = "#388E3C",
        shouldAutoBlock = false, shouldReport = false),
    YELLOW_SUSPECT(tierNumber = 3, displayTr = "Şüpheli — Emin Değiliz",
        colorHex = "#F9A825", shouldAutoBlock = false, shouldReport = false),
    RED_WARN(tierNumber = 2, displayTr = "Kritik — Yüksek Risk",
        colorHex = "#E53935", shouldAutoBlock = false, shouldReport = false),
    RED_BLOCK(tierNumber = 1, displayTr = "Kritik — Otomatik Engellendi",
        colorHex = "#B71C1C", shouldAutoBlock = true, shouldReport = true);

    /**
     * Orders tiers by danger: SAFE 0, YELLOW_SUSPECT 2, RED_WARN 3, RED_BLOCK 4. This is separate
     * from tierNumber, which numbers RED_BLOCK 1, RED_WARN 2 and YELLOW_SUSPECT 3.
     */
    val severityRank: Int
        get() = when (this) {
            RED_BLOCK -> 4
            RED_WARN -> 3
            YELLOW_SUSPECT -> 2
            SAFE -> 0
        }
}
