package elrelix

/**
 * Sectors of the bundled phone listings; PhoneDirectory.byCategory returns the map of each.
 */
enum class PhoneCategory {
    BANK,
    FINTECH,
    GOVERNMENT,
    EMERGENCY,
    INSURANCE,
    TELECOM,
    ECOMMERCE_CARGO,
    CORPORATE
}
