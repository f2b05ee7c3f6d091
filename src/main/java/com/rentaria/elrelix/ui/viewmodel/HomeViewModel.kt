/*
 * Turns repository flows into StateFlows for the dashboard: protection settings, unread quarantine
 * count, the 5 most recent phishing alerts, today's phishing alert count and a 7-day summary. With
 * WhileSubscribed(5_000), each upstream is collected only while it is observed, and a gap of up to
 * five seconds, such as a rotation, does not restart it. The two derived states map other
 * StateFlows of this class. The private 7-day list is read here only through statsSummaryState,
 * which makes it active.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Ana ekran (Dashboard) ViewModel'i.
 * İstatistikler, koruma durumu ve son aktiviteleri sunar.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    quarantineRepository: QuarantineRepository,
    settingsRepository: SettingsRepository
) : ViewModel() {

    // Koruma ayarları
    val protectionSettingsState: StateFlow<SettingsRepository.ProtectionSettings> =
        settingsRepository.protectionSettings
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                SettingsRepository.ProtectionSettings()
            )

    // Okunmamış karantina sayısı
    val unreadCountState: StateFlow<Int> = quarantineRepository.unreadCount
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            0
        )

    // Son phishing aktiviteleri (5 tane)
    val recentAlertsState: StateFlow<List<Any>> = quarantineRepository.getRecentPhishingAlerts(5)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )

    // Bugün kaydedilen phishing uyarı sayısı
    val phishingAlertCountState: StateFlow<Int> = quarantineRepository.phishingAlertCountToday
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            0
        )

    // Son 7 günün istatistikleri
    private val recentStats: StateFlow<List<Any>> = quarantineRepository.getRecentStats(7)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )

    /**
     * Koruma açık/kapalı durumu
     */
    val protectionEnabledState: StateFlow<Boolean> = protectionSettingsState.map {
        // Protection counts as on whenever notification protection is set, and the other settings
        // fields play no part in this state.
        it.notificationProtection
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Son 7 günlük istatistik özeti
     */
    val statsSummaryState: StateFlow<Int> = recentStats.map {
        // The result is the number of entries in the list, whatever each entry holds: three
        // entries give 3, and an empty list gives 0, the same as the initial value.
        it.size // Toplam günlük kayıt sayısı
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
}
