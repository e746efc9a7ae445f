package designsystem

/** Weight mode of a [AIText]: [Regular] keeps the style's weight, [Bold] makes it bold. */
enum class AITextMode { Regular, Bold }
