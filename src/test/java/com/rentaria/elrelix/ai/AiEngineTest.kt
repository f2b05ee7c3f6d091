/*
 * Scores spam and voice risk in three ways. RiskEngine comes from the Hilt test component and is
 * called the way the notification listener calls it. SelfTrainingEngine is called directly for its
 * predictions and evaluation. AdaptiveLearningEngine is called directly for sender trust and
 * blacklisting. Notification scores are read as text from the result's details map, and call
 * scores are read from the risk level and reason codes. AdaptiveLearningEngine keeps state between
 * calls, so the feedback test clears and reseeds it before it checks the starting trust.
 */
package com.rentaria.elrelix.ai

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.engine.ReasonCode
import com.rentaria.elrelix.engine.RiskEngine
import com.rentaria.elrelix.engine.RiskLevel
import com.rentaria.elrelix.engine.ai.learning.AdaptiveLearningEngine
import com.rentaria.elrelix.engine.ai.learning.AdaptiveLearningEngine.FeedbackType
import com.rentaria.elrelix.engine.ai.training.SelfTrainingEngine
import com.rentaria.elrelix.engine.voice.VoiceFeatures
import com.rentaria.elrelix.engine.voice.VoiceSecurityEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On-device AI spam model and voice risk, through RiskEngine as the Hilt graph builds
 * it and as the notification listener calls it.
 */
@RunWith(RobolectricTestRunner::class)
class AiEngineTest {
    /**
     * A getter, so each use asks the provider again rather than holding one instance in the test.
     */
    private val riskEngine get() = TestSupport.component.riskEngineProvider.get() as RiskEngine
    /**
     * Package name handed to analyzeNotification as the app that posted the notification.
     */
    private val messages = "com.google.android.apps.messaging"
    private val scam = "Tebrikler! 5000 TL hediye çeki kazandınız. Ödülünüzü almak için hemen tıklayın: http://bit.ly/odul-al"
    private val harmless = "Merhaba, yarınki randevunuz saat 14:00'te. Teşekkür ederiz."

    /** A natural voice: jitter, shimmer and noise in the human range, speech soon after pick-up. */
    private fun naturalVoice(initialSilenceMs: Long = 300) =
        VoiceFeatures(pitch = 180f, jitter = 0.012f, shimmer = 0.04f, hnr = 18f, zeroCrossingRate = 0.08f,
            spectralFlatness = 0.3f, pauseCount = 4, initialSilenceMs = initialSilenceMs)

    /**
     * The probability is stored as text and may use a decimal comma, so "0,87" becomes "0.87"
     * before toFloat. getValue throws if the key is missing, which fails the test.
     */
    private fun aiProbability(title: String, text: String) =
        riskEngine.analyzeNotification(title, text, messages).details.getValue("ai_spam_probability").replace(',', '.').toFloat()

    @Test
    fun notificationPathScoresTurkishScamSmsAboveHarmlessOne() {
        val scamScore = aiProbability("0850 123 45 67", scam)
        val harmlessScore = aiProbability("Dr. Ayşe", harmless)
        assertTrue("scam $scamScore vs harmless $harmlessScore", scamScore > harmlessScore)
        // Besides the ordering, the harmless message must score below an absolute 0.1.
        assertTrue(harmlessScore < 0.1f)
    }

    @Test
    fun modelTrainedOnShippedDatasetSeparatesScamFromHarmlessAndHoldsOnHeldOutSplit() {
        assertTrue(SelfTrainingEngine.predict(scam).isSpam)
        assertFalse(SelfTrainingEngine.predict(harmless).isSpam)
        val eval = SelfTrainingEngine.evaluate()
        // The model must separate the two messages above, and evaluate must report an accuracy of
        // at least 0.8.
        assertTrue("accuracy ${eval.accuracy}", eval.accuracy >= 0.8f)
    }

    @Test
    fun scamFeedbackDropsSenderTrustAndRepeatedReportsBlacklistIt() {
        val sender = "+905301234567"
        AdaptiveLearningEngine.clearAll()
        AdaptiveLearningEngine.initializeWithTrainingData()
        // After clearAll and initializeWithTrainingData, a sender the engine has not seen starts
        // at a trust score of 50.
        assertEquals(50f, AdaptiveLearningEngine.getSenderTrustScore(sender))

        AdaptiveLearningEngine.learnFromFeedback(scam, sender, 26f, FeedbackType.REPORT_SCAM)
        // A single scam report takes trust from 50 to 0 and records the message as a known threat,
        // yet it does not blacklist the sender.
        assertEquals(0f, AdaptiveLearningEngine.getSenderTrustScore(sender))
        assertTrue(AdaptiveLearningEngine.isKnownThreat(scam))
        assertFalse(AdaptiveLearningEngine.isBlacklisted(sender))

        // Five more confirmations of the same message and sender are enough to blacklist it.
        repeat(5) { AdaptiveLearningEngine.learnFromFeedback(scam, sender, 26f, FeedbackType.CONFIRM_SPAM) }
        assertTrue(AdaptiveLearningEngine.isBlacklisted(sender))
    }

    @Test
    fun syntheticVoiceGivesDeepfakeReasonAndNaturalVoiceDoesNot() {
        val deepfake = riskEngine.analyzeCallAudio(VoiceSecurityEngine.simulateDeepfakeCall())
        assertEquals(RiskLevel.CRITICAL, deepfake.riskLevel)
        assertTrue(deepfake.reasonCodes.contains(ReasonCode.DEEPFAKE_VOICE))

        val natural = riskEngine.analyzeCallAudio(naturalVoice())
        assertEquals(RiskLevel.SAFE, natural.riskLevel)
        assertTrue(natural.reasonCodes.isEmpty())
    }

    @Test
    fun dialerSilenceIsRobocallAndLowJitterAloneIsNoDeepfake() {
        // Only the silence before speech changes, from 300 to 2000 ms. Comparing the whole list
        // proves ROBOCALL_SILENCE is the only reason, and it gives HIGH.
        val robocall = riskEngine.analyzeCallAudio(naturalVoice(initialSilenceMs = 2000))
        assertEquals(listOf(ReasonCode.ROBOCALL_SILENCE), robocall.reasonCodes)
        assertEquals(RiskLevel.HIGH, robocall.riskLevel)

        // copy lowers only jitter, from 0.012 to 0.001. The engine notes it as a warning in
        // details but adds no DEEPFAKE_VOICE reason for this cue alone.
        val lowJitter = riskEngine.analyzeCallAudio(naturalVoice().copy(jitter = 0.001f))
        assertFalse(lowJitter.reasonCodes.contains(ReasonCode.DEEPFAKE_VOICE))
        assertEquals("DEEPFAKE_DETECTED_LOW_JITTER", lowJitter.details["acoustic_warning"])
    }
}
