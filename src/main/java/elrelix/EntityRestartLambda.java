/*
 * Captures the three inputs of a dashboard row composable so the call can be replayed when only a
 * Composer and a flags int are supplied. invoke forwards the captured inputs, not the supplied
 * flags.
 */
package elrelix;

import androidx.compose.runtime.Composer;

import com.rentaria.elrelix.data.entity.FamilyMemberEntity;
import com.rentaria.elrelix.data.entity.ThreatAlertEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the guardian dashboard's entity rows: kind 1 reruns AlertRow, kind 2 reruns
 * DependentChip, with the same entity, click action and changed flags.
 */
public final class EntityRestartLambda implements Function2 {
    public final Object entity;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public EntityRestartLambda(Object entity, Function0 onClick, int changed, int kind) {
        this.entity = entity;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // The supplied flags are only read through intValue(), and the stored changed value is
        // passed on instead. Any kind other than 1 takes the DependentChip branch, so entity must
        // then be a FamilyMemberEntity.
        if (this.kind == 1) {
            GuardianDashboardComponents.showAlertRow((ThreatAlertEntity) this.entity, this.onClick, (Composer) composer, this.changed);
        } else {
            GuardianDashboardComponents.showDependentChip((FamilyMemberEntity) this.entity, this.onClick, (Composer) composer, this.changed);
        }
        return Unit.INSTANCE;
    }
}
