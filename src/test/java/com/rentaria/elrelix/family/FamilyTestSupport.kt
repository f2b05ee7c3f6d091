package com.rentaria.elrelix.family

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.ElrelixDatabase
import elrelix.AgeProfile
import elrelix.FamilyRole
import elrelix.InviteSuccess
import elrelix.JoinSuccess
import elrelix.NavHostContent
import elrelix.blocklistDataStore
import elrelix.quotaDataStore
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

/**
 * The family's phones in one process: one Firestore and Auth stand-in for all, so a phone is its
 * signed-in account plus its own local state (profile, family tables), reset on each switch.
 */
object FamilyTestSupport {
    private const val PASSWORD = "gizli123"

    val app get() = TestSupport.app
    val db: ElrelixDatabase get() = ElrelixDatabase.getInstance(app)
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    val uid: String get() = auth.currentUser!!.uid

    /** A new account with this display name, signed in on a fresh phone; returns its e-mail. */
    fun newPhone(name: String): String = runBlocking {
        val email = "${UUID.randomUUID()}@aile.test"
        auth.createUserWithEmailAndPassword(email, PASSWORD).await()
        auth.currentUser!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build()).await()
        freshLocalState()
        email
    }

    /** Back on the phone of [email]: that account signed in, the local state reset. */
    fun phoneOf(email: String) {
        auth.signOut()
        runBlocking { auth.signInWithEmailAndPassword(email, PASSWORD).await() }
        freshLocalState()
    }

    /** No family listeners, an empty profile, empty family tables, fresh quota counters and no blocked number. */
    fun freshLocalState() { runBlocking {
        app.familyManager.pendingTasks.forEach { it.remove() }
        app.familyManager.pendingTasks.clear()
        app.userProfileRepository.clearAll()
        db.openHelper.writableDatabase.apply {
            execSQL("DELETE FROM family_members")
            execSQL("DELETE FROM threat_alerts")
            execSQL("DELETE FROM remote_actions")
        }
        app.quotaGuard.loadState()
        app.quotaGuard.burstCount.set(0)
        app.quotaDataStore.edit { it.clear() }
        app.blocklistDataStore.edit { it.clear() }
    } }

    /** What a test leaves behind for the next: no listeners, no profile, nobody signed in. */
    fun leave() {
        freshLocalState()
        auth.signOut()
    }

    /**
     * A guardian and a dependent of [age] paired through the family manager, as the pairing
     * screens do it. Ends on the dependent's phone; returns (familyId, guardian e-mail, guardian uid).
     */
    fun pairedFamily(dependentName: String, age: AgeProfile): Triple<String, String, String> = runBlocking {
        val guardian = newPhone("Mehmet")
        val guardianUid = uid
        app.familyManager.createGuardianFamily("Mehmet", AgeProfile.ADULT)
        val code = (app.familyManager.createPairingCode() as InviteSuccess).code
        newPhone(dependentName)
        app.userProfileRepository.setAgeProfile(age)
        val familyId = (app.familyManager.joinWithPairingCode(code, dependentName, age) as JoinSuccess).familyId
        Triple(familyId, guardian, guardianUid)
    }

    /** The app starting again on this phone: ElrelixApplication.onCreate with the state as it is. */
    fun restartApp() = app.onCreate()

    /** Opens a route of the app's nav graph in MainActivity (no screen links to it). */
    fun openRoute(route: String): ActivityScenario<MainActivity> =
        TestSupport.launchMain().onActivity { activity ->
            activity.setContent { NavHostContent(rememberNavController(), route, activity) }
        }

    /** Opens the family shield as the user does: dashboard "Ayarlar", then the row "Aile Kalkanı". */
    fun ComposeTestRule.openFamilyShield(): ActivityScenario<MainActivity> =
        TestSupport.launchMain().also {
            waitForText("Ayarlar")
            onNodeWithText("Ayarlar").performClick()
            waitForText("Bildirimler")
            onNode(hasScrollAction()).performScrollToNode(hasText("Aile Kalkanı"))
            onNodeWithText("Aile Kalkanı").performClick()
        }

    fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
        waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    fun ComposeTestRule.waitForNoText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** The 6-digit code the screen shows. */
    fun ComposeTestRule.shownCode(): String {
        val sixDigits = Regex("\\d{6}")
        val node = onAllNodes(SemanticsMatcher("a 6-digit code") { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(sixDigits) } == true
        }).fetchSemanticsNodes().single()
        return node.config[SemanticsProperties.Text].first { it.text.matches(sixDigits) }.text
    }

    /** The documents of families/{familyId}/{collection}. */
    fun familyDocs(familyId: String, collection: String): List<DocumentSnapshot> = runBlocking {
        firestore.collection("families").document(familyId).collection(collection).get().await().documents
    }
}
