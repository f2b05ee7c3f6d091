/*
 * Feeds RiskEngine and NumberClassifier, both taken from the Hilt test component, with SMS texts,
 * URLs and phone numbers, and checks the risk levels, reason codes and tiers. Each positive case
 * sits next to a near miss: harmless or empty text, an official domain, or a sentence that shares
 * only one word with a scam category. classify is a suspend call, so its test runs inside
 * runBlocking.
 */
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
    /**
     * Getters, so every use asks the provider again.
     */
    private val riskEngine get() = TestSupport.component.riskEngineProvider.get() as RiskEngine
    private val classifier get() = TestSupport.component.numberClassifierProvider.get() as NumberClassifier

    @Test
    fun scamSmsWithLookAlikeBankLinkIsRiskyAndHarmlessOrEmptyTextIsNot() {
        val scam = riskEngine.analyzeSmsContent(
            "Sayın müşterimiz, hesabınız askıya alındı! Acil doğrulama için hemen tıklayın: https://ziraat-bankasi-guvenlik.xyz/giris"
        )
        // Compares in RiskLevel's own order, so any level at or above HIGH passes.
        assertTrue(scam.riskLevel >= RiskLevel.HIGH)
        assertTrue(scam.reasonCodes.contains(ReasonCode.FAKE_BANK_LINK))

        val harmless = riskEngine.analyzeSmsContent("Akşam yemeğe geliyor musun? Annem börek yaptı.")
        assertFalse(harmless.isRisky)

        // Empty text must come back SAFE rather than throw.
        val empty = riskEngine.analyzeSmsContent("")
        assertEquals(RiskLevel.SAFE, empty.riskLevel)
    }

    @Test
    fun typosquattedBankDomainIsFlaggedAndOfficialOneIsNot() {
        // A misspelled copy of a bank domain must raise FAKE_BANK_LINK even though it ends in a
        // real country suffix.
        val fake = riskEngine.analyzeUrl("https://garantibvva.com.tr/giris")
        assertTrue(fake.riskLevel >= RiskLevel.HIGH)
        assertTrue(fake.reasonCodes.contains(ReasonCode.FAKE_BANK_LINK))

        val official = riskEngine.analyzeUrl("https://www.turkiye.gov.tr")
        assertFalse(official.isRisky)
    }

    @Test
    fun hostsInOtherScriptsOrWithoutASchemeAreStillInspected() {
        // A Cyrillic "а" among Latin letters: java.net.URI gives such a host no name.
        assertTrue(riskEngine.analyzeUrl("https://\u0430kbank.com.tr/giris").reasonCodes.contains(ReasonCode.MIXED_SCRIPT_DOMAIN))
        // No scheme, and the name itself begins with "http".
        assertTrue(riskEngine.analyzeUrl("httpgiris-akbank-hesap-dogrulama.com/x").reasonCodes.contains(ReasonCode.HYPHEN_FLOOD_DOMAIN))
    }

    @Test
    fun aScamWordAloneDoesNotMakeItsCategory() {
        // Each of these three sentences holds one word tied to a scam category but not the rest of
        // that category's pattern, so none may raise that category's reason.
        val family = riskEngine.analyzeSmsContent("Oğlum askerden döndü, akşam yemeğe bekliyoruz")
        assertFalse(family.reasonCodes.contains(ReasonCode.ROMANCE_SCAM))
        val missed = riskEngine.analyzeSmsContent("You have a missed call from your sister")
        assertFalse(missed.reasonCodes.contains(ReasonCode.INVESTMENT_SCAM))
        val store = riskEngine.analyzeSmsContent("Apple Store siparişiniz yarın elinizde")
        assertFalse(store.reasonCodes.contains(ReasonCode.TECH_SUPPORT_SCAM))
        // The full shapes still match.
        assertTrue(riskEngine.analyzeSmsContent("Ben Amerikalı bir askerim, şu an Suriye'deyim")
            .reasonCodes.contains(ReasonCode.ROMANCE_SCAM))
        assertTrue(riskEngine.analyzeSmsContent("Bu fırsatı kaçırma, bitcoin ile zengin ol")
            .reasonCodes.contains(ReasonCode.INVESTMENT_SCAM))
    }

    @Test
    fun corporate0850LineIsSafeAndWangiriPrefixIsRed() = runBlocking {
        assertEquals(ThreatTier.SAFE, classifier.classify("08502220000").tier)
        // Compares severityRank rather than the tier itself, so any tier at least as severe as
        // RED_WARN passes.
        assertTrue(classifier.classify("+2257123456").tier.severityRank >= ThreatTier.RED_WARN.severityRank)
    }
}
