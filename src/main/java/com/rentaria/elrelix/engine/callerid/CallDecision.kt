package com.rentaria.elrelix.engine.callerid

/**
 * Decision for how a call should be handled
 */
enum class CallDecision(val displayName: String, val actionTr: String) {
    /**
     * displayName is the English label; actionTr is the Turkish label for the same decision.
     */
    BLOCK("Block", "Engelle"),
    SILENCE("Silence", "Sessiz"),
    WARN("Warn", "Uyar"),
    ALLOW("Allow", "İzin Ver")
}
