/*
 * Lets Room store enum values in columns by turning each constant into its name as text and back
 * again. Each of the ten enums has a pair: the from function writes name, and the to function
 * reads it with valueOf, so a stored value round-trips to the same constant.
 */
package com.rentaria.elrelix.data

import androidx.room.TypeConverter
import com.rentaria.elrelix.engine.QuarantineItemType
import com.rentaria.elrelix.engine.RiskLevel
import elrelix.AgeProfile
import elrelix.AlertSeverity
import elrelix.FamilyRole
import elrelix.RemoteActionStatus
import elrelix.RemoteActionType
import elrelix.ScenarioState
import elrelix.ScenarioType
import elrelix.ThreatAlertType

/**
 * Because the stored text is the constant name, renaming a constant makes rows saved under the old
 * name unreadable: valueOf throws IllegalArgumentException for any text that is not an exact
 * constant name. Reordering or adding constants leaves stored rows valid.
 */
class Converters {
    // RiskLevel converters
    @TypeConverter
    fun fromRiskLevel(riskLevel: RiskLevel): String = riskLevel.name

    /**
     * The match is case-sensitive, so text that differs from a constant name only in letter case
     * throws instead of converting. The parameters are non-null, so these converters serve
     * non-null values only.
     */
    @TypeConverter
    fun toRiskLevel(value: String): RiskLevel = RiskLevel.valueOf(value)

    // ThreatAlertType converters
    @TypeConverter
    fun fromThreatAlertType(v: ThreatAlertType): String = v.name

    @TypeConverter
    fun toThreatAlertType(v: String): ThreatAlertType = ThreatAlertType.valueOf(v)

    // AlertSeverity converters
    @TypeConverter
    fun fromAlertSeverity(v: AlertSeverity): String = v.name

    @TypeConverter
    fun toAlertSeverity(v: String): AlertSeverity = AlertSeverity.valueOf(v)

    // ScenarioType converters
    @TypeConverter
    fun fromScenarioType(v: ScenarioType): String = v.name

    @TypeConverter
    fun toScenarioType(v: String): ScenarioType = ScenarioType.valueOf(v)

    // ScenarioState converters
    @TypeConverter
    fun fromScenarioState(v: ScenarioState): String = v.name

    @TypeConverter
    fun toScenarioState(v: String): ScenarioState = ScenarioState.valueOf(v)

    // AgeProfile converters
    @TypeConverter
    fun fromAgeProfile(v: AgeProfile): String = v.name

    @TypeConverter
    fun toAgeProfile(v: String): AgeProfile = AgeProfile.valueOf(v)

    // QuarantineItemType converters
    @TypeConverter
    fun fromQuarantineItemType(type: QuarantineItemType): String = type.name

    @TypeConverter
    fun toQuarantineItemType(value: String): QuarantineItemType =
        QuarantineItemType.valueOf(value)

    // FamilyRole converters
    @TypeConverter
    fun fromFamilyRole(v: FamilyRole): String = v.name

    @TypeConverter
    fun toFamilyRole(v: String): FamilyRole = FamilyRole.valueOf(v)

    // RemoteActionType converters
    @TypeConverter
    fun fromRemoteActionType(v: RemoteActionType): String = v.name

    @TypeConverter
    fun toRemoteActionType(v: String): RemoteActionType = RemoteActionType.valueOf(v)

    // RemoteActionStatus converters
    @TypeConverter
    fun fromRemoteActionStatus(v: RemoteActionStatus): String = v.name

    @TypeConverter
    fun toRemoteActionStatus(v: String): RemoteActionStatus = RemoteActionStatus.valueOf(v)
}
