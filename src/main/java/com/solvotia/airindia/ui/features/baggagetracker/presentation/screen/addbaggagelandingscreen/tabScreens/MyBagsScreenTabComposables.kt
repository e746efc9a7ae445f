package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

// Section headers for the bag list; the first and third, and the second and fourth, show the same text.
internal val firstSectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    MyBaggageTitle(stringResource(2131887045).uppercase(Locale.ROOT))
}

/**
 * Locale.ROOT keeps the uppercasing independent of the device locale, so a Turkish "i" still
 * becomes "I".
 */
internal val secondSectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    MyBaggageTitle(stringResource(2131887865).uppercase(Locale.ROOT))
}

/**
 * Separate from firstSectionTitleItem despite identical content, so editing one header leaves the
 * other unchanged.
 */
internal val repeatedFirstSectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    MyBaggageTitle(stringResource(2131887045).uppercase(Locale.ROOT))
}

internal val repeatedSecondSectionTitleItem: @Composable LazyItemScope.() -> Unit = {
    MyBaggageTitle(stringResource(2131887865).uppercase(Locale.ROOT))
}
