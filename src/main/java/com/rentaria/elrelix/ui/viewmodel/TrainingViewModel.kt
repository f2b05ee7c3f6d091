/*
 * Runs a ten-question security quiz, with each question in Turkish and English, and keeps all
 * progress in one immutable TrainingUiState that the UI reads through a StateFlow. startQuiz loads
 * the fixed question list and zeroes the counters. selectAnswer scores the current question and
 * switches it into explanation mode. nextQuestion clears that mode and either loads the next
 * question or ends the quiz. Answers count only after startQuiz has set a current question, and
 * each question accepts exactly one scored answer until nextQuestion moves on.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import elrelix.QuizCategory
import elrelix.QuizDifficulty
import elrelix.QuizOption
import elrelix.QuizQuestion
import elrelix.TrainingUiState

/**
 * Hilt creates this view model and it lives as long as its ViewModel scope, so a quiz in progress
 * is not lost when its screen is recreated.
 */
@HiltViewModel
class TrainingViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * The start state is built positionally: every Boolean is false, every Int is zero, both
     * nullable values are null and the question list is empty. Until startQuiz runs, selectAnswer
     * returns early because there is no current question.
     */
    private val _uiState = MutableStateFlow(
        TrainingUiState(false, 0, 0, 0, 0, 0, false, null, false, null, emptyList(), 0, false)
    )
    /**
     * This is a read-only view of the state. Each method replaces the whole state value with a
     * copy, so observers always see a complete snapshot and never a half-updated one.
     */
    val uiState: StateFlow<TrainingUiState> = _uiState.asStateFlow()

    /**
     * The question bank is fixed, with ids 1 to 10 in list order. Each entry holds the question
     * text in Turkish and English, four options, a Turkish and an English explanation, a category
     * and a difficulty. startQuiz hands this same list to the state, so the quiz always runs
     * through all ten questions in this order.
     */
    val questions = listOf(
        QuizQuestion(1, "Bankanızdan geldiğini iddia eden bir e-posta, şifrenizi güncellemenizi istiyor. Ne yapmalısınız?", "An email claiming to be from your bank asks you to update your password. What should you do?",
            listOf(
                QuizOption("Linke tıklayıp şifremi güncellerim", "Click the link and update my password"),
                QuizOption("E-postayı silerim ve bankanın resmi sitesinden giriş yaparım", "Delete the email and log in from the bank's official website"),
                QuizOption("E-postayı yanıtlayarak bilgilerimi veririm", "Reply to the email with my information"),
                QuizOption("Arkadaşlarıma sorarım", "Ask my friends")
            ),
            "Bankalar asla e-posta ile şifre güncelleme linki göndermez. Her zaman resmi web sitesini veya mobil uygulamayı kullanın.", "Banks never send password update links via email. Always use the official website or mobile app.", QuizCategory.PHISHING, QuizDifficulty.EASY),
        QuizQuestion(2, "\"www.akbank-guvenlik.tk\" adresi güvenilir midir?", "Is the address \"www.akbank-guvenlik.tk\" trustworthy?",
            listOf(
                QuizOption("Evet, Akbank yazdığı için güvenilir", "Yes, it's trustworthy because it says Akbank"),
                QuizOption("Hayır, .tk uzantısı ve resmi olmayan domain tehlike işareti", "No, .tk extension and unofficial domain are red flags"),
                QuizOption("Belki, araştırmam lazım", "Maybe, I need to research"),
                QuizOption("Sadece mobilde tehlikeli, bilgisayarda değil", "Only dangerous on mobile, not on computer")
            ),
            "Resmi banka siteleri .com.tr veya .com uzantılıdır. .tk, .ml gibi ücretsiz uzantılar dolandırıcılar tarafından sıkça kullanılır.", "Official bank sites use .com.tr or .com extensions. Free extensions like .tk, .ml are frequently used by scammers.", QuizCategory.PHISHING, QuizDifficulty.MEDIUM),
        QuizQuestion(3, "Bir SMS size 'e-Devlet hesabınız askıya alındı' diyor ve link içeriyor. Bu güvenilir mi?", "An SMS tells you 'your e-Devlet account is suspended' and contains a link. Is this trustworthy?",
            listOf(
                QuizOption("Evet, e-Devlet'ten gelmiş olabilir", "Yes, it might be from e-Devlet"),
                QuizOption("Hayır, e-Devlet linki sadece turkiye.gov.tr olmalı", "No, e-Devlet link should only be turkiye.gov.tr"),
                QuizOption("SMS'teki linke tıklayıp kontrol edeyim", "I should click the link in the SMS to check"),
                QuizOption("Telefonu kapatıp açarsam düzelir", "It will fix itself if I restart my phone")
            ),
            "e-Devlet sadece turkiye.gov.tr adresini kullanır. Kısa mesaj içindeki linklere asla tıklamayın.", "e-Devlet only uses turkiye.gov.tr address. Never click on links in text messages.", QuizCategory.SMS_SCAM, QuizDifficulty.EASY),
        QuizQuestion(4, "Size gelen SMS'te 'Kargonuz teslim edilemedi, 5 TL ödeyerek adres güncelleyin' yazıyor. Ne yaparsınız?", "An SMS says 'Your package could not be delivered, pay 5 TL to update address'. What do you do?",
            listOf(
                QuizOption("Ödeme yaparım, sadece 5 TL", "I pay, it's only 5 TL"),
                QuizOption("Kargo şirketini arayıp doğrularım", "I call the cargo company to verify"),
                QuizOption("SMS'i görmezden gelirim, kargom yoktu zaten", "I ignore the SMS, I had no cargo anyway"),
                QuizOption("Arkadaşımın kartından öderim", "I pay with my friend's card")
            ),
            "Kargo şirketleri SMS ile ödeme talep etmez. Her zaman resmi kanallardan doğrulayın.", "Cargo companies do not request payment via SMS. Always verify through official channels.", QuizCategory.SMS_SCAM, QuizDifficulty.EASY),
        QuizQuestion(5, "'Tebrikler! 10.000 TL kazandınız. Ödülünüzü almak için bu linke tıklayın.' Bu mesaj hakkında ne düşünüyorsunuz?", "'Congratulations! You won 10,000 TL. Click this link to claim your prize.' What do you think about this message?",
            listOf(
                QuizOption("Harika! Hemen tıklayıp ödülümü alayım", "Great! Let me click and get my prize"),
                QuizOption("Kesinlikle dolandırıcılık, görmezden geliyorum", "Definitely a scam, I'm ignoring it"),
                QuizOption("Belki gerçektir, arkadaşıma danışayım", "Maybe it's real, let me ask my friend"),
                QuizOption("Önce küçük ödeme isterse yapayım", "I'll pay if they ask for a small payment first")
            ),
            "Katılmadığınız bir çekilişi kazanamazsınız. Bu tür mesajlar %100 dolandırıcılıktır.", "You cannot win a lottery you didn't enter. Such messages are 100% scams.", QuizCategory.SMS_SCAM, QuizDifficulty.EASY),
        QuizQuestion(6, "Sizi arayan kişi 'Emniyet'ten' olduğunu söylüyor ve hesap bilgilerinizi istiyor. Ne yaparsınız?", "The caller claims to be from 'Police' and asks for your account information. What do you do?",
            listOf(
                QuizOption("Emniyet'se bilgilerimi veririm", "If it's the police, I give my information"),
                QuizOption("Telefonu kapatır, 155'i kendim ararım", "I hang up and call 155 myself"),
                QuizOption("Kimlik numaralarını sorarım", "I ask for their ID numbers"),
                QuizOption("Bilgilerimi paylaşıp sonra şikayet ederim", "I share my info and complain later")
            ),
            "Resmi kurumlar asla telefonla hesap bilgisi istemez. Şüphelendiğinizde kapatın ve kurumu kendiniz arayın.", "Official institutions never ask for account information over the phone. When in doubt, hang up and call the institution yourself.", QuizCategory.CALL_SCAM, QuizDifficulty.MEDIUM),
        QuizQuestion(7, "Bilinmeyen bir numaradan gelen arama 3 saniye çalıp kapanıyor. Ne yaparsınız?", "An unknown number rings for 3 seconds and hangs up. What do you do?",
            listOf(
                QuizOption("Geri arayarak kim olduğunu öğrenirim", "I call back to find out who it is"),
                QuizOption("Aramazsınız, bu 'Wangiri' dolandırıcılığı olabilir", "Don't call back, this could be 'Wangiri' scam"),
                QuizOption("WhatsApp'tan yazarım", "I text via WhatsApp"),
                QuizOption("Bir daha ararlarsa cevap veririm", "I'll answer if they call again")
            ),
            "Wangiri dolandırıcılığında geri aradığınızda yüksek ücretli hattan bağlanırsınız. Bilinmeyen kısa aramaları geri aramayın.", "In Wangiri scam, calling back connects you to a premium rate line. Don't call back unknown short calls.", QuizCategory.CALL_SCAM, QuizDifficulty.MEDIUM),
        QuizQuestion(8, "Güçlü bir şifre nasıl olmalıdır?", "What makes a strong password?",
            listOf(
                QuizOption("Doğum tarihim (01011990)", "My birth date (01011990)"),
                QuizOption("En az 8 karakter, büyük/küçük harf, rakam ve sembol içermeli", "At least 8 characters, with upper/lower case, numbers and symbols"),
                QuizOption("Adım ve soyadım (AhmetYilmaz)", "My name and surname (AhmetYilmaz)"),
                QuizOption("Basit ve akılda kalıcı (123456)", "Simple and memorable (123456)")
            ),
            "Güçlü şifreler tahmin edilmesi zor olmalı. Kişisel bilgiler kullanmayın, karmaşık kombinasyonlar tercih edin.", "Strong passwords should be hard to guess. Don't use personal information, prefer complex combinations.", QuizCategory.GENERAL_SECURITY, QuizDifficulty.EASY),
        QuizQuestion(9, "Halka açık WiFi ağlarında ne yapmamalısınız?", "What should you NOT do on public WiFi networks?",
            listOf(
                QuizOption("Haber sitelerini okumak", "Reading news websites"),
                QuizOption("Banka işlemleri yapmak veya şifre girmek", "Doing banking or entering passwords"),
                QuizOption("Müzik dinlemek", "Listening to music"),
                QuizOption("Hava durumunu kontrol etmek", "Checking the weather")
            ),
            "Halka açık WiFi ağları güvenli değildir. Hassas işlemleri sadece güvenli bağlantılarda yapın.", "Public WiFi networks are not secure. Only do sensitive transactions on secure connections.", QuizCategory.GENERAL_SECURITY, QuizDifficulty.MEDIUM),
        QuizQuestion(10, "İki faktörlü kimlik doğrulama (2FA) nedir?", "What is two-factor authentication (2FA)?",
            listOf(
                QuizOption("İki farklı şifre kullanmak", "Using two different passwords"),
                QuizOption("Şifreye ek olarak SMS/uygulama kodu kullanmak", "Using SMS/app code in addition to password"),
                QuizOption("İki cihazdan aynı anda giriş yapmak", "Logging in from two devices at the same time"),
                QuizOption("Şifrenizi iki kere yazmak", "Typing your password twice")
            ),
            "2FA, hesap güvenliğinizi artırır. Şifreniz çalınsa bile, ek doğrulama kodu olmadan giriş yapılamaz.", "2FA increases your account security. Even if your password is stolen, login is not possible without the additional verification code.", QuizCategory.GENERAL_SECURITY, QuizDifficulty.EASY)
    )

    init {
        viewModelScope.launch { }
    }

    /** Starts the quiz at the first question with every count at zero. */
    fun startQuiz() {
        // This replaces every field tied to progress, so calling it in the middle of a quiz or
        // after one has finished starts over at question 1 with the score at zero.
        // questions.first() would throw on an empty list, but this list always has ten entries.
        _uiState.value = _uiState.value.copy(
            score = 0, correctAnswers = 0, wrongAnswers = 0, isQuizActive = true, currentQuestion = questions.first(),
            showExplanation = false, selectedOptionIndex = null, quizQuestions = questions, currentQuestionIndex = 0,
            isQuizCompleted = false,
        )
    }

    /**
     * Scores the chosen option of the current question once (10 points a right answer) and shows
     * its explanation; a second tap on the same question changes nothing.
     */
    fun selectAnswer(optionIndex: Int) {
        // The state is read once here, and the new state is a copy of that snapshot with only the
        // scoring fields changed.
        val state = _uiState.value
        // currentQuestion is null before startQuiz and after nextQuestion has completed the quiz,
        // so a tap at those times changes nothing.
        val question = state.currentQuestion ?: return
        // While an explanation is showing, the answer for this question is already counted. Only
        // nextQuestion sets this back to false, which is what stops a second tap from scoring
        // twice.
        if (state.showExplanation) return
        // The tapped index is compared directly with the question's correct index. Any other
        // value, including one outside 0 to 3, counts as a wrong answer.
        val right = optionIndex == question.correctOptionIndex
        // Worked example: from a score of 20 with 2 correct and 1 wrong, a right answer gives 30,
        // 3 and 1, and a wrong answer gives 20, 2 and 2. The correct and wrong counts always add
        // up to the number of questions answered.
        _uiState.value = state.copy(
            score = state.score + if (right) 10 else 0,
            correctAnswers = state.correctAnswers + if (right) 1 else 0,
            wrongAnswers = state.wrongAnswers + if (right) 0 else 1,
            showExplanation = true,
            selectedOptionIndex = optionIndex,
        )
    }

    /** Moves to the next question; after the last one the quiz is completed. */
    fun nextQuestion() {
        // The step is taken from the list stored in the state, not from the questions property.
        // Before startQuiz that stored list is empty, so a call at that point goes straight to the
        // completed branch.
        val state = _uiState.value
        // The next index is one past the current position.
        val next = state.currentQuestionIndex + 1
        // With ten questions, from index 8 the next index is 9, which is below 10, so question 10
        // loads. From index 9 the next index is 10, which is not below 10, so the quiz completes.
        _uiState.value = if (next < state.quizQuestions.size) {
            // Clearing showExplanation and selectedOptionIndex unlocks selectAnswer for the new
            // question and removes the previous highlight.
            state.copy(currentQuestion = state.quizQuestions[next], currentQuestionIndex = next, showExplanation = false, selectedOptionIndex = null)
        } else {
            // Score, correct and wrong counts, the index and the question list are all kept, so a
            // results screen can still read them. The index stays at the last question, so calling
            // this again produces the same completed state. The cleared current question keeps
            // selectAnswer inactive until startQuiz runs.
            state.copy(isQuizActive = false, currentQuestion = null, showExplanation = false, selectedOptionIndex = null, isQuizCompleted = true)
        }
    }
}
