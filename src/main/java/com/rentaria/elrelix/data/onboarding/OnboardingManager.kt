/*
 * Keeps onboarding and consent flags in a private preferences file and exposes them as a StateFlow
 * loaded when the singleton is built, next to a current-step counter and a fixed list of
 * onboarding pages. Property initializers run top to bottom: prefs is opened, then loadState fills
 * the first OnboardingState from it, then the step flow starts at 0. Callers observe
 * onboardingState and currentStep, and read the five pages as static content in display order.
 */
package com.rentaria.elrelix.data.onboarding

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import elrelix.OnboardingPage
import elrelix.OnboardingState
import elrelix.OnboardingStep

/**
 * Scoped as a Hilt singleton, so every injection point shares the same flows and the same prefs
 * handle.
 */
@Singleton
class OnboardingManager @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Must stay above the flows, because Kotlin runs property initializers in declaration order;
     * moved below _onboardingState, loadState would read a prefs that is not yet set.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "elrelix_onboarding", Context.MODE_PRIVATE
    )

    /**
     * Snapshot taken once at construction; it reflects later preference writes only if a new value
     * is assigned here.
     */
    private val _onboardingState = MutableStateFlow(loadState())
    val onboardingState: StateFlow<OnboardingState> = _onboardingState.asStateFlow()

    /**
     * Starts at 0 on every construction and is not read from prefs, so the step is not restored
     * after a restart.
     */
    private val _currentStep = MutableStateFlow(0)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    private fun loadState(): OnboardingState {
        // Absent keys give a fresh-install state: first launch true, every acceptance false,
        // versions null. An accepted_at of 0 or less becomes null, so a stored 0 means no
        // acceptance time. The local-processing and analytics flags come from the consent_accepted
        // and marketing_accepted keys.
        return OnboardingState(
            isFirstLaunch = prefs.getBoolean("first_launch", true),
            hasCompletedOnboarding = prefs.getBoolean("onboarding_completed", false),
            hasAcceptedTerms = prefs.getBoolean("terms_accepted", false),
            hasAcceptedPrivacy = prefs.getBoolean("privacy_accepted", false),
            hasAcceptedLocalProcessing = prefs.getBoolean("consent_accepted", false),
            hasAcceptedAnalytics = prefs.getBoolean("marketing_accepted", false),
            lastAcceptedAt = prefs.getLong("accepted_at", 0L).takeIf { it > 0 },
            appVersion = prefs.getString("app_version", null),
            legalVersion = prefs.getString("legal_version", null)
        )
    }

    /**
     * Five pages whose list order is the display order, from WELCOME to PERMISSIONS; the text is
     * Turkish UI copy and the icons are escaped Unicode strings.
     */
    val onboardingPages = listOf(
        OnboardingPage(
            step = OnboardingStep.WELCOME,
            title = "Elrelix'e Hoş Geldiniz",
            subtitle = "Dijital Güvenliğinizin Koruyucusu",
            description = "Dolandırıcılık, phishing ve spam tehditlerine karşı akıllı koruma. Türkiye'nin en kapsamlı dijital güvenlik uygulaması.",
            icon = "\uD83D\uDEE1\uFE0F",
            features = listOf(
                "Yapay zeka destekli tehdit tespiti",
                "Gerçek zamanlı koruma",
                "Tamamen yerel işleme - verileriniz güvende"
            )
        ),
        OnboardingPage(
            step = OnboardingStep.FEATURE_PROTECTION,
            title = "Akıllı Koruma",
            subtitle = "SMS, Arama ve Bildirim Güvenliği",
            description = "Spam SMS'ler, dolandırıcı aramalar ve zararlı bildirimler otomatik olarak tespit edilir ve engellenir.",
            icon = "\uD83D\uDCF1",
            features = listOf(
                "SMS spam ve phishing tespiti",
                "Şüpheli arama uyarısı",
                "Zararlı bildirim filtreleme",
                "Sahte banka mesajı koruması"
            )
        ),
        OnboardingPage(
            step = OnboardingStep.FEATURE_ANALYSIS,
            title = "Link Denetleyici",
            subtitle = "Şüpheli Linkleri Kontrol Edin",
            description = "Aldığınız mesajlardaki linkleri açmadan önce güvenliğini kontrol edin. SSL, yönlendirme ve sahte site tespiti.",
            icon = "\uD83D\uDD17",
            features = listOf(
                "Sahte banka sitesi tespiti",
                "E-devlet takliti koruması",
                "Kısaltılmış link açma",
                "Typosquatting kontrolü"
            )
        ),
        OnboardingPage(
            step = OnboardingStep.FEATURE_TRAINING,
            title = "Eğitim İçerikleri",
            subtitle = "Siber Güvenlik Farkındalığı",
            description = "Kapsamlı eğitim videoları ve makaleler ile dijital güvenlik konusunda kendinizi geliştirin.",
            icon = "\uD83C\uDF93",
            features = listOf(
                "50+ video eğitim",
                "Detaylı makaleler",
                "Sertifika programı",
                "Güncel tehdit bilgileri"
            )
        ),
        OnboardingPage(
            step = OnboardingStep.PERMISSIONS,
            title = "Gerekli İzinler",
            subtitle = "Korumanız İçin Gerekli Erişimler",
            description = "Elrelix'in sizi koruyabilmesi için bazı izinlere ihtiyacı var. Bu izinler yalnızca güvenlik amaçlı kullanılır.",
            icon = "\uD83D\uDD10",
            features = listOf(
                "SMS erişimi: Spam tespiti için",
                "Telefon: Dolandırıcı arama tespiti için",
                "Bildirimler: Güvenlik uyarıları için",
                "İnternet: Tehdit veritabanı güncellemesi için"
            )
        )
    )
}
