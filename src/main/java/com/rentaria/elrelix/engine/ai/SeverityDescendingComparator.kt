package com.rentaria.elrelix.engine.ai

internal class SeverityDescendingComparator : Comparator<ElrelixAI.ThreatType> {
    override fun compare(a: ElrelixAI.ThreatType, b: ElrelixAI.ThreatType): Int {
        // Comparing b to a puts later severity constants first.
        return b.severity.ordinal.compareTo(a.severity.ordinal)
    }
}
