/*
 * Checks the data layer end to end. A quarantined row inserted through the DAO must come back
 * through the quarantine repository, with an unread count. Settings written through the shared
 * repository must be read back by a new SettingsRepository. A number on the user's blocklist must
 * be reported blocked by both the blocklist manager and NumberClassifier. Repositories come from
 * the Hilt test component, and the database comes from ElrelixDatabase.getInstance on the test
 * application.
 */
package com.rentaria.elrelix.data

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.blocklist.UserBlocklistManager
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import com.rentaria.elrelix.engine.classifier.ThreatTier
import elrelix.BlockStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Test
    fun quarantinedNotificationIsReadBackByTheQuarantineList() = runBlocking {
        // getInstance on the application returns the database that the repository obtained from
        // the graph reads.
        val db = ElrelixDatabase.getInstance(TestSupport.app)
        // The notification listener's insert, field for field.
        db.quarantinedItemDao().insert(
            QuarantinedItemEntity(
                type = QuarantineItemType.NOTIFICATION,
                content = "Banka\nHesabınız kilitlendi, hemen giriş yapın",
                sender = null,
                packageName = "com.whatsapp",
                riskLevel = RiskLevel.HIGH,
                reasonCodes = "FAKE_BANK_LINK,URGENCY_LANGUAGE",
                confidence = 0.8f,
                details = "domain=ziraat-giris.xyz",
            )
        )
        val repository = TestSupport.component.quarantineRepositoryProvider.get() as QuarantineRepository
        // first() takes the Flow's first emission, the list as it stands right after the insert.
        val listed = repository.getAllQuarantinedItems().first()
        assertEquals("com.whatsapp", listed.single().packageName)
        assertEquals(RiskLevel.HIGH, listed.single().riskLevel)
        // A freshly inserted item counts as unread.
        assertEquals(1, repository.unreadCount.first())
    }

    @Test
    fun settingsSurviveANewRepositoryInstance() = runBlocking {
        TestSupport.settings.setAutoQuarantine(false)
        TestSupport.settings.setCleanupDays(14)
        // A new instance over the same context must read the stored values, not values held only
        // by the shared repository object.
        val fresh = SettingsRepository(TestSupport.app)
        assertFalse(fresh.getAutoQuarantine().first())
        assertEquals(14, fresh.getCleanupDays().first())
    }

    @Test
    fun numberBlockedByTheUserIsFoundAndAnUnknownOneIsNot() = runBlocking {
        val blocklist = TestSupport.component.userBlocklistManagerProvider.get() as UserBlocklistManager
        val classifier = TestSupport.component.numberClassifierProvider.get() as NumberClassifier
        // The number is added with spaces and then found without them, so both forms must reduce
        // to the same stored number.
        assertTrue(blocklist.addBlockedNumber("0532 764 98 37", "Dolandırıcı", "user"))
        assertEquals(BlockStatus.USER_BLOCKED, blocklist.checkBlockStatus("05327649837"))
        assertEquals(ThreatTier.RED_BLOCK, classifier.classify("05327649837").tier)
        // The same digits in a different order are not blocked, so the lookup needs the exact
        // number, not a loose match.
        assertEquals(BlockStatus.NOT_BLOCKED, blocklist.checkBlockStatus("05329648537"))
        // Written with the 00 international prefix, the number is found in the same form.
        assertTrue(blocklist.addBlockedNumber("0090 532 764 98 38", "Dolandırıcı", "user"))
        assertEquals(BlockStatus.USER_BLOCKED, blocklist.checkBlockStatus("0090 532 764 98 38"))
    }
}
