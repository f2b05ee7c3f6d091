package com.rentaria.elrelix.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import elrelix.Course
import elrelix.CourseCatalog
import elrelix.CourseCategory
import elrelix.Lesson

/**
 * Video Training Repository
 * 
 * Manages video training courses, progress tracking, and certificates.
 * 
 * Features:
 * - Course browsing and search
 * - Video progress tracking
 * - Certificate generation
 * - Watch history
 * - Bookmarks
 */
@Singleton
class VideoTrainingRepository @Inject constructor() {
    
    // User progress state
    private val _watchedVideos = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Each StateFlow here changes only by assigning a new collection, so collectors see every
     * update.
     */
    fun getWatchedVideos(): StateFlow<Set<String>> = _watchedVideos.asStateFlow()
    
    private val _courseProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    val courseProgress: StateFlow<Map<String, Float>> = _courseProgress.asStateFlow()
    
    private val _videoProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    val videoProgress: StateFlow<Map<String, Float>> = _videoProgress.asStateFlow()
    
    private val _bookmarkedVideos = MutableStateFlow<Set<String>>(emptySet())
    val bookmarkedVideos: StateFlow<Set<String>> = _bookmarkedVideos.asStateFlow()
    
    private val _certificates = MutableStateFlow<List<Certificate>>(emptyList())
    fun getCertificates(): StateFlow<List<Certificate>> = _certificates.asStateFlow()
    
    private val _watchHistory = MutableStateFlow<List<WatchHistoryItem>>(emptyList())
    val watchHistory: StateFlow<List<WatchHistoryItem>> = _watchHistory.asStateFlow()
    
    // ========== Course Data ==========
    
    /**
     * Get all available courses
     */
    fun getAllCourses(): List<Course> = CourseCatalog.courses
    
    /**
     * Get a specific course by ID
     */
    fun getCourseById(id: String): Course? = CourseCatalog.findCourse(id)
    
    /**
     * Get video by ID
     */
    fun getVideoById(videoId: String): Lesson? {
        return CourseCatalog.courses.flatMap { it.videos }.find { it.id == videoId }
    }
    
    /**
     * Search courses by title or description
     */
    fun searchCourses(query: String): List<Course> {
        // lowercase() is locale-independent. An empty query matches every course because
        // contains("") is true.
        val lowercaseQuery = query.lowercase()
        return CourseCatalog.courses.filter { course ->
            course.title.lowercase().contains(lowercaseQuery) ||
            course.description.lowercase().contains(lowercaseQuery)
        }
    }
    
    /**
     * Search videos
     */
    fun searchVideos(query: String): List<Lesson> {
        val lowercaseQuery = query.lowercase()
        return CourseCatalog.courses.flatMap { it.videos }.filter { video ->
            video.title.lowercase().contains(lowercaseQuery) ||
            video.description.lowercase().contains(lowercaseQuery) ||
            video.tags.any { it.lowercase().contains(lowercaseQuery) }
        }
    }
    
    /**
     * Get courses by category
     */
    fun getCoursesByCategory(category: CourseCategory): List<Course> {
        return CourseCatalog.courses.filter { it.category == category }
    }
    
    /**
     * Get featured courses
     */
    fun getFeaturedCourses(): List<Course> {
        // Ids missing from the catalog are dropped, so fewer than four courses may come back.
        return listOf(
            CourseCatalog.findCourse("phishing_course"),
            CourseCatalog.findCourse("password_security"),
            CourseCatalog.findCourse("mobile_security"),
            CourseCatalog.findCourse("social_media_security")
        ).filterNotNull()
    }
    
    /**
     * Get recommended videos: up to five unwatched videos,
     * those of priority courses first, then by video order
     */
    fun getRecommendedVideos(): List<Lesson> {
        val unwatchedVideos = CourseCatalog.courses
            .flatMap { it.videos }
            .filter { !isVideoWatched(it.id) }
        val priorityCourses = listOf("phishing_course", "cyber_basics", "password_security")
        return unwatchedVideos
            .sortedWith(
                compareBy<Lesson>(
                    { video -> if (findCourseByVideoId(video.id)?.id in priorityCourses) 0 else 1 },
                    { it.order }
                )
            )
            .take(5)
    }
    
