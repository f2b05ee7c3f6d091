package com.rentaria.elrelix.data.repository

import android.content.Context
import com.rentaria.elrelix.data.dao.SmsMessageDao
import com.rentaria.elrelix.engine.RiskEngine
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for the SMS messages stored in sms_messages. Hilt builds it from the application
 * context, the message DAO and the RiskEngine, in that order.
 */
@Singleton
class SmsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val smsMessageDao: SmsMessageDao,
    private val riskEngine: RiskEngine
)
