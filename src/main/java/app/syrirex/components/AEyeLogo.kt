/*
 * Renders a full-screen onboarding screen: a swipeable stack of three feature cards on a white
 * rounded sheet over a black backdrop, with a skip link, a page indicator and an arrow. AEyeLogo
 * holds a single page counter. Each swipe advances it, wrapping to 0 after the last card. The
 * counter decides whether the skip link shows, where the pill indicator sits, and whether a card
 * may show its button. AEyeFeatureCard draws one card, and parseBoldHtml turns that card's HTML
 * description into an AnnotatedString that keeps only bold styling. System back, skip and the card
 * button all call onBackPressed.
 */
package app.syrirex.components

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.SmallPrimaryButton
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.aeye.data.AEyeFeatureModel
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiGlobalBlack
import com.solvotia.airindia.ui.ui.theme.aiGrey50
import com.solvotia.airindia.ui.ui.theme.aiGreyG900
import com.solvotia.airindia.ui.ui.theme.aiSelected
import com.solvotia.airindia.ui.ui.theme.aiTextBody
import com.solvotia.airindia.ui.ui.theme.aiWhite
import com.solvotia.airindia.ui.ui.theme.textIcon
import com.google.common.collect.ImmutableList

@Composable
fun AEyeLogo( baseUIState: BaseUIState,
               setBaseUIState: (BaseUIState) -> Unit,onBackPressed:()->Unit) {

    OnPageLoadEvent("A-Eye - Onboard")

    // The list is built during composition and not remembered, so it is rebuilt on every
    // recomposition. Only the first card has a non-empty endButtonTitle. Descriptions are kept as
    // resource ids and resolved inside the card, where the HTML is parsed.
    val featureCards = ImmutableList.of(
        AEyeFeatureModel(
            title = stringResource(id = R.string.pre_flight_cabin_safety),
            description = R.string.look_into_the_cabin,
            imageIcon = R.drawable.ic_scanning_plane,
            endButtonTitle = stringResource(id = R.string.start_ai_scan)
        ),
        AEyeFeatureModel(
            title = stringResource(id = R.string.boarding_assist),
            description = R.string.scanning_boarding_pass,
            imageIcon = R.drawable.ic_shoud_scan_plane,
            endButtonTitle = ""
        ),
        AEyeFeatureModel(
            title = stringResource(id = R.string.ai_translate),
            description = R.string.understand_and_communicate,
            imageIcon = R.drawable.ic_ticket_plane,
            endButtonTitle = ""

        ))

    // remember keeps the index across recompositions but not across configuration changes. The
    // swipe handler keeps it within 0 until featureCards.size.
    var currentPage = remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    // Keyed on Unit, so this runs once each time the screen enters composition. copy keeps every
    // other field of baseUIState as it was captured at that moment.
    LaunchedEffect(Unit) {

        val updatedState = baseUIState.copy(
            statusBarColor = aiBlack,
            bottomNavigationVisibility = false
        )
        setBaseUIState(updatedState)

    }

    // While this composable is in composition, system back goes to onBackPressed instead of the
    // default handler.
    BackHandler(onBack = onBackPressed)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(aiBlack)
    ) {
        Column(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(aiWhite, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .verticalScroll(rememberScrollState(), enabled = true),
            horizontalAlignment = Alignment.CenterHorizontally


        ) {

            // The 50dp minimum height keeps the row's space when the skip link is hidden, so the
            // logo below does not move up on the last page.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, end = 24.dp)
                    .heightIn(min = 50.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // With three cards, skip shows on pages 0 and 1 and is hidden on page 2.
                if(currentPage.intValue != featureCards.size - 1) {
                    Text(
                        text = stringResource(id = R.string.skip),
                        // Click without ripple indication
                        modifier = Modifier.composed {
                            // composed lets remember run inside the modifier, so each use gets its
                            // own interaction source.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onBackPressed() }
                            )
                        },
                        color = aiSelected,
                        style = AITypography.current.bodyMedium
                    )
                }

            }
            Image(
                painter = painterResource(R.drawable.ai_seltics_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(140.dp)
                    .height(65.dp),
                contentScale = ContentScale.Crop
            )
            // The counter wraps on each swipe: 0 to 1, 1 to 2, 2 back to 0.
            SwipeCardStack(cardCount = featureCards.size, spacing = LocalDensity.current.density.toDouble(), visibleCards = 3, onSwiped = {
                currentPage.intValue = if (currentPage.intValue == featureCards.size - 1) {
                    0
                } else {
                    currentPage.intValue + 1
                }
            }) { modifier, index ->

                val item = featureCards[index % featureCards.size]
                // This flag comes from the page counter, not from the index of the card being
                // drawn. Every card in the stack gets the same value.
                val isScannable = currentPage.intValue == 2
                AEyeFeatureCard(modifier = modifier,
                    imageIcon = item.imageIcon,
                    title = item.title,
                    description = item.description,
                    endButtonTitle =  item.endButtonTitle,
                    onStartAIScanClick = { onBackPressed() },
                    context= context,
                    showButton = isScannable
                    )
            }

            Spacer(modifier = Modifier.weight(1f))

            Row(
                 horizontalArrangement = Arrangement.Center
            ) {
                // The current page is drawn as a text pill and every other page as a dot. For
                // example, on page 1 of 3 this draws a dot, a "2/3" pill, then a dot.
                for(i in 0 until featureCards.size) {
                    if(i == currentPage.intValue) {

                        Row(modifier = Modifier.background(textIcon, RoundedCornerShape(50)).padding(4.dp)) {
                            Text(text = "${currentPage.intValue + 1}/${featureCards.size}", color = aiWhite, style = AITypography.current.overLineN) }
                    } else {

                        // Padding comes before clip and background, so the 4dp gap stays
                        // transparent around an 8dp grey circle.
                        Box(modifier = Modifier.padding(4.dp).clip(CircleShape).background(aiGrey50).size(8.dp))
                    }
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            Image(painter = painterResource(id = R.drawable.ic_a_eye_arrow), contentDescription = null,
                colorFilter = ColorFilter.tint(aiGlobalBlack))

            Spacer(modifier = Modifier.weight(1f))
        }

    }


}

/**
 * Draws one feature card. The modifier from the stack is placed first in the card's chain, so the
 * stack's own modifiers apply before the card's padding and sizing.
 */
@Composable
fun AEyeFeatureCard(
    modifier: Modifier,
    imageIcon: Int,
    title: String,
    endButtonTitle: String,
    description: Int,
    onStartAIScanClick: () -> Unit,
    context: Context,
    showButton: Boolean
) {
    // The two paddings add up. The card is inset 24dp and then 16dp on each side, 40dp in total
    // from the stack's bounds. The 450dp minimum height is set before the inner 16dp padding.
    Card(modifier = modifier
        .padding(start = 24.dp, end = 24.dp)
        .fillMaxWidth()
        .heightIn(min = 450.dp)
        .padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = aiWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 32.dp)


    ) {
        Column(
            modifier = Modifier
                .padding(start = 18.dp, end = 18.dp,top = 35.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = imageIcon),
                contentDescription = "",
                modifier= Modifier
                    .height(180.dp)
                    .fillMaxWidth()
            )
            Text(text = title, style = AITypography.current.h5n, color = aiGreyG900)
            // The description resource is read as a raw string and passed through parseBoldHtml,
            // so bold tags inside it become bold text.
            Text(text = parseBoldHtml(stringResource(id = description)), style = AITypography.current.bodyMedium,  color = aiTextBody, textAlign = TextAlign.Center)
            // A button needs both a non-empty title and showButton. Cards with an empty
            // endButtonTitle never show one, whatever the page.
            if(endButtonTitle.isNotEmpty() && showButton) {
                SmallPrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 5.dp),
                    textStyle = AITypography.current.buttonMedium,
                    title = endButtonTitle,
                    horizontalPadding = 0.dp
                ) {
                    onStartAIScanClick.invoke()
                }
            }
        }
    }
}

/**
 * Converts an HTML string to plain text with bold ranges. For example, "<b>Scan</b> now" becomes
 * "Scan now" with bold on 0..4. Spans other than StyleSpan, such as links or colours, are dropped.
 */
fun parseBoldHtml(source: String): AnnotatedString {
    // The overload that takes a mode flag exists from API 24 (N). Older devices use the
    // single-argument form.
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(source)
    }

    return buildAnnotatedString {
        // The whole text is appended first into an empty builder, so span offsets from spanned
        // match builder indices exactly. An empty source gives empty text and no styles.
        append(spanned.toString())

        spanned.getSpans(0, spanned.length, StyleSpan::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // Only an exact BOLD match is kept. BOLD_ITALIC spans are a different style value and
            // are dropped, and so are italic spans. Nested bold tags apply the same weight twice
            // over the same range.
            if (span.style == Typeface.BOLD) {
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
        }
    }
}
