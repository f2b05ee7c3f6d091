/*
 * Holds a snapshot of a user's region, consents, data categories and retention period, and renders
 * it as fixed-layout JSON text with a StringBuilder; settings and the raw exportDate are carried
 * but not written.
 */
package com.rentaria.elrelix.engine.callerid

/**
 * User data export.
 */
data class UserDataExport(
    val exportDate: Long,
    val exportDateFormatted: String,
    val userId: String,
    val region: String,
    val consents: Map<String, Boolean>,
    val settings: Map<String, Any>,
    val dataCategories: List<String>,
    val dataRetentionDays: Long,
    val privacyPolicyVersion: String,
    val exportFormat: String,
    val exportVersion: String
) {
    fun toJson(): String {
        val sb = StringBuilder()
        sb.appendLine("{")
        sb.appendLine("  \"export_info\": {")
        sb.appendLine("    \"date\": \"$exportDateFormatted\",")
        sb.appendLine("    \"format\": \"$exportFormat\",")
        sb.appendLine("    \"version\": \"$exportVersion\"")
        sb.appendLine("  },")
        sb.appendLine("  \"user\": {")
        sb.appendLine("    \"id\": \"$userId\",")
        sb.appendLine("    \"region\": \"$region\"")
        sb.appendLine("  },")
        sb.appendLine("  \"consents\": {")
        // Consent values are Booleans, so they print as bare true or false.
        consents.entries.forEachIndexed { index, (key, value) ->
            sb.append("    \"$key\": $value")
            // A comma follows every entry but the last; with three consents, indices 0 and 1 get
            // one and 2 does not, and an empty map leaves an empty object.
            if (index < consents.size - 1) sb.append(",")
            sb.appendLine()
        }
        sb.appendLine("  },")
        sb.appendLine("  \"data_categories\": [")
        dataCategories.forEachIndexed { index, category ->
            sb.append("    \"$category\"")
            // Same separator rule as consents, so an empty list yields an empty array.
            if (index < dataCategories.size - 1) sb.append(",")
            sb.appendLine()
        }
        sb.appendLine("  ],")
        // Written unquoted, as a JSON number.
        sb.appendLine("  \"data_retention_days\": $dataRetentionDays,")
        sb.appendLine("  \"privacy_policy_version\": \"$privacyPolicyVersion\"")
        sb.appendLine("}")
        return sb.toString()
    }
}
