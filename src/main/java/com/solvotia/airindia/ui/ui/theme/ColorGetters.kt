package com.solvotia.airindia.ui.ui.theme

import androidx.compose.ui.graphics.Color

// Some screens read the colours through their getter names (getAiWhite() ...); these hand back
// the same values.
fun getAiBlack(): Color = aiBlack
fun getAiGreyG100(): Color = aiGreyG100
fun getAiRedR500(): Color = aiRedR500
fun getAiSelected(): Color = aiSelected
fun getAiTextBody(): Color = aiTextBody
fun getAiTextHeadingDark(): Color = aiTextHeadingDark
fun getAiTransparent(): Color = aiTransparent
fun getAiWhite(): Color = aiWhite
