/*
 * Builds the training screen from two Hilt view models: quiz state from TrainingViewModel, and
 * course progress from VideoTrainingViewModel, whose repository also supplies the set of watched
 * lesson ids. Each catalog course becomes a CourseItem. Its title and description resources are
 * looked up by course id, its icon by category and a colour pair by difficulty. Which course is
 * expanded is held only in remembered composition state as a single id, so at most one course
 * shows its lessons at a time. Tapping an unwatched lesson invokes ScreenLambda kind 7. The
 * LaunchedEffect keyed on the watched set runs loadVideoTraining on first composition and again
 * whenever that set changes. colorOf and mutedText give Java readers colours as raw Long bits.
 */
package elrelix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.FamilyRestroom
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rentaria.elrelix.R
import com.rentaria.elrelix.data.repository.VideoTrainingRepository
import com.rentaria.elrelix.ui.viewmodel.TrainingViewModel
import com.rentaria.elrelix.ui.viewmodel.VideoTrainingViewModel

/** Composable lambdas the training pieces read as fields. */
object TrainingScreenLambdas {
    /** The course row's open button. */
    @JvmField
    val courseButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, contentDescription = "Dersleri aç", tint = Color.White) }
}

// CourseItemLabel (Java) reads a boxed Color from a list and the theme's muted text colour
// through these (Color is a value class).
fun colorOf(boxed: Any): Long = (boxed as Color).value.toLong()

/**
 * Same conversion for the theme's onSurfaceVariant: the colour's packed ULong bits are
 * reinterpreted as a signed Long, so the high bits survive even when the result is negative.
 */
