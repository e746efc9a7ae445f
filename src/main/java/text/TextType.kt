package text

/** Text kind passed as `type` of [AIText]. */
sealed interface TextType {
    data object Default : TextType
    data object Standard : TextType
    data class Plain(val level: Int) : TextType
}
