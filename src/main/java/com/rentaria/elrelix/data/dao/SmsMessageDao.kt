/*
 * Room access to sms_messages: the full list, one latest row per address for the conversation
 * list, per-address and per-thread threads in reading order, and an unread count that leaves
 * quarantined messages out. Writes are insert-or-replace, delete, marking a whole address read,
 * and toggling the quarantine flag by id.
 */
package com.rentaria.elrelix.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentaria.elrelix.data.entity.SmsMessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SmsMessageDao {
    @Query("SELECT * FROM sms_messages ORDER BY timestamp DESC")
    fun getAllMessages(): Flow<List<SmsMessageEntity>>
    
    /**
     * Picks one row per address: the inner query keeps the highest id in each group, and the outer
     * sort orders those rows by timestamp. The inner ORDER BY has no effect on which ids are
     * chosen. The row chosen is the newest message only when ids grow with arrival time.
     */
    @Query("""
        SELECT * FROM sms_messages 
        WHERE id IN (
            SELECT MAX(id) FROM sms_messages 
            GROUP BY address 
            ORDER BY timestamp DESC
        )
        ORDER BY timestamp DESC
    """)
    fun getConversations(): Flow<List<SmsMessageEntity>>
    
    /**
     * Quarantined messages never count as unread here, even when isRead is 0.
     */
    @Query("SELECT COUNT(*) FROM sms_messages WHERE isRead = 0 AND isQuarantined = 0")
    fun getUnreadCount(): Flow<Int>
    
    @Query("SELECT * FROM sms_messages WHERE isQuarantined = 1 ORDER BY timestamp DESC")
    fun getQuarantinedMessages(): Flow<List<SmsMessageEntity>>

    @Query("SELECT * FROM sms_messages WHERE address = :address ORDER BY timestamp ASC")
    fun getMessagesByAddress(address: String): Flow<List<SmsMessageEntity>>

    @Query("SELECT * FROM sms_messages WHERE threadId = :threadId ORDER BY timestamp ASC")
    fun getMessagesByThread(threadId: Long): Flow<List<SmsMessageEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: SmsMessageEntity): Long
    
    @Delete
    suspend fun delete(message: SmsMessageEntity)

    /**
     * Marks every message with this address as read, including quarantined ones.
     */
    @Query("UPDATE sms_messages SET isRead = 1 WHERE address = :address")
    suspend fun markConversationAsRead(address: String)

    /**
     * The Boolean is stored as 1 or 0, matching the isQuarantined = 1 filter above.
     */
    @Query("UPDATE sms_messages SET isQuarantined = :isQuarantined WHERE id = :id")
    suspend fun setQuarantined(id: Long, isQuarantined: Boolean)
}
