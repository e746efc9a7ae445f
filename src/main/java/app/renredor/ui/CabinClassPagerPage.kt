package app.renredor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import com.solvotia.airindia.ui.features.whatsonmyai.renredor.data.model.FlightCabinClass

/**
 * One page of the cabin-class pager: the cabin's background image, as tall as the content laid over
 * the pager ([pagerHeight], in pixels).
 */
@Composable
internal fun CabinClassPagerPage(cabinClasses: List<FlightCabinClass>, pagerHeight: MutableIntState, page: Int) {
    val cabin = cabinClasses.getOrNull(page)
    val height = with(LocalDensity.current) { pagerHeight.intValue.toDp() }
    Box(modifier = Modifier.fillMaxWidth().height(height)) {
        cabin?.cabinClassBackgroundImage?.let { image ->
            Image(
                painter = painterResource(id = image),
                contentDescription = cabin.cabinClass,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
