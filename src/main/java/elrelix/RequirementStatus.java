/*
 * Three-state flag telling whether something is required, with UNKNOWN when it is not known.
 */
package elrelix;

import androidx.annotation.RecentlyNonNull;

public enum RequirementStatus {
    @RecentlyNonNull
    UNKNOWN,
    @RecentlyNonNull
    NOT_REQUIRED,
    @RecentlyNonNull
    REQUIRED
}
