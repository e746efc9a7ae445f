package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This number as a text size in sp. */
val Int.textSp: TextUnit get() = this.sp
