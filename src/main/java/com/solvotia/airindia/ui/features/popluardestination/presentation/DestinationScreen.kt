/*
 * Shows one popular destination full-screen: its image fills the box under a gradient, and the
 * upper-cased title, a subheading and a list of departure airports sit at the bottom. Once the
 * image loads and animation is enabled, the image and gradient zoom out together from 1.1 to 1.0
 * over eight seconds, then onAnimationEnd fires. Tapping a departure airport calls
 * homeExternalNavigation with the book-flight route and a pair of origin and destination airport
 * codes.
 */
package com.solvotia.airindia.ui.features.popluardestination.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.home.core.models.PopularDestination
import com.solvotia.airindia.ui.features.home.presentation.HomeRoute
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkGray
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.util.Locale
import kotlin.Pair

@Composable
fun DestinationScreen(
    homeExternalNavigation: (HomeRoute, Any) -> Unit,
    modifier: Modifier = Modifier,
    destination: PopularDestination,
    enableAnimation: Boolean = false,
    backgroundUrl: String = "",
    backgroundGradient: Brush = Brush.linearGradient(
        colors = listOf(aiDarkGray.copy(alpha = 0f), aiBlack.copy(alpha = 0.8f)),
        start = Offset.Zero,
        end = Offset.Infinite
    ),
    onAnimationEnd: () -> Unit = {},
    onAirportIconClick: (Pair<String, String>) -> Unit = {}
) {
    val context = LocalContext.current
    val typography = AITypography.current
    // Starts at 1.1 so the image is drawn slightly enlarged before any animation. It is applied to
    // both the image and the gradient overlay, so they zoom as one layer.
    var scale by remember { mutableFloatStateOf(1.1f) }

    // Set to true only in the AsyncImage onSuccess callback. If the placeholder, error or fallback
    // drawable is shown instead, the zoom never starts.
    var startAnimation = remember { mutableStateOf(false) }
    // For example, city "Delhi" with code "del" gives "DELHI (DEL)". Locale.ROOT keeps the
    // upper-casing the same on every device locale.
    val airportTitle =
        "${destination.city} (${destination.destinationAirport.code})".uppercase(Locale.ROOT)
    val padding = 24.dp
    // Caps the airport list at half the screen height, e.g. 400.dp on an 800dp-tall screen. Longer
    // lists scroll inside it.
    val height = (LocalConfiguration.current.screenHeightDp / 2f).dp

    // The effect only enters composition after a successful load with animation enabled. Its key
    // is backgroundUrl, not the image model, so it restarts only when backgroundUrl changes while
    // the condition still holds.
    if (enableAnimation && startAnimation.value) {
        LaunchedEffect(backgroundUrl) {
            animate(
                initialValue = 1.1f,
                targetValue = 1.0f,
                animationSpec = tween(8_000, easing = LinearEasing)
            ) { value, _ ->
                scale = value
                // The final frame of a tween reports the target value, so this fires once, when
                // the 8-second zoom completes.
                if (scale == 1f) {
                    onAnimationEnd.invoke()
                }
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The placeholder, error and fallback cases all use the same local drawable. Crop plus the
        // clip keeps the scaled image within the box bounds.
        AsyncImage(
            model = destination.mobileImage,
            modifier = Modifier
                .matchParentSize()
                .clip(RectangleShape)
                .scale(scale),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.destination_background),
            error = painterResource(R.drawable.destination_background),
            fallback = painterResource(R.drawable.destination_background),
            onSuccess = {
                startAnimation.value = true
            }
        )
        // Gradient overlay
        Box(
            modifier = Modifier
                .background(backgroundGradient)
                .matchParentSize()
                .scale(scale)
        )

        // Anchored to the bottom-start of the box with 36.dp vertical padding, so the text sits
        // over the darker end of the gradient.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 36.dp)
                .align(Alignment.BottomStart)
        ) {
            Text(
                text = airportTitle,
                modifier = Modifier
                    .padding(horizontal = padding),
                color = aiWhite,
                style = typography.h6
            )

            // Vertical padding on an empty Spacer yields 24.dp of vertical space between the title
            // and the subheading.
            Spacer(modifier = Modifier.padding(vertical = 12.dp))

            Text(
                text = stringResource(R.string.popular_destinations_choose_where_from),
                modifier = Modifier
                    .padding(horizontal = padding),
                color = aiWhite,
                style = typography.popularDestinationSubHeading
            )

            LazyColumn(
                modifier = Modifier.heightIn(max = height),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                val airports = destination.fromAirports
                // Iterates by index over fromAirports, so each row reads its airport directly from
                // the list.
                items(airports.size) { index ->
                    val airport = airports[index]
                    // Each row shows "City (CODE)" and the airport name. Clicking it passes
                    // Pair(origin code, destination code), e.g. ("BOM", "DEL"), to the book-flight
                    // navigation. isLastItem compares the airport's first index in the list with
                    // the last index.
                    DestinationItem(
                        destinationCity = "${airport.city} (${airport.code})",
                        airportName = airport.name,
                        onClick = {
                            homeExternalNavigation(
                                HomeRoute.BOOK_FLIGHT,
                                Pair(airport.code, destination.destinationAirport.code)
                            )
                        },
                        isLastItem = airports.size - 1 == airports.indexOf(airport)
                    )
                }
            }
        }
    }
}
