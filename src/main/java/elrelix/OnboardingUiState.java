/*
 * Immutable onboarding screen state holding the pages, the required consents and two flags. The
 * copy helper rebuilds it from a bit mask, while equals, hashCode and toString treat isLoading,
 * error and showPermissionRequest as fixed false, null and false values that have no fields.
 */
package elrelix;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingUiState {
    public final List pages;
    public final List requiredConsents;
    public final boolean canProceed;
    public final boolean allRequiredAccepted;

    public OnboardingUiState(List pages, List requiredConsents, boolean canProceed, boolean allRequiredAccepted) {
        // Both lists must be non-null; Kotlin's check throws on null before any field is set.
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(requiredConsents, "requiredConsents");
        this.pages = pages;
        this.requiredConsents = requiredConsents;
        this.canProceed = canProceed;
        this.allRequiredAccepted = allRequiredAccepted;
    }

    // Each set bit in mask keeps the matching value of state instead of the passed one.
    public static OnboardingUiState copy(OnboardingUiState state, List pages, List requiredConsents, boolean canProceed,
            boolean allRequiredAccepted, int mask) {
        // Only bits 1, 2, 4 and 0x40 are read; mask 5, for example, keeps pages and canProceed
        // from state and takes requiredConsents and allRequiredAccepted from the arguments.
        if ((mask & 1) != 0) {
            pages = state.pages;
        }
        if ((mask & 2) != 0) {
            requiredConsents = state.requiredConsents;
        }
        boolean newCanProceed = (mask & 4) != 0 ? state.canProceed : canProceed;
        boolean newAllRequiredAccepted = (mask & 0x40) != 0 ? state.allRequiredAccepted : allRequiredAccepted;
        // The null check runs after the mask is applied, so a null list argument only throws when
        // its bit is clear.
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(requiredConsents, "requiredConsents");
        return new OnboardingUiState(pages, requiredConsents, newCanProceed, newAllRequiredAccepted);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OnboardingUiState) {
                OnboardingUiState other = (OnboardingUiState) o;
                // Equality compares only the four stored fields, since the fixed values are the
                // same for every instance.
                if (Intrinsics.areEqual(pages, other.pages) && Intrinsics.areEqual(requiredConsents, other.requiredConsents)
                        && canProceed == other.canProceed && allRequiredAccepted == other.allRequiredAccepted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // The fixed isLoading, error and showPermissionRequest values still take part in the hash.
    @Override
    public final int hashCode() {
        int result = pages.hashCode() * 31;
        // 961 is 31 squared, so the null error value adds 0 while keeping its place in the hash
        // chain.
        int combined = ((((result + requiredConsents.hashCode()) * 31 + Boolean.hashCode(canProceed)) * 31
                + Boolean.hashCode(false)) * 961 + Boolean.hashCode(false)) * 31;
        return Boolean.hashCode(allRequiredAccepted) + combined;
    }

    @Override
    public final String toString() {
        return "OnboardingUiState(pages=" + pages + ", requiredConsents=" + requiredConsents + ", canProceed=" + canProceed
                + ", isLoading=false, error=null, showPermissionRequest=false, allRequiredAccepted=" + allRequiredAccepted + ")";
    }
}