    // ========== Progress Tracking ==========
    
    /**
     * Mark video as watched
     */
    fun markVideoAsWatched(videoId: String) {
        // Adding to a Set ignores duplicates, but calling this again still adds another history
        // entry and rechecks course completion.
        _watchedVideos.value = _watchedVideos.value + videoId
        
        // Add to watch history
        val video = getVideoById(videoId)
        if (video != null) {
            // Duration is stored in seconds, so a 12-minute video is recorded as 720. If the video
            // is found but no course holds it, the course id is an empty string.
            addToWatchHistory(videoId, findCourseByVideoId(videoId)?.id ?: "", video.durationMinutes * 60)
        }
        
        // Check for course completion
        checkCourseCompletion(videoId)
    }
    
    /**
     * Update video watch progress
     */
    fun updateVideoProgress(videoId: String, progress: Float) {
        // Progress is a fraction where 0.9f means 90%. A new value replaces the old one for the
        // video, and assigning a new map makes the StateFlow emit.
        _videoProgress.value = _videoProgress.value + (videoId to progress)
        
        // Auto-mark as watched if progress >= 90%
        if (progress >= 0.9f && !isVideoWatched(videoId)) {
            markVideoAsWatched(videoId)
        }
    }
    
    /**
     * Check if video is watched
     */
    fun isVideoWatched(videoId: String): Boolean {
        return _watchedVideos.value.contains(videoId)
    }
    
    /**
     * Get partly watched videos (between 10% and 90%), most recently watched first
     */
    fun getContinueWatching(): List<VideoWithProgress> {
        return _videoProgress.value
            .filter { (_, progress) -> progress > 0.1f && progress < 0.9f }
            .mapNotNull { (videoId, progress) ->
                getVideoById(videoId)?.let { video ->
                    VideoWithProgress(video, progress, false, isVideoBookmarked(videoId))
                }
            }
            .sortedByDescending { item ->
                _watchHistory.value.findLast { it.videoId == item.video.id }?.watchedAt ?: 0L
            }
    }
    
    /**
     * Get the videos of a course with their progress, in video order
     */
    fun getVideosWithProgress(courseId: String): List<VideoWithProgress> {
        val course = getCourseById(courseId) ?: return emptyList()
        return course.videos.map { video ->
            VideoWithProgress(
                video = video,
                progress = _videoProgress.value[video.id] ?: 0f,
                isWatched = isVideoWatched(video.id),
                isBookmarked = isVideoBookmarked(video.id)
            )
        }.sortedBy { it.video.order }
    }
    
    /**
     * Find the course that contains a video
     */
    private fun findCourseByVideoId(videoId: String): Course? {
        // If a video id appears in several courses, only the first course in catalog order is used
        // here and in completion checks.
        return CourseCatalog.courses.find { course ->
            course.videos.any { it.id == videoId }
        }
    }
    
    /**
     * Check course completion and generate certificate
     */
    private fun checkCourseCompletion(videoId: String) {
        val course = findCourseByVideoId(videoId) ?: return
        
        val allVideosWatched = course.videos.all { isVideoWatched(it.id) }
        
        // This guard keeps one certificate per course, so watching a course's videos again never
        // adds a second one.
        if (allVideosWatched && !hasCertificate(course.id)) {
            val certificate = Certificate(
                courseId = course.id,
                courseTitle = course.title,
                completedAt = System.currentTimeMillis(),
                watchedMinutes = course.totalDurationMinutes,
                videoCount = course.videos.size
            )
            _certificates.value = _certificates.value + certificate
        }
    }
    
    // ========== Bookmarks ==========
    
    /**
     * Toggle video bookmark
     */
    fun toggleBookmark(videoId: String) {
        val bookmarks = _bookmarkedVideos.value
        _bookmarkedVideos.value = if (bookmarks.contains(videoId)) {
            bookmarks - videoId
        } else {
            bookmarks + videoId
        }
    }
    
    /**
     * Check if video is bookmarked
     */
    fun isVideoBookmarked(videoId: String): Boolean {
        return _bookmarkedVideos.value.contains(videoId)
    }
    
