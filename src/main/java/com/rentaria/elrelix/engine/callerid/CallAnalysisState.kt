/*
 * Sealed states for one caller analysis: idle, analyzing a given number, completed with its
 * result, or failed with a message.
 */
package com.rentaria.elrelix.engine.callerid

/**
 * Analysis state
 */
sealed class CallAnalysisState {
    object Idle : CallAnalysisState()
    
    data class Analyzing(val phoneNumber: String) : CallAnalysisState()
    
    data class Completed(val result: RealTimeAnalysisResult) : CallAnalysisState()
    
    data class Error(val message: String) : CallAnalysisState()
}
