/*
 * Builds the single Room database behind every DAO in the app: the @Database annotation binds the
 * entity classes to schema version 4, and Room generates each abstract DAO accessor against that
 * schema. Callers reach it through getInstance, which creates one process-wide instance under a
 * lock on first use and returns the same object afterwards. When an older file is opened, Room
 * chains the registered migrations in version order, so a version-1 file runs 1→2, then 2→3, then
 * 3→4. A version change with no registered path falls back to dropping and recreating the tables,
 * which loses their data.
 */
package com.rentaria.elrelix.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.rentaria.elrelix.data.dao.AllowedSenderDao
import com.rentaria.elrelix.data.dao.BlockedCallDao
import com.rentaria.elrelix.data.dao.BlockedNumberDao
import com.rentaria.elrelix.data.dao.CallHistoryDao
import com.rentaria.elrelix.data.dao.FamilyMemberDao
import com.rentaria.elrelix.data.dao.KnownIbanDao
import com.rentaria.elrelix.data.dao.PhishingAlertDao
import com.rentaria.elrelix.data.dao.ProtectionStatsDao
import com.rentaria.elrelix.data.dao.QuarantinedItemDao
import com.rentaria.elrelix.data.dao.RemoteActionDao
import com.rentaria.elrelix.data.dao.ScenarioEventDao
import com.rentaria.elrelix.data.dao.SmsMessageDao
import com.rentaria.elrelix.data.dao.SpamReportDao
import com.rentaria.elrelix.data.dao.ThreatAlertDao
import com.rentaria.elrelix.data.dao.ThreatSignatureDao
import com.rentaria.elrelix.data.dao.UserSpamReportDao
import com.rentaria.elrelix.data.entity.AllowedSenderEntity
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import com.rentaria.elrelix.data.entity.BlockedNumberEntity
import com.rentaria.elrelix.data.entity.CallHistoryEntry
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import com.rentaria.elrelix.data.entity.KnownIbanEntity
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.data.entity.QuarantinedItemEntity
import com.rentaria.elrelix.data.entity.RemoteActionEntity
import com.rentaria.elrelix.data.entity.ScenarioEventEntity
import com.rentaria.elrelix.data.entity.SmsMessageEntity
import com.rentaria.elrelix.data.entity.SpamReportEntity
import com.rentaria.elrelix.data.entity.ThreatAlertEntity
import com.rentaria.elrelix.data.entity.ThreatSignatureEntity
import com.rentaria.elrelix.data.entity.UserSpamReportEntity

/**
 * ELRELIX MAIN DATABASE
 * 
 * Single database that holds all entities.
 * This ensures:
 * - ONE database file
 * - ONE database instance
 * - All DAOs access the same database
 * 
 * @Database annotation lists all entities and the version number.
 * When you add new entities or modify existing ones, increment the version
 * and add a migration.
 */
@Database(
    entities = [
        SmsMessageEntity::class,
        PhishingAlertEntity::class,
        QuarantinedItemEntity::class,
        CallHistoryEntry::class,
        BlockedCallEntity::class,
        BlockedNumberEntity::class,
        ProtectionStatsEntity::class,
        SpamReportEntity::class,
        UserSpamReportEntity::class,
        AllowedSenderEntity::class,
        FamilyMemberEntity::class,
        ThreatAlertEntity::class,
        RemoteActionEntity::class,
        ScenarioEventEntity::class,
        KnownIbanEntity::class,
        ThreatSignatureEntity::class
    ],
    version = 4, // Migration 3→4 adds an index on quarantined_items(quarantinedAt).
    exportSchema = true
)
/**
 * Room generates the concrete subclass at build time from this abstract class and the annotation
 * above. Obtain it through getInstance rather than building another copy, so all DAOs share one
 * open database.
 */
