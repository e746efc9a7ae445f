package text

/** Option passed as `option` of [AIText]. */
sealed interface TextOption {
    data class Default(val value: Int) : TextOption
}
