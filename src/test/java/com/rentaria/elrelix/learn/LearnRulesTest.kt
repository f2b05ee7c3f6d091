/*
 * Plain logic tests for the learning features, with no UI: the quiz view model's scoring, course
 * progress and certificates in the video training repository, and guide search. Each test builds
 * its own view model or repository and checks only the values it exposes.
 */
package com.rentaria.elrelix.learn

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.repository.VideoTrainingRepository
import com.rentaria.elrelix.ui.viewmodel.TrainingViewModel
import elrelix.CourseCatalog
import elrelix.GuideCatalog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearnRulesTest {

    @Test
    fun quizScoresEachQuestionOnceAndEndsAfterTheTenth() {
        val quiz = TrainingViewModel(TestSupport.settings)
        quiz.startQuiz()
        // This first answer must count as correct: the state shows 1 correct, 0 wrong and a score
        // of 10, i.e. 10 points per correct answer.
        quiz.selectAnswer(1)
        quiz.selectAnswer(0) // a second tap on an answered question changes nothing
        with(quiz.uiState.value) { assertEquals(1, correctAnswers); assertEquals(0, wrongAnswers); assertEquals(10, score) }
        // The nine remaining answers alternate between index 3 and index 1. To match the
        // assertions they must add 4 correct and 5 wrong, giving 5/5 and a score of 5 × 10 = 50.
        repeat(9) {
            quiz.nextQuestion()
            quiz.selectAnswer(if (it % 2 == 0) 3 else 1)
        }
        // Calling nextQuestion after the tenth question ends the quiz instead of moving on.
        quiz.nextQuestion()
        with(quiz.uiState.value) {
            assertEquals(5, correctAnswers)
            assertEquals(5, wrongAnswers)
            assertEquals(50, score)
            assertTrue(isQuizCompleted)
            assertFalse(isQuizActive)
        }
    }

    @Test
    fun aCourseCompletesWithItsLastLessonAndEarnsOneCertificate() {
        val repository = VideoTrainingRepository()
        val course = CourseCatalog.findCourse("emergency_response")!!
        // Three of the course's four lessons are watched, so the course must not count as
        // completed yet.
        course.videos.dropLast(1).forEach { VideoTrainingRepository.handleLesson(repository, course.videos, it) }
        assertEquals(0, repository.getStats().completedCourses)
        assertEquals(3, repository.getCoursesWithProgress().first { it.course.id == course.id }.watchedCount)

        VideoTrainingRepository.handleLesson(repository, course.videos, course.videos.last())
        // Rewatching the first lesson after completion must not raise the watched count, the
        // minutes, or the number of certificates: the counts stay at 4 videos and 1 certificate.
        VideoTrainingRepository.handleLesson(repository, course.videos, course.videos.first())
        with(repository.getStats()) {
            assertEquals(1, completedCourses)
            assertEquals(4, watchedVideos)
            assertEquals(course.videos.sumOf { it.durationMinutes }, watchedMinutes)
            assertEquals(1, certificateCount)
        }
        assertEquals("Siber Acil Durum Müdahale", repository.getCertificate(course.id)!!.courseTitle)
    }

    @Test
    fun librarySearchIgnoresCaseAndReadsSubtitlesAndKeyPoints() {
        // The helper returns only the ids of the matching guides.
        fun ids(query: String) = GuideCatalog.searchGuides(query).map { it.id }
        // Upper-case "SIM SWAP" still finds the guide, so matching ignores case.
        assertTrue("sim_swap" in ids("SIM SWAP"))
        // This phrase matches the guide's subtitle, and "operatör pin" below matches a key point
        // written as "Operatör PIN'i".
        assertTrue("sim_swap" in ids("numaranız çalınabilir"))
        assertTrue("sim_swap" in ids("operatör pin"))
        // A query that matches nothing returns an empty list rather than failing.
        assertTrue(ids("xyzzy").isEmpty())
    }
}
