package elrelix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The parts of KidAcademyScreen that no file held: its title, the close button, the message and
// result cards, the next button's label and the step to the next message.

@Composable
fun KidAcademyTitle() {
    Text("🎓 Güvenlik Akademisi", fontWeight = FontWeight.Bold)
}

@Composable
fun TopBarLambda(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kapat")
    }
}

/** The sample message the child judges. */
@Composable
fun MessageCardLambda(lesson: Lesson2) {
    Column(Modifier.padding(20.dp)) {
        Text("📩 Gelen mesaj", style = MaterialTheme.typography.labelLarge, color = Color(0xFF6D4C41))
        Spacer(Modifier.height(8.dp))
        Text(lesson.message, style = MaterialTheme.typography.bodyLarge, color = Color.Black)
    }
}

/** Whether the guess was right, what the message really was, and why. */
@Composable
fun ResultCardLambda(lesson: Lesson2, userGuess: Boolean?) {
    Column(Modifier.padding(20.dp)) {
        Text(
            if (userGuess == true) "🎉 Doğru bildin! +10 ⭐" else "❌ Yanlış cevap",
            style = MaterialTheme.typography.titleMedium,
            color = Color.Black,
        )
        Spacer(Modifier.height(6.dp))
        Text(if (lesson.isReal) "Bu mesaj gerçek." else "Bu mesaj sahte.", fontWeight = FontWeight.SemiBold, color = Color.Black)
        Spacer(Modifier.height(6.dp))
        Text(lesson.explanation, style = MaterialTheme.typography.bodyMedium, color = Color.Black)
    }
}

@Composable
fun NextQuestionContent() {
    Text("Sonraki Mesaj ➡️")
}

/** Moves to the next message and clears the guess, so the buttons can be answered again. */
fun DismissLambda(currentIndex: Int, setIndex: (Int) -> Unit, setGuess: (Boolean?) -> Unit) {
    setIndex(currentIndex + 1)
    setGuess(null)
}
