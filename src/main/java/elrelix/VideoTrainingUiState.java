/*
 * Holds one immutable snapshot of the video training screen: a loading flag, five course and video
 * lists, optional stats and a view mode. The constructor rejects null lists and a null viewMode,
 * while stats may be null. copy builds a new snapshot, taking each field either from an argument
 * or from the old state according to mask bits. equals, hashCode and toString work field by field,
 * so two snapshots with equal lists and stats compare equal.
 */
package elrelix;

import com.rentaria.elrelix.data.repository.VideoTrainingRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTrainingUiState {
    public final boolean isLoading;
    public final List courses;
    public final List featuredCourses;
    public final List continueWatching;
    public final List recommendedVideos;
    public final List courseVideos;
    /**
     * May be null; hashCode and equals treat a null stats value safely, with hashCode using 0 for
     * it.
     */
    public final VideoTrainingRepository.TrainingStats stats;
    public final VideoTrainingTab viewMode;

    public VideoTrainingUiState(boolean isLoading, List courses, List featuredCourses, List continueWatching,
            List recommendedVideos, List courseVideos, VideoTrainingRepository.TrainingStats stats,
            VideoTrainingTab viewMode) {
        Intrinsics.checkNotNullParameter(courses, "courses");
        Intrinsics.checkNotNullParameter(featuredCourses, "featuredCourses");
        Intrinsics.checkNotNullParameter(continueWatching, "continueWatching");
        Intrinsics.checkNotNullParameter(recommendedVideos, "recommendedVideos");
        Intrinsics.checkNotNullParameter(courseVideos, "courseVideos");
        Intrinsics.checkNotNullParameter(viewMode, "viewMode");
        this.isLoading = isLoading;
        this.courses = courses;
        this.featuredCourses = featuredCourses;
        this.continueWatching = continueWatching;
        this.recommendedVideos = recommendedVideos;
        this.courseVideos = courseVideos;
        this.stats = stats;
        this.viewMode = viewMode;
    }

    // Set bits in mask take the value from state instead of the argument.
    public static VideoTrainingUiState copy(VideoTrainingUiState state, boolean isLoading, List courses,
            List featuredCourses, List continueWatching, List recommendedVideos,
            VideoTrainingRepository.TrainingStats stats, int mask) {
        // Mask bits are 2 for courses, 4 for featuredCourses, 8 for continueWatching, 0x10 for
        // recommendedVideos and 0x40 for stats. A mask of 0x42, for example, keeps the state's
        // courses and stats and takes the other three masked values from the arguments.
        List newCourses = (mask & 2) != 0 ? state.courses : courses;
        List newFeaturedCourses = (mask & 4) != 0 ? state.featuredCourses : featuredCourses;
        List newContinueWatching = (mask & 8) != 0 ? state.continueWatching : continueWatching;
        List newRecommendedVideos;
        if ((mask & 0x10) != 0) {
            newRecommendedVideos = state.recommendedVideos;
        } else {
            newRecommendedVideos = recommendedVideos;
        }
        // courseVideos and viewMode always come from state, and isLoading always comes from the
        // argument, whatever the mask.
        List courseVideos = state.courseVideos;
        VideoTrainingRepository.TrainingStats newStats = (mask & 0x40) != 0 ? state.stats : stats;
        VideoTrainingTab viewMode = state.viewMode;
        // These checks throw when a chosen value is null, for example a null courses argument
        // while bit 2 is clear.
        Intrinsics.checkNotNullParameter(newCourses, "courses");
        Intrinsics.checkNotNullParameter(newFeaturedCourses, "featuredCourses");
        Intrinsics.checkNotNullParameter(newContinueWatching, "continueWatching");
        Intrinsics.checkNotNullParameter(newRecommendedVideos, "recommendedVideos");
        Intrinsics.checkNotNullParameter(courseVideos, "courseVideos");
        Intrinsics.checkNotNullParameter(viewMode, "viewMode");
        return new VideoTrainingUiState(isLoading, newCourses, newFeaturedCourses, newContinueWatching,
                newRecommendedVideos, courseVideos, newStats, viewMode);
    }

    @Override
    public final boolean equals(Object o) {
        // Identical references return true before any field is compared.
        if (this != o) {
            if (o instanceof VideoTrainingUiState) {
                VideoTrainingUiState other = (VideoTrainingUiState) o;
                // Lists and stats are compared with null-safe equals, and viewMode is compared by
                // reference.
                if (isLoading == other.isLoading && Intrinsics.areEqual(courses, other.courses)
                        && Intrinsics.areEqual(featuredCourses, other.featuredCourses)
                        && Intrinsics.areEqual(continueWatching, other.continueWatching)
                        && Intrinsics.areEqual(recommendedVideos, other.recommendedVideos)
                        && Intrinsics.areEqual(courseVideos, other.courseVideos)
                        && Intrinsics.areEqual(stats, other.stats) && viewMode == other.viewMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows a 31-multiplier chain over the fields in declaration order.
        int result = Boolean.hashCode(isLoading) * 31;
        int coursesHash = (result + courses.hashCode()) * 31;
        int featuredHash = (coursesHash + featuredCourses.hashCode()) * 31;
        int continueHash = (featuredHash + continueWatching.hashCode()) * 31;
        int recommendedHash = (continueHash + recommendedVideos.hashCode()) * 31;
        int courseVideosHash = (recommendedHash + courseVideos.hashCode()) * 31;
        VideoTrainingRepository.TrainingStats stats = this.stats;
        // The multipliers 961 and 29791 are 31 squared and 31 cubed, so these steps fold a zero
        // hash into the chain once after stats and three times after viewMode.
        int withStats = (courseVideosHash + (stats == null ? 0 : stats.hashCode())) * 961;
        return (viewMode.hashCode() + withStats) * 29791;
    }

    @Override
    public final String toString() {
        // selectedCategory, searchResults, showCertificate and error are printed as literal null
        // text; they are not fields of this class.
        return "VideoTrainingUiState(isLoading=" + isLoading + ", courses=" + courses + ", featuredCourses="
                + featuredCourses + ", continueWatching=" + continueWatching + ", recommendedVideos="
                + recommendedVideos + ", courseVideos=" + courseVideos + ", stats=" + stats
                + ", selectedCategory=null, viewMode=" + viewMode
                + ", searchResults=null, showCertificate=null, error=null)";
    }
}
