package com.rentaria.elrelix.scenario

import com.rentaria.elrelix.data.dao.ScenarioEventDao
import com.rentaria.elrelix.data.entity.ScenarioEventEntity
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import elrelix.ScenarioAlert
import elrelix.ScenarioRules
import elrelix.ScenarioState
import elrelix.ScenarioTracker
import elrelix.SourceHistory
import elrelix.SourceMessage

/**
 * Scenario State Machine
 *
 * Each [senderKey] keeps an independent [ScenarioTracker] per [ScenarioRules] entry.
 * For every new event:
 *
 *  1. Stale sessions (beyond [ScenarioType.sessionTimeoutMinutes]) are evicted.
 *  2. Each active tracker's trigger [ScenarioRule] list is evaluated against the
 *     sender's recent events from all sources.
 *  3. Matched weights accumulate into [ScenarioTracker.cumulativeScore].
 *  4. The ordinal state is promoted if the new rule state is further ahead.
 *  5. If [cumulativeScore] ≥ [TRIGGER_SCORE] and the scenario has
 *     not yet been dispatched, a [ScenarioAlert] is returned.
 */
@Singleton
class ScenarioStateMachine @Inject constructor(
    private val eventDao: ScenarioEventDao,
) {
    private val sessionStates = ConcurrentHashMap<String, ScenarioTracker>()
    private val sourceHistories = ConcurrentHashMap<String, SourceHistory>()

    /**
     * Ingest one inbound event and return any alerts that should be raised.
     *
     * @param senderKey  Sender identifier — groups events into a session.
     * @param source     Source label of the event.
     * @param content    Incoming text to evaluate.
     * @param scenarioEngineEnabled When false, or when [content] is blank, the event is ignored and no alerts are returned.
     * @param timestampMillis Epoch millis of the event.
     */
    suspend fun evaluateEvent(
        senderKey: String,
        source: String,
        content: String,
        scenarioEngineEnabled: Boolean,
        timestampMillis: Long,
    ): List<ScenarioAlert> {
        // Ignored events return before eviction, so they neither extend nor expire sessions.
        if (!scenarioEngineEnabled || content.isBlank()) return emptyList()

        // Evict stale sessions
        sessionStates.entries
            .filter { (_, tracker) ->
                val timeout = tracker.scenarioType.sessionTimeoutMinutes * 60 * 1000L
                // Minutes to millis, e.g. 10 → 600,000; a gap exactly equal to the timeout is
                // kept.
                timestampMillis - tracker.lastUpdatedAt > timeout
            }
            .map { it.key }
            .forEach { sessionStates.remove(it) }
        // Histories expire after 30 minutes (1,800,000 ms) without an event, independently of each
        // scenario's timeout.
        sourceHistories.entries
            .filter { (_, history) ->
                timestampMillis - history.lastSeen > 30 * 60 * 1_000L
            }
            .map { it.key }
            .forEach { sourceHistories.remove(it) }

        // Accumulate event into per-sender rolling buffer
        val history = sourceHistories[senderKey]
            ?: SourceHistory(senderKey).also { sourceHistories[senderKey] = it }
        history.events.addLast(SourceMessage(source, content, timestampMillis))
        history.lastSeen = timestampMillis
        history.prune(timestampMillis)

        val alerts = mutableListOf<ScenarioAlert>()

        ScenarioRules.rules.forEach { (scenarioType, rules) ->
            val trackerKey = "$senderKey|${scenarioType.name}"
            val tracker = sessionStates[trackerKey]
                ?: ScenarioTracker(scenarioType, senderKey)
                    .also { sessionStates[trackerKey] = it }

            // A dispatched tracker stays silent until its session times out and is evicted, so a
            // sender gets at most one alert per scenario per session.
            if (tracker.dispatched) return@forEach

            history.prune(timestampMillis)
            // Text from all sources is matched as one string, so a condition can be met by
            // messages from different sources.
            val combinedText = history.events.joinToString(" \n ") { it.content }

            var newlyMatched = false
            rules.forEach { rule ->
                rule.conditions.forEachIndexed { condIdx, condition ->
                    val hashKey = "${scenarioType.name}|${rule.state.name}|$condIdx".hashCode()
                    if (hashKey in tracker.firedTriggerHashes) return@forEachIndexed

                    val triggerMatched = condition.patterns.any { it.containsMatchIn(combinedText) }
                    val requiredOk = condition.requiredPatterns.isEmpty() ||
                        condition.requiredPatterns.any { it.containsMatchIn(combinedText) }

                    if (triggerMatched && requiredOk) {
                        tracker.firedTriggerHashes += hashKey
                        tracker.cumulativeScore += condition.weight
                        // State only moves forward by ordinalScore; a lower rule still adds its
                        // weight.
                        if (rule.state.ordinalScore > tracker.currentState.ordinalScore) {
                            tracker.currentState = rule.state
                        }
                        newlyMatched = true
                    }
                }
            }

            // The stored cumulativeScore is the running score, including any bonus.
            if (newlyMatched) {
                // Only a new match refreshes this, so the session timeout counts from the last
                // match, not the last event.
                tracker.lastUpdatedAt = timestampMillis

                // Bonus when the sender has at least two recent events
                if (history.recentEvents(timestampMillis).size >= 2) {
                    // Added on every event that makes a new match, so it can repeat; e.g. weights
                    // 30 + 30 plus one bonus of 15 reach TRIGGER_SCORE.
                    tracker.cumulativeScore += 15
                }

                // Persist the event
                val storedId = eventDao.insert(
                    ScenarioEventEntity(
                        scenarioType = scenarioType,
                        state = tracker.currentState,
                        triggerSource = source,
                        triggerSenderHash = senderKey,
                        matchedKeywordsSnippet = combinedText.take(MAX_SNIPPET_LENGTH),
                        cumulativeScore = tracker.cumulativeScore,
                        timestamp = timestampMillis,
                    )
                )

                // Dispatch when threshold crossed
                if (tracker.cumulativeScore >= TRIGGER_SCORE && !tracker.dispatched) {
                    tracker.dispatched = true
                    tracker.currentState = ScenarioState.TRIGGERED
                    alerts += ScenarioAlert(
                        scenarioType = scenarioType,
                        senderKey = senderKey,
                        state = ScenarioState.TRIGGERED,
                        cumulativeScore = tracker.cumulativeScore,
                        crossSources = history.recentEvents(timestampMillis),
                        triggerSnippet = combinedText.take(MAX_SNIPPET_LENGTH),
                        severity = scenarioType.severityWhenTriggered,
                        storedEventId = storedId,
                    )
                }
            }
        }

        return alerts
    }

    companion object {
        private const val MAX_SNIPPET_LENGTH = 240
        private const val TRIGGER_SCORE = 75
    }
}
