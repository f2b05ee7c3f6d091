/*
 * Checks the tier and source label that the classifier gives to numbers from each of its layers: a
 * corporate line, the community list, a Wangiri range of the threat pool, a mobile number
 * containing an emergency code, and a number the user blocked. The user block is added through the
 * blocklist manager and removed directly from the blocklist DataStore, so later tests do not see
 * it.
 */
package com.rentaria.elrelix.sec

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import com.rentaria.elrelix.engine.classifier.ThreatTier
import elrelix.RemoveBlocklistEntry
import elrelix.blocklistDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The classifier tiers the number lookup shows. */
@RunWith(RobolectricTestRunner::class)
class NumberClassifierTest {

    @Test
    fun tiersFollowTheLayers(): Unit = runBlocking {
        val classifier = TestSupport.component.numberClassifierProvider.get() as NumberClassifier
        val blocklist = TestSupport.component.userBlocklistManagerProvider.get() as UserBlocklistManager
        // Returns only the tier; the label checks call classify directly.
        fun tier(number: String) = runBlocking { classifier.classify(number).tier }

        assertEquals(ThreatTier.SAFE, tier("0850 222 0 800"))            // corporate line
        assertEquals(ThreatTier.RED_BLOCK, tier("0530 123 45 67"))       // community list
        assertEquals(ThreatTier.RED_BLOCK, tier("+234 801 234 5678"))    // Wangiri range of the pool
        // A mobile number holding an emergency code ("112") is not taken for that line.
        assertNotEquals("Doğrulanmış Kurum Veritabanı", classifier.classify("0532 400 11 22").sourceLabel)

        blocklist.addBlockedNumber("0532 987 65 01", "Test", "Kullanıcı")
        assertEquals("Kullanıcı Engel Listesi", classifier.classify("0532 987 65 01").sourceLabel)
        // Entries are keyed by the normalized number, so the spaced form is normalized before
        // removal.
        TestSupport.app.blocklistDataStore.edit { RemoveBlocklistEntry(it, UserBlocklistManager.normalizePhoneNumber("0532 987 65 01")) }
    }
}
