package elrelix

/** The three legal documents of the app: KVKK notice, privacy policy and terms of use. */
enum class AgreementType {
    KVKK,
    PRIVACY,
    TERMS
}
