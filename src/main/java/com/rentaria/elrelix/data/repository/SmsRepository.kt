package com.rentaria.elrelix.data.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Telephony
import androidx.core.content.ContextCompat
import com.rentaria.elrelix.data.dao.SmsMessageDao
import com.rentaria.elrelix.data.entity.SmsMessageEntity
import com.rentaria.elrelix.engine.RiskEngine
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Repository for the SMS messages stored in sms_messages. Hilt builds it from the application
 * context, the message DAO and the RiskEngine, in that order.
 */
@Singleton
class SmsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val smsMessageDao: SmsMessageDao,
    private val riskEngine: RiskEngine
) {

    /**
     * Reads the device's SMS inbox and stores each message not stored yet (a message is known by
     * its sender and time) with the RiskEngine's risk level and reason codes. Without READ_SMS
     * nothing is read or stored.
     */
    suspend fun syncWithSystemSms() = withContext(Dispatchers.IO) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return@withContext
        }
        val stored = smsMessageDao.getAllMessages().first().map { it.address to it.timestamp }.toSet()
        val projection = arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.READ, Telephony.Sms.THREAD_ID)
        context.contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val address = cursor.getString(0) ?: continue
                val body = cursor.getString(1) ?: ""
                val timestamp = cursor.getLong(2)
                if ((address to timestamp) in stored) continue
                val result = riskEngine.analyzeSmsContent(body)
                smsMessageDao.insert(
                    SmsMessageEntity(
                        address = address,
                        body = body,
                        timestamp = timestamp,
                        isRead = cursor.getInt(3) == 1,
                        threadId = cursor.getLong(4),
                        riskLevel = result.riskLevel,
                        reasonCodes = result.reasonCodes.joinToString(",") { it.name }
                    )
                )
            }
        }
    }
}
