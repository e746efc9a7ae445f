package text

/** Text kind passed as `textType` / `type` of [AIText]. */
enum class AITextType : TextType { Default, Standard }
