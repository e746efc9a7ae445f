/*
 * Renders a compact arrival-weather pill: the arrival code, a weather icon, the Celsius reading, a
 * thin vertical separator and the Fahrenheit reading, on a translucent rounded background.
 * ArrivalWeatherData lays these out in one Row and calls the smaller composables for the code, the
 * separator and each temperature. The Row reports its measured height into remembered state, and
 * that state sets the separator's height on the next composition. TemperatureText builds each
 * reading from three styled spans.
 */
package com.solvotia.airindia.ui.features.home.presentation.components.mandapacardnewcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiBlack
import com.solvotia.airindia.ui.ui.theme.aiDarkDisabledWhite
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * Shows the code followed by a dash, so "BOM" is rendered as "BOM -".
 */
@Composable
fun ArrivalCode(modifier: Modifier = Modifier, arrivalCode: String) {
    Text(
        text = "$arrivalCode -",
        modifier = modifier,
        color = aiWhite,
        style = AITypography.current.subTitleSN,
    )
}

@Composable
fun ArrivalWeatherData(
    modifier: Modifier = Modifier,
    arrivalCode: String,
    weatherInCelsius: Float,
    weatherInFahrenheit: Float,
    weatherImage: String? = null,
) {
    val localDensity: Density = LocalDensity.current
    // Starts at 0.dp, so the separator has no height on the first frame. Once onSizeChanged writes
    // the measured value, the Row recomposes and the separator takes half the row height. For
    // example, a 40px row at density 2 is 20dp tall, which gives a 10dp separator.
    var componentHeight by remember { mutableStateOf(0.dp) }
    Row(
        modifier = modifier
            .onSizeChanged { size ->
                // The separator takes half of the row's measured height
                componentHeight = with(localDensity) { size.height.toDp() * 0.5f }
            }
            .drawBehind {
                // drawBehind comes before padding in the chain, so the 19dp-cornered rectangle
                // also covers the 6dp horizontal padding.
                drawRoundRect(
                    color = aiBlack.copy(alpha = .3f),
                    cornerRadius = CornerRadius(19.dp.toPx()),
                )
            }
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ArrivalCode(
            arrivalCode = arrivalCode,
        )
        Spacer(modifier = Modifier.width(5.dp))
        // A null URL falls back to the local placeholder resource as the model. The same icon is
        // also shown while loading, on error and for a null model.
        AsyncImage(
            model = weatherImage ?: R.drawable.ic_weather_placeholder ,
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_weather_placeholder),
            error = painterResource(R.drawable.ic_weather_placeholder),
            fallback = painterResource(R.drawable.ic_weather_placeholder),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Float.toString always keeps a decimal, so 23f is shown as "23.0".
        TemperatureText(
            value = weatherInCelsius.toString(),
            unit = stringResource(R.string.celsius),
        )
        Spacer(modifier = Modifier.width(5.dp))
        // The height comes from componentHeight, which is half the Row's measured height.
        Separator(modifier = Modifier
            .width(1.dp)
            .height(componentHeight))
        Spacer(modifier = Modifier.width(5.dp))
        TemperatureText(
            value = weatherInFahrenheit.toString(),
            unit = stringResource(R.string.fahrenheit),
        )
    }
}

/**
 * The separator is a filled box with no content of its own, so its size comes entirely from the
 * modifier the caller passes.
 */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(color = aiDarkDisabledWhite, shape = RectangleShape)
    )
}

@Composable
fun TemperatureText(
    modifier: Modifier = Modifier, value: String, unit: String
) {
    // The value uses the subtitle style, then a space and the degrees string use the extra-small
    // body style, then the unit uses the small body style. All three spans are white.
    val annotatedString = buildAnnotatedString {
        withStyle(style = AITypography.current.subTitleSN.copy(color = aiWhite).toSpanStyle()) {
            append(value)
        }
        withStyle(style = AITypography.current.bodyXSmall.copy(color = aiWhite).toSpanStyle()) {
            append(" " + stringResource(R.string.degrees))
        }
        withStyle(style = AITypography.current.bodySmall.copy(color = aiWhite).toSpanStyle()) {
            append(unit)
        }

    }
    // No colour or style is passed to Text itself, so all styling comes from the spans in
    // annotatedString.
    Text(
        text = annotatedString,
        modifier = modifier,
    )
}
