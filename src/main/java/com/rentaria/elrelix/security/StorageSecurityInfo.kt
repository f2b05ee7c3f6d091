/*
 * Groups keystore facts: hardware backing, key validity, key algorithm and keystore type.
 */
package com.rentaria.elrelix.security

data class StorageSecurityInfo(
    val hasHardwareBackedKeystore: Boolean,
    val isKeyValid: Boolean,
    val keyAlgorithm: String,
    val keystoreType: String
)
