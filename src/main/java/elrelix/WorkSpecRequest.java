/*
 * Work request built from an id, a WorkSpec and a tag set, all passed to the base class.
 */
package elrelix;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class WorkSpecRequest extends BaseWorkRequest {
    public WorkSpecRequest(UUID id, WorkSpec workSpec, Set tags) {
        super(id, workSpec, tags);
    }
}