    /**
     * Get all bookmarked videos
     */
    fun getBookmarkedVideos(): List<Lesson> {
        // Ids not found in the catalog are skipped.
        return _bookmarkedVideos.value.mapNotNull { getVideoById(it) }
    }
    
    // ========== Certificates ==========
    
    /**
     * Check if course has certificate
     */
    fun hasCertificate(courseId: String): Boolean {
        return _certificates.value.any { it.courseId == courseId }
    }
    
    /**
     * Get certificate for course
     */
    fun getCertificate(courseId: String): Certificate? {
        return _certificates.value.find { it.courseId == courseId }
    }
    
    /**
     * Get all earned certificates
     */
    fun getAllCertificates(): List<Certificate> = _certificates.value
    
    // ========== Watch History ==========
    
    private fun addToWatchHistory(videoId: String, courseId: String, durationSeconds: Int) {
        val item = WatchHistoryItem(
            videoId = videoId,
            courseId = courseId,
            watchedAt = System.currentTimeMillis(),
            watchedSeconds = durationSeconds
        )
        // History holds at most 50 items. takeLast(49) keeps the newest 49 entries and the new
        // item is appended last, so once the list is full the oldest entry is dropped on each
        // call.
        val currentHistory = _watchHistory.value.takeLast(49)
        _watchHistory.value = currentHistory + item
    }
    
    // ========== Statistics ==========
    
    /**
     * Get training statistics
     */
    fun getStats(): TrainingStats {
        val allCourses = CourseCatalog.courses
        val watched = _watchedVideos.value
        
        return TrainingStats(
            totalCourses = allCourses.size,
            completedCourses = allCourses.count { course ->
                course.videos.all { isVideoWatched(it.id) }
            },
            totalVideos = allCourses.sumOf { it.videos.size },
            watchedVideos = watched.size,
            totalMinutes = allCourses.sumOf { it.totalDurationMinutes },
            watchedMinutes = watched.mapNotNull { videoId -> 
                getVideoById(videoId)?.durationMinutes 
            }.sum(),
            certificateCount = _certificates.value.size
        )
    }
    
    /**
     * Get user's progress summary per course
     */
    fun getCoursesWithProgress(): List<CourseWithProgress> {
        return CourseCatalog.courses.map { course ->
            val watchedCount = course.videos.count { isVideoWatched(it.id) }
            // An empty course gets 0 instead of dividing by zero. For example, 3 of 4 watched
            // gives 0.75.
            val progress = if (course.videos.isNotEmpty()) {
                watchedCount.toFloat() / course.videos.size
            } else 0f
            CourseWithProgress(
                course = course,
                progress = progress,
                watchedCount = watchedCount,
                isCompleted = progress >= 1f
            )
        }
    }
    
    // ========== Data Classes ==========
    
    companion object {
        /**
         * The training screen's lesson action: the tapped lesson of the shown list counts as
         * watched.
         */
        @JvmStatic
        fun handleLesson(repository: VideoTrainingRepository, lessons: List<Lesson>, lesson: Lesson): Any =
            repository.markVideoAsWatched(lesson.id)
    }

    data class Certificate(
        val courseId: String,
        val courseTitle: String,
        val completedAt: Long,
        val watchedMinutes: Int,
        val videoCount: Int
    )
    
    /**
     * watchedSeconds is set to the video's full length, not the time actually played.
     */
    data class WatchHistoryItem(
        val videoId: String,
        val courseId: String,
        val watchedAt: Long,
        val watchedSeconds: Int
    )
    
    data class TrainingStats(
        val totalCourses: Int,
        val completedCourses: Int,
        val totalVideos: Int,
        val watchedVideos: Int,
        val totalMinutes: Int,
        val watchedMinutes: Int,
        val certificateCount: Int
    )
    
    data class CourseWithProgress(
        val course: Course,
        val progress: Float,
        val watchedCount: Int,
        val isCompleted: Boolean
    )
    
    data class VideoWithProgress(
        val video: Lesson,
        val progress: Float,
        val isWatched: Boolean,
        val isBookmarked: Boolean
    )
}
