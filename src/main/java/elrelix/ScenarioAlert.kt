package elrelix

/**
 * A scenario whose score crossed the trigger, as returned by ScenarioStateMachine.evaluateEvent and
 * sent on by ThreatAlertDispatcher.dispatchScenarioAlert. storedEventId is the scenario_events row.
 */
data class ScenarioAlert(
    val scenarioType: ScenarioType,
    val senderKey: String,
    val state: ScenarioState,
    val cumulativeScore: Int,
    val crossSources: List<SourceMessage>,
    val triggerSnippet: String,
    val severity: AlertSeverity,
    val storedEventId: Long,
)
