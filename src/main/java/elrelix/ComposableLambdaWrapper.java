/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer. Kind 0 renders filter tabs through ScreenSectionContent, and kind 1 renders a course
 * list item through TrainingScreenKt. Each constructor fixes the kind, so the Object-typed fields
 * are cast back to the types that constructor accepted.
 */
package elrelix;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper implements xo1 {

    public final int kind;
    public final Object target;
    public final int changed;
    public final LambdaFunction content;
    public final int flags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer is taken from the call; the second argument is ignored, and the masks
        // passed on come from the captured fields.
        Composer $composer = (Composer) composerArg;

        // Any kind other than 0 takes the course branch. Kind 0 passes changed as its third
        // argument and the course call passes it second, each following its own constructor's
        // parameter order.
        switch (kind) {
            case 0:
                ScreenSectionContent.renderFilterTabs((wf1) target, (uo1) content, changed, this.flags, $composer, defaultFlags);
                break;
            default:
                TrainingScreenKt.showCourseListItem((CourseItem) target, this.changed, (ClickAction) content, $composer, this.flags, this.defaultFlags);
                break;
        }

        return l25.INSTANCE;
    }

    public ComposableLambdaWrapper(wf1 target, uo1 content, int changed, int flags, int defaultFlags) {
        this.kind = 0;
        this.target = target;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    public ComposableLambdaWrapper(CourseItem target, int changed, ClickAction content, int flags, int defaultFlags) {
        this.kind = 1;
        this.target = target;
        this.changed = changed;
        this.content = content;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }
}
