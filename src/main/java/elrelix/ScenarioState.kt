package elrelix

/**
 * Stage of a scam scenario for one sender. A tracker only moves to a state with a higher
 * ordinalScore; TRIGGERED is set when the alert is raised.
 */
enum class ScenarioState(val ordinalScore: Int) {
    INITIAL(0),
    CONTACT(1),
    PRESSURE(2),
    EXTRACTION(3),
    TRIGGERED(4),
}
