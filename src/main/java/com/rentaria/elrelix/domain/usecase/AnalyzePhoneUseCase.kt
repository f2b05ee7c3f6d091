/*
 * Injected singleton built from a RiskEngine; the class has no body.
 */
package com.rentaria.elrelix.domain.usecase

import com.rentaria.elrelix.engine.RiskEngine
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyzePhoneUseCase @Inject constructor(riskEngine: RiskEngine)
