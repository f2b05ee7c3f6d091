/*
 * Holds the keyword rules that drive scam-scenario tracking. For each ScenarioType, ScenarioRules
 * lists one ScenarioRule per stage, and each rule holds weighted ScenarioCondition pattern sets.
 * Every type runs through CONTACT, PRESSURE and EXTRACTION in that order. A condition can demand a
 * second pattern set, so that money words count only next to a matching context.
 */
package elrelix

/**
 * One step of a scenario: reaching it adds [weight]. A condition matches when any of [patterns]
 * and, if given, any of [requiredPatterns] occur in the sender's recent text.
 */
class ScenarioCondition(
    val patterns: List<Regex>,
    val weight: Int,
    val requiredPatterns: List<Regex> = emptyList(),
)

/**
 * Ties a stage to the conditions that lead to it. A rule with several conditions, such as the
 * PRESSURE rule of FAKE_OFFICIAL, gives different weights to different wordings.
 */
class ScenarioRule(
    val state: ScenarioState,
    val conditions: List<ScenarioCondition>,
)

/**
 * The rules of each scenario type, in the order of its stages. Patterns are matched case-blind on
 * the combined recent text of one sender.
 */
object ScenarioRules {
    /**
     * Compiles each string as an unanchored, case-blind regex, so a pattern also matches inside a
     * longer word, and classes such as [ıi] accept both the Turkish and the ASCII letter.
     */
    private fun r(vararg p: String) = p.map { Regex(it, RegexOption.IGNORE_CASE) }

    /**
     * One shared list of money words: some extraction conditions use it as their main set and one
     * uses it as its required set.
     */
    private val money = r("para", "havale", "eft", "iban", "transfer", "ödeme", "hesab[ıi]na yat")

    /**
     * Example: a text that has only "iban" meets no FAKE_BANK extraction condition, while
     * "hesabına yat" matches the money list and the required "hesab" at once, so it alone earns
     * that condition's weight of 20.
     */
    val rules: Map<ScenarioType, List<ScenarioRule>> = mapOf(
        ScenarioType.FAKE_OFFICIAL to listOf(
            ScenarioRule(ScenarioState.CONTACT, listOf(
                ScenarioCondition(r("savc[ıi]", "polis", "emniyet", "jandarma", "mahkeme", "cumhuriyet başsavc"), 30),
            )),
            ScenarioRule(ScenarioState.PRESSURE, listOf(
                ScenarioCondition(r("soru[sş]turma", "ter[öo]r", "kara para", "g[öo]zalt", "tutuklan", "su[çc]a kar[ıi][sş]"), 30),
                ScenarioCondition(r("kimseye s[öo]yleme", "gizli", "telefonu kapatma"), 15),
            )),
            ScenarioRule(ScenarioState.EXTRACTION, listOf(
                ScenarioCondition(r("g[üu]venli hesap", "emanet", "el koy", "alt[ıi]n"), 30, money),
                ScenarioCondition(money, 20, r("savc[ıi]", "polis", "emniyet", "soru[sş]turma")),
            )),
        ),
        ScenarioType.FAKE_BANK to listOf(
            ScenarioRule(ScenarioState.CONTACT, listOf(
                ScenarioCondition(r("bankan[ıi]z", "banka", "m[üu][sş]teri hizmetleri", "kredi kart"), 20),
            )),
            ScenarioRule(ScenarioState.PRESSURE, listOf(
                ScenarioCondition(r("bloke", "dondurul", "ask[ıi]ya al", "şüpheli i[sş]lem", "yetkisiz i[sş]lem", "kapat[ıi]lacak"), 30),
            )),
            ScenarioRule(ScenarioState.EXTRACTION, listOf(
                ScenarioCondition(r("do[ğg]rulama kod", "tek kullan[ıi]ml[ıi]k", "[şs]ifre", "sms kod", "cvv"), 35),
                ScenarioCondition(money, 20, r("banka", "hesab")),
            )),
        ),
        ScenarioType.FAKE_RELATIVE to listOf(
            ScenarioRule(ScenarioState.CONTACT, listOf(
                ScenarioCondition(r("yeni numaram", "numaram de[ğg]i[sş]ti", "bu benim yeni", "telefonum bozuldu"), 30),
            )),
            ScenarioRule(ScenarioState.PRESSURE, listOf(
                ScenarioCondition(r("acil", "kaza", "hastane", "ba[sş][ıi]m dertte", "kimseye s[öo]yleme"), 25),
            )),
            ScenarioRule(ScenarioState.EXTRACTION, listOf(
                ScenarioCondition(money, 30, r("anne", "baba", "abla", "abi", "can[ıi]m", "yeni numaram", "acil")),
            )),
        ),
    )
}