abstract class ElrelixDatabase : RoomDatabase() {
    // DAO abstract functions - Room will implement these
    abstract fun smsMessageDao(): SmsMessageDao
    /**
     * Every DAO returned here runs against the same instance, so a write made through one DAO
     * makes Room re-emit the Flow queries of any other DAO that reads the same table.
     */
    abstract fun phishingAlertDao(): PhishingAlertDao
    abstract fun quarantinedItemDao(): QuarantinedItemDao
    abstract fun callHistoryDao(): CallHistoryDao
    abstract fun blockedCallDao(): BlockedCallDao
    abstract fun blockedNumberDao(): BlockedNumberDao
    abstract fun protectionStatsDao(): ProtectionStatsDao
    abstract fun spamReportDao(): SpamReportDao
    abstract fun userSpamReportDao(): UserSpamReportDao
    abstract fun allowedSenderDao(): AllowedSenderDao
    abstract fun familyMemberDao(): FamilyMemberDao
    abstract fun threatAlertDao(): ThreatAlertDao
    abstract fun remoteActionDao(): RemoteActionDao
    abstract fun scenarioEventDao(): ScenarioEventDao
    abstract fun knownIbanDao(): KnownIbanDao
    abstract fun threatSignatureDao(): ThreatSignatureDao
    
    /**
     * Holds the shared instance and the migration objects, so none of this state depends on which
     * caller opens the database first.
     */
    companion object {
        /**
         * The file name Room opens in the app's database directory. Renaming it would open a
         * fresh, empty database and leave the existing file unused.
         */
        private const val DATABASE_NAME = "elrelix_database"
        
        // Singleton pattern - only ONE instance ever
        @Volatile
        private var INSTANCE: ElrelixDatabase? = null
        
        /**
         * Get or create database instance.
         * This guarantees thread-safe, single instance.
         */
        fun getInstance(context: Context): ElrelixDatabase {
            // Double-checked locking. Once the instance exists, the unlocked read of the @Volatile
            // field is the fast path, and only the first callers ever contend on the lock.
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited; without the second check two databases could be opened on
                // the same file. The also block stores the result before the lock is released.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext, // Use application context to avoid leaks
                    ElrelixDatabase::class.java,
                    DATABASE_NAME
                )
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .fallbackToDestructiveMigration()
                .build()
                .also { INSTANCE = it }
            }
        }
        
        /**
         * Migration from version 1 to 2.
         * Adds scam list tables for community lists and custom rules.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs once when a version-1 file is opened, inside the upgrade transaction, so a
            // failing statement leaves the file at version 1. IF NOT EXISTS keeps a statement from
            // failing when a table of that name is already present.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create scam_list_numbers table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS scam_list_numbers (
                        normalizedNumber TEXT PRIMARY KEY NOT NULL,
                        originalNumber TEXT NOT NULL,
                        source TEXT NOT NULL,
                        confirmationCount INTEGER NOT NULL,
                        lastSeen INTEGER NOT NULL,
                        firstSeen INTEGER NOT NULL,
                        metadata TEXT
                    )
                """.trimIndent())
                
                // Create scam_list_domains table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS scam_list_domains (
                        domain TEXT PRIMARY KEY NOT NULL,
                        source TEXT NOT NULL,
                        confirmationCount INTEGER NOT NULL,
                        lastSeen INTEGER NOT NULL,
                        firstSeen INTEGER NOT NULL,
                        threatType TEXT NOT NULL
                    )
                """.trimIndent())
                
                // Create custom_rules table
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS custom_rules (
                        id TEXT PRIMARY KEY NOT NULL,
                        name TEXT NOT NULL,
                        description TEXT NOT NULL,
                        conditions TEXT NOT NULL,
                        conditionOperator TEXT NOT NULL,
                        action TEXT NOT NULL,
                        severity TEXT NOT NULL,
                        isEnabled INTEGER NOT NULL,
                        createdAt INTEGER NOT NULL,
                        lastTriggered INTEGER,
                        triggerCount INTEGER NOT NULL,
                        sourceUrl TEXT,
                        version INTEGER NOT NULL
                    )
                """.trimIndent())
            }
        }

        /**
         * Migration 2→3: version increment only.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            // The empty body still matters: without a 2→3 step Room finds no path from version 2
            // and, given the destructive fallback, drops and recreates every table.
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes; the scam list tables created by MIGRATION_1_2 are left as they are.
            }
        }

        /**
         * Migration 3→4: add an index on quarantined_items(quarantinedAt). The table stays: the
         * notification path inserts into it and the quarantine list reads it.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            // A version-3 file gets only this step; a version-1 or version-2 file reaches it after
            // the earlier migrations have run.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Serves the QuarantinedItemDao queries that sort by quarantinedAt or delete rows
                // older than a cutoff. IF NOT EXISTS keeps a repeated run from failing.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_quarantined_items_quarantinedAt ON quarantined_items(quarantinedAt)")
            }
        }
    }
}
