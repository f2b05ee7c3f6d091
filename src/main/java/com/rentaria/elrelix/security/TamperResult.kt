/*
 * Carries one tamper check outcome: a flag, a type, the list of detected items and a timestamp.
 */
package com.rentaria.elrelix.security

data class TamperResult(
    val isTampered: Boolean,
    val tamperType: String,
    val detectedTampers: List<String>,
    val timestamp: Long    
)
