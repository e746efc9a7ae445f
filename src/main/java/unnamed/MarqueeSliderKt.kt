/*
 * Shows a fixed set of eight loyalty benefits, each an icon with an uppercased label, as pages of
 * InfinityFlyingReturnsHorizontalPager inside a Column. The tiers list pairs a drawable with a
 * resolved string, and the pager's content lambda indexes that list by page number to build one
 * centered row per page.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.loyalty.core.models.MarqueeSliderItem
import com.solvotia.airindia.ui.features.loyalty.presentaion.components.InfinityFlyingReturnsHorizontalPager
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import text.render.StyledText
import text.render.TextDecorationHelper

/**
 * The modifier is applied only to the outer Column; the pager gets its own fixed 90dp height
 * modifier, so callers cannot change that height through this parameter.
 */
@Composable fun MarqueeSlider(modifier: Modifier) {
    // List order sets page order. itemCount is taken from this list, so the page index `it` always
    // stays within range. The labels are re-read from resources each time this function runs.
    val tiers = listOf(MarqueeSliderItem(R.drawable.world_wider_see, stringResource(R.string.start_flying_back_and_forth)), MarqueeSliderItem(R.drawable.ic_plane_small, stringResource(R.string.ai_free_and_stopover)), MarqueeSliderItem(R.drawable.ic_royal_purple, stringResource(R.string.royal_purple_tier)), MarqueeSliderItem(R.drawable.ic_ai_savings_account, stringResource(R.string.access_loyalty_bank)), MarqueeSliderItem(R.drawable.ic_ai_miles_account, stringResource(R.string.earn_lots_of_fgp)), MarqueeSliderItem(R.drawable.ic_ai_rewards, stringResource(R.string.book_awards)), MarqueeSliderItem(R.drawable.ic_tier_vistara_club, stringResource(R.string.vistara_club_status)), MarqueeSliderItem(R.drawable.ic_vistara_silver_gold, stringResource(R.string.vistara_silver_and_gold)))
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Visibility is passed as a constant true, so nothing here ever hides the pager.
        AnimatedVisibility(true) {
            // Within the 90dp height, the row's 20dp top and bottom padding leaves 50dp, enough
            // for the 45dp icon. wrapContentWidth after fillMaxWidth lets the row take its content
            // width and centers it across the full width.
            InfinityFlyingReturnsHorizontalPager(
                modifier = Modifier.height(90.dp),
                itemCount = tiers.size,
                content = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(5.dp, 20.dp, 5.dp, 20.dp)
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null content description marks the icon as decorative for accessibility
                    // services, so the label alone carries the meaning.
                    Image(
                        painterResource(tiers[it].imageResOne),
                        null,
                        modifier = Modifier.size(45.dp)
                    )
                    // The label sits 10dp to the right of the icon and is uppercased on every
                    // composition, so the stored strings can be in any case.
                    StyledText(
                        text = tiers[it].textOne.uppercase(),
                        modifier = Modifier.padding(start = 10.dp),
                        color = aiBlack,
                        style = AITypography.current.subTitleM,
                        decoration = TextDecorationHelper.LetterSpacing(1.4f)
                    )
                }
            })
        }
    }
}