fun mutedText(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

// Title and description strings of the catalog's courses, by course id.
private val courseTexts = mapOf(
    "cyber_basics" to (R.string.training_course_cyber_basics to R.string.training_course_cyber_basics_desc),
    "phishing_course" to (R.string.training_course_phishing_course to R.string.training_course_phishing_course_desc),
    "mobile_security" to (R.string.training_course_mobile_security to R.string.training_course_mobile_security_desc),
    "password_security" to (R.string.training_course_password_security to R.string.training_course_password_security_desc),
    "social_media_security" to (R.string.training_course_social_media_security to R.string.training_course_social_media_security_desc),
    "family_safety" to (R.string.training_course_family_safety to R.string.training_course_family_safety_desc),
    "financial_security" to (R.string.training_course_financial_security to R.string.training_course_financial_security_desc),
    "emergency_response" to (R.string.training_course_emergency_response to R.string.training_course_emergency_response_desc),
    "advanced_security" to (R.string.training_course_advanced_security to R.string.training_course_advanced_security_desc),
)

/**
 * The when has no else branch, so adding a CourseCategory value will not compile until it gets an
 * icon here; PHISHING and EMERGENCY both use the warning icon.
 */
private fun courseIcon(category: CourseCategory): ImageVector = when (category) {
    CourseCategory.FUNDAMENTALS -> Icons.Filled.School
    CourseCategory.PHISHING -> Icons.Filled.Warning
    CourseCategory.MOBILE -> Icons.Filled.PhoneAndroid
    CourseCategory.PASSWORDS -> Icons.Filled.Lock
    CourseCategory.SOCIAL_MEDIA -> Icons.Filled.People
    CourseCategory.FAMILY -> Icons.Filled.FamilyRestroom
    CourseCategory.BANKING -> Icons.Filled.AccountBalance
    CourseCategory.EMERGENCY -> Icons.Filled.Warning
}

/**
 * Two fully opaque ARGB colours per difficulty, for example BEGINNER gives 0xFF00897B then
 * 0xFF26A69A; like courseIcon, the exhaustive when forces a new DifficultyLevel to be mapped.
 */
private fun courseColors(difficulty: DifficultyLevel): List<Color> = when (difficulty) {
    DifficultyLevel.BEGINNER -> listOf(Color(0xFF00897B), Color(0xFF26A69A))
    DifficultyLevel.INTERMEDIATE -> listOf(Color(0xFF1E88E5), Color(0xFF42A5F5))
    DifficultyLevel.ADVANCED -> listOf(Color(0xFF8E24AA), Color(0xFFAB47BC))
}

/**
 * The course row of one catalog course: its label counts the lessons watched. Nothing computes a
 * lock, so no course is locked.
 */
private fun courseItemOf(progress: VideoTrainingRepository.CourseWithProgress): CourseItem {
    val course = progress.course
    // getValue throws NoSuchElementException for an id missing from courseTexts, so every course
    // the repository returns must have an entry in that map, or composing its row fails.
    val (titleRes, descriptionRes) = courseTexts.getValue(course.id)
    // Positional arguments in CourseItem's order; with 2 of 5 lessons watched the label reads "2/5
    // video".
    return CourseItem(
        titleRes, descriptionRes, courseIcon(course.category), courseColors(course.difficulty),
        course.totalDurationMinutes, "${progress.watchedCount}/${course.videos.size} video", false,
    )
}

/**
 * The training screen (route "training"): the progress card (courses completed, lessons watched),
 * the 10-question scam quiz and the course list; a course opens its lessons, and tapping a lesson
 * marks it watched.
 */
@Composable
fun TrainingScreen(onBack: () -> Unit) {
    // hiltViewModel() scopes both view models to the current ViewModelStoreOwner, so quiz progress
    // and loaded courses survive recomposition.
    val trainingViewModel: TrainingViewModel = hiltViewModel()
    val videoViewModel: VideoTrainingViewModel = hiltViewModel()
    val quiz by trainingViewModel.uiState.collectAsState()
    val videoState by videoViewModel.uiState.collectAsState()
    // collectAsState() without an initial value exists only for StateFlow, so getWatchedVideos
    // must return one; the collected value is tested with `in` against lesson ids below.
    val watched by videoViewModel.repository.getWatchedVideos().collectAsState()
    // remember keeps this id across recompositions only, not across configuration changes; null
    // means every course is collapsed.
    var openCourse by remember { mutableStateOf<String?>(null) }
    // A lesson marked watched reloads the courses and stats.
    LaunchedEffect(watched) { videoViewModel.loadVideoTraining() }

    // The cast is unchecked for the elements, so a list of another element type would only fail
    // later, when an element is read as CourseWithProgress.
    @Suppress("UNCHECKED_CAST")
    val courses = videoState.courses as List<VideoTrainingRepository.CourseWithProgress>
    val stats = videoState.stats
    // Fraction of lessons watched: 12 of 40 gives 12f / 40 = 0.3f. With no stats yet, or
    // totalVideos 0, it stays 0f instead of dividing by zero, which for floats would give NaN or
    // Infinity.
    val progress = if (stats != null && stats.totalVideos > 0) stats.watchedVideos.toFloat() / stats.totalVideos else 0f

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") }
                Text("🎓 Güvenlik Eğitimi", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            }
        }
        item {
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // Before stats arrive, completed falls back to 0 and total to the number of
                // courses already listed; invoke(this) runs the header content in the Card's
                // ColumnScope.
                TrainingHeaderContent(stats?.completedCourses ?: 0, stats?.totalCourses ?: courses.size, progress).invoke(this)
            }
        }
        item { QuizCard(quiz, trainingViewModel) }
        item { javaPiece(this, TrainingCourseHeader.INSTANCE) }
        items(courses) { course ->
            val id = course.course.id
            // Tapping the open course closes it, and tapping another replaces the id, which
            // collapses the first: with "phishing_course" open, tapping "mobile_security" sets
            // openCourse to "mobile_security".
            val toggle = { openCourse = if (openCourse == id) null else id }
            // Both the Card and the row inside it get the same toggle, so a tap on either expands
            // or collapses the course.
            Card(onClick = toggle, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                showCourseListItem(courseItemOf(course), toggle)
                // Lessons are composed inside the same Card only while this course's id is the
                // open one; a change of openCourse removes them on the next recomposition.
                if (openCourse == id) {
                    val lessons = course.course.videos
                    lessons.forEach { lesson ->
                        LessonRow(lesson, lesson.id in watched) {
                            // ScreenLambda kind 7 receives the repository and the course's whole
                            // lesson list, and is invoked with the tapped lesson; a resulting
                            // change in the watched set re-runs the LaunchedEffect above.
                            ScreenLambda(7, videoViewModel.repository, lessons).invoke(lesson)
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

/** One course row (CourseListItemContent). */
@Composable
fun showCourseListItem(item: CourseItem, onClick: () -> Unit) {
    // CourseListItemContent returns a composable lambda that is invoked at once, so the row
    // composes at this call site.
    CourseListItemContent(item, onClick).invoke()
}

/** One stat of the progress card: icon, value and label. */
@Composable
fun showProgressStat(icon: ImageVector, value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.primary)
        Text(value, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
private fun LessonRow(lesson: Lesson, isWatched: Boolean, onWatched: () -> Unit) {
    // clickable is disabled once the lesson is watched, so only unwatched lessons respond to taps;
    // it comes before padding, so the padded area is part of the touch target.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = !isWatched, onClick = onWatched).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(lesson.icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the title column take the leftover width, pushing the watched label to
        // the row's end.
        Column(Modifier.weight(1f)) {
            // A lesson with order 3 shows as "3. " followed by its title.
            Text("${lesson.order}. ${lesson.title}", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
            Text("${lesson.durationMinutes} dk", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Text(if (isWatched) "✓ İzlendi" else "İzlenmedi", style = MaterialTheme.typography.labelMedium, color = if (isWatched) AppColors.primary else MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The scam quiz: start, one question at a time with its explanation, right and wrong counts, result. */
@Composable
private fun QuizCard(state: TrainingUiState, viewModel: TrainingViewModel) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text("🧠 Dolandırıcılık Testi", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            val question = state.currentQuestion
            // Branch order matters: a current question wins over isQuizCompleted, so the result
            // appears only once currentQuestion is null; with neither, the start prompt shows.
            when {
                question != null -> {
                    @Suppress("UNCHECKED_CAST")
                    val options = question.options as List<QuizOption>
                    // currentQuestionIndex counts from zero, hence the +1: index 0 of 10 questions
                    // reads "Soru 1 / 10".
                    Text("Soru ${state.currentQuestionIndex + 1} / ${state.quizQuestions.size}", style = MaterialTheme.typography.labelMedium)
                    Spacer(Modifier.height(4.dp))
                    Text(question.questionTr, style = MaterialTheme.typography.bodyLarge)
                    Spacer(Modifier.height(8.dp))
                    options.forEachIndexed { index, option ->
                        OutlinedButton(onClick = { viewModel.selectAnswer(index) }, modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                            Text(option.textTr)
                        }
                    }
                    if (state.showExplanation) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            if (state.selectedOptionIndex == question.correctOptionIndex) "✅ Doğru!"
                            else "❌ Yanlış. Doğru cevap: ${options[question.correctOptionIndex].textTr}",
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(question.explanationTr, style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.height(8.dp))
                        Button(onClick = { viewModel.nextQuestion() }) {
                            // At index 8 of 10, 9 < 10 and the button reads "Sonraki Soru"; at
                            // index 9, 10 < 10 is false and it reads "Sonucu Gör".
                            Text(if (state.currentQuestionIndex + 1 < state.quizQuestions.size) "Sonraki Soru" else "Sonucu Gör")
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    Text("Doğru: ${state.correctAnswers} • Yanlış: ${state.wrongAnswers}", style = MaterialTheme.typography.labelLarge)
                }
                state.isQuizCompleted -> {
                    Text("Test tamamlandı! Puanınız: ${state.score}", fontWeight = FontWeight.SemiBold)
                    Text("Doğru: ${state.correctAnswers} • Yanlış: ${state.wrongAnswers}", style = MaterialTheme.typography.labelLarge)
                    Spacer(Modifier.height(8.dp))
                    // startQuiz is also the restart path after a finished quiz.
                    Button(onClick = { viewModel.startQuiz() }) { Text("Tekrar Başla") }
                }
                else -> {
                    // The prompt counts viewModel.questions directly rather than the state's
                    // quizQuestions list.
                    Text("${viewModel.questions.size} soruluk testle dolandırıcılığı ne kadar tanıdığınızı ölçün.", style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = { viewModel.startQuiz() }) { Text("Teste Başla") }
                }
            }
        }
    }
}
