/*
 * Lists the privacy regulations with a display name and region label each;
 * getApplicableRegulations chooses among them by stored or detected country.
 */
package com.rentaria.elrelix.engine.callerid

/**
 * Desteklenen privacy düzenlemeleri
 */
enum class PrivacyRegulation(val displayName: String, val region: String) {
    KVKK("Kişisel Verilerin Korunması Kanunu", "TR"),
    GDPR("General Data Protection Regulation", "EU"),
    UK_GDPR("UK GDPR", "GB"),
    CCPA("California Consumer Privacy Act", "US-CA"),
    COPPA("Children's Online Privacy Protection Act", "US"),
    BASIC("Temel Gizlilik Korumaları", "Global")
}
