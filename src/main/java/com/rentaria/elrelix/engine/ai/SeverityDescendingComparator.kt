/*
 * Orders threat types from highest severity ordinal to lowest by comparing b against a.
 */
package com.rentaria.elrelix.engine.ai

internal class SeverityDescendingComparator : Comparator<ElrelixAIEngine.ThreatType> {
    override fun compare(a: ElrelixAIEngine.ThreatType, b: ElrelixAIEngine.ThreatType): Int {
        return b.severity.ordinal.compareTo(a.severity.ordinal)
    }
}
