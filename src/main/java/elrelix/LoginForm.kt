package elrelix

/** E-posta / şifre giriş formu. */
data class LoginForm(
    val email: String = "",
    val password: String = ""
)
