package elrelix

/**
 * Which path the link inspector runs: QUICK is the local RiskEngine check, DEEP the
 * DeepLinkAnalyzer (redirects, domain, SSL), AI the deep analysis followed by GroqAIService.
 */
enum class AnalysisMode {
    QUICK,
    DEEP,
    AI
}
