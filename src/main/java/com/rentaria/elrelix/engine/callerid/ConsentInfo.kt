/*
 * Describes one user consent option with a type key, Turkish and English titles and descriptions,
 * whether it is required, and its initial state. The companion object holds the fixed list of six
 * options, each built with positional arguments in constructor order.
 */
package com.rentaria.elrelix.engine.callerid

data class ConsentInfo(
    val type: String,
    val titleTr: String,
    val titleEn: String,
    val descriptionTr: String,
    val descriptionEn: String,
    val isRequired: Boolean,
    val defaultValue: Boolean
) {
    /**
     * Shared by every caller, so the list is built once per class load rather than per instance.
     */
    companion object {
        /**
         * The last two positional arguments are isRequired then defaultValue; swapping them
         * silently changes meaning. All six entries are optional, and only crash_reporting starts
         * enabled.
         */
        val ALL_CONSENTS = listOf(
            ConsentInfo(
                "analytics", "Analitik", "Analytics",
                "Uygulama kullanım istatistiklerinin toplanması",
                "Collection of app usage statistics",
                false, false
            ),
            ConsentInfo(
                "crash_reporting", "Hata Raporlama", "Crash Reporting",
                "Uygulama hatalarının anonimleştirilmiş raporlanması",
                "Anonymized reporting of app crashes",
                false, true
            ),
            ConsentInfo(
                "online_lookup", "Çevrimiçi Numara Sorgulama", "Online Phone Lookup",
                "Arayan numaraları hakkında internet üzerinden bilgi sorgulama",
                "Query caller information online",
                false, false
            ),
            ConsentInfo(
                "crowdsourced", "Topluluk Veri Paylaşımı", "Crowdsourced Data",
                "Spam raporlarının anonim olarak toplulukla paylaşılması",
                "Share spam reports anonymously with community",
                false, false
            ),
            ConsentInfo(
                "personalization", "Kişiselleştirme", "Personalization",
                "Koruma önerilerinin kullanım alışkanlıklarına göre özelleştirilmesi",
                "Customize protection based on usage patterns",
                false, false
            ),
            ConsentInfo(
                "marketing", "Pazarlama İletişimi", "Marketing Communications",
                "Yeni özellikler ve kampanyalar hakkında bilgilendirme",
                "Information about new features and campaigns",
                false, false
            )
        )
    }
}
