/*
 * Emits a weather icon followed by a two-value temperature readout. First comes maxTemp with a
 * degree sign and the Celsius unit text, then a bar separator, then minTemp with a degree sign and
 * the Fahrenheit unit text. TemperatureRow adds no layout container of its own, so the caller's
 * layout, a Row for example, decides how these eight children are placed.
 */
package app.flightstatus.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTextSecondaryBody
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object TemperatureDisplay {

    @Composable
    fun TemperatureRow(
        icon: String?,
        maxTemp: String?,
        minTemp: String?,
        degreeUnitCelsius: String,
        degreeUnitFahrenheit: String
    ) {

        // A null icon URL falls back to the bundled sunny drawable, and the same drawable shows
        // while loading or if loading fails; Crop fills the 20dp square, trimming whichever sides
        // overflow.
        AsyncImage(
            model = icon ?: R.drawable.ic_weather_sunny,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            placeholder = painterResource(R.drawable.ic_weather_sunny),
            error = painterResource(R.drawable.ic_weather_sunny),
            fallback = painterResource(R.drawable.ic_weather_sunny),
            contentScale = androidx.compose.ui.layout.ContentScale.Crop
        )

        // A missing value shows "--" so the readout keeps its shape.
        Text(
            text = maxTemp ?: "--",
            color = aiTextSecondaryBody,
            textAlign = TextAlign.Start,
            style = AITypography.current.bodySmall,
        )

        // The degree sign uses the default text colour and the smaller XSmall style, which sets it
        // apart from the numbers.
        Text(
            text = stringResource(R.string.temp_degree_symbol),
            color = aiTextDefault,
            textAlign = TextAlign.Start,
            style = AITypography.current.bodyXSmall

        )

        Text(
            text = degreeUnitCelsius,
            color = aiTextSecondaryBody,
            modifier = Modifier
                .padding(start = 2.dp),
            textAlign = TextAlign.Start,
            style = AITypography.current.bodySmall
        )

        // The literal already has spaces around the bar; the 2dp padding adds to them.
        Text(
            text = " | ",
            color = aiTextSecondaryBody,
            modifier = Modifier
                .padding(start = 2.dp),
            textAlign = TextAlign.Start,
            style = AITypography.current.bodySmall,
        )

        // A 4dp start padding, wider than the 2dp used elsewhere, separates the min value from the
        // bar.
        Text(
            text = minTemp ?: "--",
            color = aiTextSecondaryBody,
            modifier = Modifier
                .padding(start = 4.dp),
            textAlign = TextAlign.Start,
            style = AITypography.current.bodySmall
        )

        Text(
            text = stringResource(R.string.temp_degree_symbol),
            color = aiTextDefault,
            textAlign = TextAlign.Start,
            style = AITypography.current.bodyXSmall
        )

        Text(
            text = degreeUnitFahrenheit,
            color = aiTextSecondaryBody,
            modifier = Modifier.padding(start = 2.dp),
            textAlign = TextAlign.Start,
            style = AITypography.current.bodySmall,
        )
    }
}
