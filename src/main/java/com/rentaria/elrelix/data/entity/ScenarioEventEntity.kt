package com.rentaria.elrelix.data.entity

import elrelix.ScenarioState
import elrelix.ScenarioType

/**
 * Immutable record of a threat scenario transition.
 */
data class ScenarioEventEntity(
    val id: Long = 0L,

    /** Which scenario family this event belongs to */
    val scenarioType: ScenarioType,

    /** Current state after this event */
    val state: ScenarioState,

    /** Source that triggered this transition */
    val triggerSource: String,

    /** Sender hash, if any */
    val triggerSenderHash: String?,

    /** Snippet of the keywords that matched */
    val matchedKeywordsSnippet: String,

    /** Cumulative score at the time of this transition */
    val cumulativeScore: Int,

    /** Millisecond-precision UNIX timestamp of this event */
    val timestamp: Long = System.currentTimeMillis(),

    /** ID of the alert dispatched for this event, if any */
    val dispatchedAlertId: String? = null
)
