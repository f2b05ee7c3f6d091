package elrelix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.data.entity.FamilyMemberEntity
import com.rentaria.elrelix.data.entity.ThreatAlertEntity
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The guardian dashboard's data: the family of the stored profile, its members, its unresolved
 * critical alerts and its recent activity, as the family listeners mirror them into Room. A tap
 * on a dependent's chip narrows the activity to that member's alerts (a second tap widens it
 * again); a tapped alert is marked resolved. [onInvite] opens pairing for one more member.
 */
@Composable
fun GuardianDashboardRouteContent(onInvite: () -> Unit) {
    val app = LocalContext.current.applicationContext as ElrelixApplication
    val db = app.database
    val profile by app.userProfileRepository.profile.collectAsState(initial = null)
    val familyId = profile?.familyId
    var selectedDependent by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    val members by remember(familyId) {
        if (familyId == null) flowOf(emptyList()) else db.familyMemberDao().observeMembers(familyId)
    }.collectAsState(initial = emptyList())
    val unresolved by remember(familyId) {
        if (familyId == null) flowOf(emptyList()) else db.threatAlertDao().observeUnresolved(familyId)
    }.collectAsState(initial = emptyList())
    val recent by remember(familyId, selectedDependent) {
        val uid = selectedDependent
        when {
            familyId == null -> flowOf(emptyList())
            uid != null -> db.threatAlertDao().observeForDependent(familyId, uid, 100)
            else -> db.threatAlertDao().observeRecent(familyId, 100)
        }
    }.collectAsState(initial = emptyList())
    val critical = unresolved.filter { it.severity == AlertSeverity.CRITICAL }

    CompiledContent(
        GuardianDashboardRestartLambda(
            members, critical, recent,
            { member: Any? ->
                val uid = (member as FamilyMemberEntity).uid
                selectedDependent = if (selectedDependent == uid) null else uid
            },
            { alert: Any? ->
                val me = app.familyManager.auth.currentUser?.uid.orEmpty()
                scope.launch { db.threatAlertDao().markResolved((alert as ThreatAlertEntity).alertId, me, System.currentTimeMillis()) }
            },
            onInvite,
            0,
        )
    )
}
