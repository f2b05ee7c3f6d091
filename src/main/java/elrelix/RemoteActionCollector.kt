package elrelix

import com.google.firebase.auth.FirebaseAuth
import com.rentaria.elrelix.ElrelixApplication
import com.rentaria.elrelix.data.entity.RemoteActionEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each emission of the dependent's pending remote actions and runs them through the
 * application's RemoteActionExecutor, for the signed-in user and the profile's family.
 */
class RemoteActionCollector(
    private val app: ElrelixApplication
) : FlowCollector<List<RemoteActionEntity>> {
    override suspend fun emit(value: List<RemoteActionEntity>) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val familyId = app.userProfileRepository.current().familyId ?: return
        app.remoteActionExecutor.executeBatch(value, uid, familyId)
    }
}
