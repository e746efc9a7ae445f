/*
 * Renders the home screen's popular-destinations section: a title, then a horizontal row of cards.
 * The row starts with a splash card, then one card per destination in list order, then a view-all
 * card. Scroll position lives in the caller-supplied LazyListState, so it lasts only as long as
 * the caller keeps that state. Cards hold no state of their own and only forward clicks to the
 * three callbacks.
 */
package com.solvotia.airindia.ui.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRed600Brand

/**
 * The modifier applies only to the outer Box, so it sizes or places the whole section rather than
 * the title or row alone.
 */
@Composable
fun PopularDestinations(
    modifier: Modifier = Modifier,
    destinations: List<PopularDestination>,
    splashThumbnail: String,
    onMySplashClick: () -> Unit,
    onDestinationStoryClick: (PopularDestination) -> Unit,
    onViewAllClick: () -> Unit,
    popularDestinationLazyListState: LazyListState
) {
    Box(
        modifier = modifier,
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = R.string.popular_destination_title),
                color = aiRed600Brand,
                textAlign = TextAlign.Center,
                style = AITypography.current.subTitleSWide
            )
            // contentPadding insets the first and last cards by 24dp. spacedBy adds 12dp only
            // between cards, so three destinations give five cards and four gaps.
            LazyRow(
                modifier = Modifier.padding(top = 24.dp),
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                state = popularDestinationLazyListState
            ) {
                // The splash card is always present, so an empty destinations list still shows two
                // cards.
                item {
                    SplashStoryCard(
                        imageUrl = splashThumbnail,
                        placeholderImage = painterResource(id = R.drawable.character_splash),
                        text = stringResource(id = R.string.splash),
                        onClick = { onMySplashClick() }
                    )
                }
                // No key is given, so items are tracked by position. Each destination card uses
                // the same placeholder drawable as the splash card.
                items(destinations) { item ->
                    DestinationStoryCard(
                        imageUrl = item.thumbnailImage,
                        placeholderImage = painterResource(id = R.drawable.character_splash),
                        text = item.city,
                        onClick = { onDestinationStoryClick(item) }
                    )
                }
                // The view-all card is always the last item in the row.
                item {
                    ViewAllCard(
                        text = stringResource(id = R.string.view_all),
                        icon = painterResource(id = R.drawable.ic_nav_chevron_right),
                        onClick = { onViewAllClick() }
                    )
                }
            }
        }
    }
}
