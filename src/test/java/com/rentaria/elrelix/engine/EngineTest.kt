package com.rentaria.elrelix.engine

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.engine.classifier.NumberClassifier
import com.rentaria.elrelix.engine.classifier.ThreatTier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The engines as the app's Hilt graph builds them. */
@RunWith(RobolectricTestRunner::class)
class EngineTest {
    private val riskEngine get() = TestSupport.component.riskEngineProvider.get() as RiskEngine
    private val classifier get() = TestSupport.component.numberClassifierProvider.get() as NumberClassifier

    @Test
    fun scamSmsWithLookAlikeBankLinkIsRiskyAndHarmlessOrEmptyTextIsNot() {
        val scam = riskEngine.analyzeSmsContent(
            "Sayın müşterimiz, hesabınız askıya alındı! Acil doğrulama için hemen tıklayın: https://ziraat-bankasi-guvenlik.xyz/giris"
        )
        assertTrue(scam.riskLevel >= RiskLevel.HIGH)
        assertTrue(scam.reasonCodes.contains(ReasonCode.FAKE_BANK_LINK))

        val harmless = riskEngine.analyzeSmsContent("Akşam yemeğe geliyor musun? Annem börek yaptı.")
        assertFalse(harmless.isRisky)

        val empty = riskEngine.analyzeSmsContent("")
        assertEquals(RiskLevel.SAFE, empty.riskLevel)
    }

    @Test
    fun typosquattedBankDomainIsFlaggedAndOfficialOneIsNot() {
        val fake = riskEngine.analyzeUrl("https://garantibvva.com.tr/giris")
        assertTrue(fake.riskLevel >= RiskLevel.HIGH)
        assertTrue(fake.reasonCodes.contains(ReasonCode.FAKE_BANK_LINK))

        val official = riskEngine.analyzeUrl("https://www.turkiye.gov.tr")
        assertFalse(official.isRisky)
    }

    @Test
    fun corporate0850LineIsSafeAndWangiriPrefixIsRed() = runBlocking {
        assertEquals(ThreatTier.SAFE, classifier.classify("08502220000").tier)
        assertTrue(classifier.classify("+2257123456").tier.severityRank >= ThreatTier.RED_WARN.severityRank)
    }
}
