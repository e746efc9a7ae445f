package text

/** Kind of text an [AIText] shows; [Header] marks it as a heading for accessibility. */
enum class TextVariant { Default, Header, Plain, Standard }
