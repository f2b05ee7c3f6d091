/*
 * Builds the consent-proof preferences file once, during construction, so injecting this singleton
 * is enough to create it.
 */
package com.rentaria.elrelix.data.onboarding

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets up the encrypted preferences file for consent proofs, using an
 * AES-256-GCM master key.
 */
@Singleton
class ConsentProofManager @Inject constructor(
    @ApplicationContext context: Context
) {
    init {
        // Built first because create needs it; AES256_GCM is the scheme of the master key that
        // wraps the file's own encryption keys.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Preference names are encrypted with deterministic AES256_SIV so lookups by name still
        // match, while values use AES256_GCM.
        EncryptedSharedPreferences.create(
            context,
            "elrelix_consent_proofs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
