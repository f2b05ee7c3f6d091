/*
 * Injected singleton constructed with a ReportRepository; the class has no body, so it exposes no
 * members.
 */
package com.rentaria.elrelix.domain.usecase

import com.rentaria.elrelix.data.repository.ReportRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GenerateReportUseCase @Inject constructor(
    reportRepository: ReportRepository
)
