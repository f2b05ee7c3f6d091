/*
 * Runs a scam-awareness quiz: it shows one sample message at a time, asks whether it is real or
 * fake, and then shows a result card with a button to continue. Three remembered states drive it:
 * the message index, the star score and the answer state, which starts as null. Both choice
 * buttons hand the current lesson, the answer state and the score to ToggleCheckAction. Once the
 * answer state is non-null, the result card and next button appear. The next button passes the
 * index and both setters to DismissLambda.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Ten sample phone messages, each paired with an explanatory note and a flag; the flag alternates
 * false and true down the list, and the buttons send real as 0 and fake as 1.
 */
val scamMessages = listOf(
    Lesson2("Sevgili müşterimiz, iPhone 15 kazandınız! Ödülünüzü almak için tıklayın: bit.ly/ipxw", "Çekiliş kazandığını söyleyen mesajlar neredeyse her zaman sahtedir. Kısaltılmış linklere asla tıklanmaz.", false),
    Lesson2("Kargonuz bugün 14:00-18:00 arası teslim edilecektir. Kapıcıda olabilir. -MNG Kargo", "Gerçek kargo bildirimleri saat aralığı verir, ek ödeme istemez, link içermez.", true),
    Lesson2("Ben savcı Mehmet. Hakkınızda operasyon var. Paranızı güvenli hesaba aktarın yoksa tutuklanırsınız.", "SAVCI hiçbir zaman telefonla aramaz ve PARA istemez. Bu klasik 'sahte savcı' dolandırıcılığıdır.", false),
    Lesson2("Akbank: Doğrulama kodunuz 487391. KİMSEYE söylemeyin, bizim de istemeye hakkımız yok.", "Bankalar otomatik kod gönderir ama 'KİMSEYE söylemeyin' uyarısı verir. Buna göre değerlendir.", true),
    Lesson2("Annecim, kaza yaptım, hastanedeyim, hemen 5000 TL gönder lütfen. Numaramı kaybettim.", "Yapay zeka ile aile sesini taklit edip para isteme yaygındır. Gerçek mi diye geri ARA — yeni numaradan emin olma.", false),
    Lesson2("Hesabınızdan 850 TL şüpheli işlem girişimi tespit edildi. Onaylamak için bizi 444 25 25'ten arayın.", "Gerçek banka, sizden kart bilgisi istemez; ARAMANIZI ister. Sizin aramanız güvenlidir.", true),
    Lesson2("Microsoft Destek: Bilgisayarınıza virüs bulaştı. Acil çözüm için AnyDesk indirin ve kodu bize verin.", "Microsoft sizi ASLA aramaz. AnyDesk/TeamViewer kodunu vermek bilgisayarınızı tamamen teslim etmek demektir.", false),
    Lesson2("Whatsapp doğrulama kodunuz: 542-381. Bu kodu kimseyle paylaşmayın.", "Sen Whatsapp'a giriş yapıyorsan kod doğrudur. Eğer SEN GİRİŞ YAPMIYORSAN ve gelmişse, biri hesabını ele geçirmeye çalışıyor.", true),
    Lesson2("TEDAŞ: Borcunuz 184 TL. 24 saat içinde ödenmezse elektriğiniz kesilecek. Yeni IBAN: TR99 ...", "TEDAŞ borç için SMS atmaz, atsa bile IBAN'ı değişmez. 'Yeni IBAN' uyarısı 100% dolandırıcılık.", false),
    Lesson2("Trendyol siparişiniz kargoya verildi. Takip için Trendyol uygulamasını açabilirsiniz.", "Gerçek e-ticaret bildirimleri uygulamaya yönlendirir, link içermez.", true),
    )

/**
 * Fixed 150 by 80 dp button in the caller's colour; the label is drawn by ButtonTextContent
 * through javaPiece rather than by a plain Text here.
 */
@Composable
private fun BigChoiceButton(text: String, color: Color, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.size(width = 150.dp, height = 80.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color), content = {
            javaPiece(this, ButtonTextContent(text))
        })
}



@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KidAcademyScreen(onClose: () -> Unit) {
    // Plain delegated state, because only this function and the DismissLambda setter below touch
    // it.
    var currentIndex by remember { mutableStateOf(0) }
    // Kept as a MutableState object rather than a delegate so the same instance can be handed to
    // StarCountText for display and to ToggleCheckAction for updates.
    val score = remember { mutableStateOf(0) }
    // Null means the current message has not been answered yet; true a right answer, false a
    // wrong one (ToggleCheckAction stores whether the guess matched).
    val userGuessState = remember { mutableStateOf<Boolean?>(null) }
    // Delegate over the same state object the buttons receive, so a write from ToggleCheckAction
    // recomposes the result section below.
    var userGuess by userGuessState

    // The index keeps growing; the modulo cycles through the sample messages.
    val lesson = scamMessages[currentIndex % scamMessages.size]

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title, a navigation icon that receives onClose, and the current star count read from the
        // shared score state.
        TopAppBar(
            title = {
                KidAcademyTitle()
            },
            navigationIcon = {
                TopBarLambda(onClose)
            },
            actions = {
                javaPiece(this, StarCountText(score))
            })

        Spacer(modifier = Modifier.height(24.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF8E1))
        ) {
            // The lesson is looked up again on each recomposition, so a change to currentIndex
            // swaps the card's message.
            MessageCardLambda(lesson)
        }

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = "Sence bu mesaj gerçek mi?",
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each button passes its own answer (kind 0 real, 1 fake) with the same lesson. The
            // action stores whether the guess was right and adds 10 to the score when it was.
            BigChoiceButton(
                "✅ Gerçek", Color(0xFF388E3C), { ToggleCheckAction(
                    lesson,
                    userGuessState, score, 0).invoke() }
            )
            // Same action as the real button, differing only in the answer kind 1.
            BigChoiceButton(
                "⛔ Sahte", Color(0xFFD32F2F), { ToggleCheckAction(
                    lesson,
                    userGuessState, score, 1).invoke() }
            )
        }

        // Nothing below this point is shown until a button has set the answer state.
        if (userGuess != null) {
            Spacer(modifier = Modifier.height(32.dp))
            // Light green after a right answer, light red after a wrong one.
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = if (userGuess == true) Color(
                        0xFFC8E6C9
                    ) else Color(0xFFFFCDD2)
                )
            ) { ResultCardLambda(lesson, userGuess) }
            Spacer(modifier = Modifier.height(16.dp))
            // DismissLambda receives the index value and setters for both the index and the answer
            // state; those setters are its only way to change this screen's state.
            Button(onClick = {
                DismissLambda(
                    currentIndex,
                    { currentIndex = it },
                    { userGuess = it }
                )
            }) { NextQuestionContent() }
        }
    }
}
