/*
 * Shows a bottom sheet where the user picks one image from a list and, for each image whose id is
 * not 10, types a title before saving it. A remembered index records the selected image. Tapping
 * an item in a looping horizontal carousel changes that index, and the blurred background, header
 * image, title text, grayscale styling and save rules all read from it. The background is a
 * blurred copy of the selected image's local file, made from the bitmap itself below Android 12
 * and with a blur modifier otherwise. Saving writes the typed title into the selected list element
 * and passes that element to onSubmit.
 */
package app.ui.flight

import android.graphics.BitmapFactory
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.button2.OutlinedButton
import app.ui.lottie.BottomSheet
import coil.compose.AsyncImage
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.mytrip.core.models.CustomTripDataNew
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiCelebrationTextColor
import com.solvotia.airindia.ui.ui.theme.aiWhite
import android.graphics.Color as AndroidColor

/**
 * imagesInCamera feeds the carousel and every selection lookup. customTripImageWrapper seeds the
 * starting title and the carousel's start position. arrivalCityName goes to the destination field.
 * onDismiss is forwarded to the sheet's dismiss callback.
 */
@Composable
fun showCustomTripSheet(
    imagesInCamera: List<CustomTripDataNew>? = null,
    customTripImageWrapper: CustomTripDataNew?,
    arrivalCityName: String,
    uiState: MyTripState,
    onSubmit: (CustomTripDataNew) -> Unit,
    onDismiss: () -> Unit = {},
) {

    // The content lambda keeps three values. saveTitle starts from the wrapper's custom title, or
    // empty. multiplier is the selected index and starts at 0 whatever the wrapper holds. The
    // carousel starts at a multiple of the list size just below Int.MAX_VALUE / 2, so positions
    // map back to indices by modulo. With 5 images, 1073741823 % 5 = 3, so the base is 1073741820.
    // A wrapper at index 3 makes the first visible position 1073741821 (index 1); without a
    // wrapper it is 1073741819 (index 4). Item width is (screenWidthDp - 100) / 3.5, e.g. 85.7 dp
    // on a 400 dp screen, and its negated integer is the initial scroll offset.
    BottomSheet(
        title = stringResource(R.string.upload_your).uppercase(),
        content = {
            var saveTitle by remember { mutableStateOf(customTripImageWrapper?.customTitle ?: "") }
            val multiplier = remember { mutableIntStateOf(0) }
            // Start the carousel near the middle of an endless list
            val mDefaultPosition =
                Int.MAX_VALUE / 2 % (imagesInCamera?.size ?: 1).coerceAtLeast(1)
            val defaultPosition =
                if (customTripImageWrapper != null) customTripImageWrapper.index + (Int.MAX_VALUE / 2 - mDefaultPosition) - 2
                else Int.MAX_VALUE / 2 - mDefaultPosition - 1
            val itemWidthDp =
                (((LocalConfiguration.current.screenWidthDp - 100) / 3.5)).toFloat()

            val state = rememberLazyListState(defaultPosition, -itemWidthDp.toInt())
            val flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.9f)
                    .fillMaxWidth(1f)
            ) {
                // Background image (blurred base)
                Column {
                    // Children are layered in order: blurred background, white gradient wash, then
                    // the foreground column, each filling the sheet.
                    Box(
                        modifier = Modifier.fillMaxSize(1f)
                    ) {
                        val imageLoc =
                            imagesInCamera?.getOrNull(multiplier.intValue)?.imageLocalPath ?: ""
                        // BitmapFactory.decodeFile returns null when no readable image is at the
                        // path, including when the list or selected item is missing, and then the
                        // bundled default drawable is decoded instead.
                        val bitmap = imageLoc.let {
                            BitmapFactory.decodeFile(it) ?: BitmapFactory.decodeResource(
                                context.resources, R.drawable.bitmap_default
                            )
                        }
                        // Static blurred background
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            // Modifier.blur only takes effect from Android 12 (API 31), so older
                            // versions blur the bitmap itself through BlurredBitmap.blurBitmap
                            // with radius 25f.
                            BlurredBitmap.blurBitmap(
                                bitmap, 25f, modifier = Modifier.fillMaxSize(1f)
                            )
                            // The wash here runs from 0.9 to 0.8 white, more even than the 1.0 to
                            // 0.6 wash of the API 31+ branch.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize(1f)
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                aiWhite.copy(alpha = 0.9f),
                                                aiWhite.copy(alpha = 0.8f),
                                            )
                                        )
                                    )
                            )
                        } else {
                            // On API 31+ the plain bitmap is blurred at draw time by 100 dp on
                            // both axes, and the rectangular edge treatment keeps the blur inside
                            // the image bounds.
                            BitmapImage(
                                bitmap,
                                Modifier
                                    .fillMaxSize(1f)
                                    .blur(100.dp, 100.dp, BlurredEdgeTreatment(RectangleShape))
                            )
                            // Opaque white at the top fading to 60 percent lets the blurred image
                            // show mostly toward the bottom of the sheet.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize(1f)
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                aiWhite,
                                                aiWhite.copy(alpha = 0.78f),
                                                aiWhite.copy(alpha = 0.60f)
                                            )
                                        )
                                    )
                            )
                        }

                        Column(modifier = Modifier.fillMaxSize(1f)) {
                            // Header image, title and scrolling carousel are stacked here, all
                            // anchored at the top, so their vertical places come only from their
                            // heights and spacers.
                            Box(modifier = Modifier.fillMaxSize(1f)) {
                                // parseColor throws IllegalArgumentException for strings it cannot
                                // read, and runCatching turns that into null. Both a missing and a
                                // malformed color fall back to the theme's celebration color.
                                val imageTitleColor = imagesInCamera?.getOrNull(multiplier.intValue)?.imageTitleColor?.let {
                                    runCatching {
                                        Color(AndroidColor.parseColor(it))
                                    }.getOrNull()
                                } ?: aiCelebrationTextColor

                                Column(modifier = Modifier.fillMaxSize(1f)) {
                                    Box(modifier = Modifier.wrapContentSize()) {
                                        // The header prefers the local file and uses the URL only
                                        // when imageLocalPath is null. The default drawable shows
                                        // while loading.
                                        AsyncImage(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(210.dp),
                                            model = imagesInCamera?.getOrNull(multiplier.intValue)?.imageLocalPath
                                                ?: imagesInCamera?.getOrNull(multiplier.intValue)?.imageUrl,
                                            placeholder = painterResource(R.drawable.bitmap_default),
                                            contentDescription = null,
                                            contentScale = ContentScale.Crop
                                        )
                                        // This 100 dp gradient over the top of the 210 dp header
                                        // fades from opaque white to transparent, so the header
                                        // blends into the sheet under the title.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(100.dp)
                                                .background(
                                                    Brush.verticalGradient(
                                                        listOf(
                                                            aiWhite,
                                                            aiWhite.copy(alpha = 0.78f),
                                                            aiWhite.copy(alpha = 0f)
                                                        )
                                                    )
                                                )
                                        )
                                    }
                                }
                                Box {
                                    Column(
                                        modifier = Modifier.fillMaxSize(1f),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The 30 dp spacer sets the title onto the faded top part
                                        // of the header.
                                        Spacer(modifier = Modifier.height(30.dp))
                                        // Image title
                                        Text(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 8.dp, vertical = 4.dp),
                                            text = imagesInCamera?.getOrNull(multiplier.intValue)?.imageTitle?.uppercase() ?: "",
                                            color = imageTitleColor,
                                            textAlign = TextAlign.Center,
                                            style = AITypography.current.subTitleSWide
                                        )
                                    }
                                }
                                Column(modifier = Modifier.fillMaxSize(1f)) {
                                    // Only this column scrolls. The header and title above it stay
                                    // fixed while the carousel, field and button move.
                                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                        // 180 dp is 30 dp short of the header's 210 dp, so the
                                        // carousel overlaps the header's lower edge.
                                        Spacer(modifier = Modifier.height(180.dp))

                                        LazyRow(
                                            state = state, flingBehavior = flingBehavior
                                        ) {
                                            // An empty list gives zero items, so position %
                                            // trips.size never divides by zero. Otherwise
                                            // Int.MAX_VALUE positions make the row effectively
                                            // endless, and each position maps back by modulo; over
                                            // 5 items, position 1073741821 is index 1.
                                            val trips = imagesInCamera ?: emptyList()
                                            // Endless carousel: positions wrap around the list
                                            items(count = if (trips.isEmpty()) 0 else Int.MAX_VALUE) { position ->
                                                val index = position % trips.size
                                                // Carousel items load imageUrl, while the header and
                                                // background prefer the local file. A tap stores the
                                                // item's index in multiplier, which recomposes the
                                                // background, header, title, field and button.
                                                AsyncImage(
                                                    model = trips[index].imageUrl,
                                                    contentDescription = null,
                                                    colorFilter = if (index == multiplier.intValue) {
                                                        // The identity matrix leaves the selected image in
                                                        // full color, and saturation 0 turns the others
                                                        // gray. Many positions share one index, so every
                                                        // repeat of the selected image is colored.
                                                        ColorFilter.colorMatrix(ColorMatrix())
                                                    } else ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }),
                                                    modifier = Modifier
                                                        .width(itemWidthDp.dp)
                                                        .padding(horizontal = 8.dp)
                                                        .clickable { multiplier.intValue = index }
                                                )
                                            }
                                        }
                                        Spacer(modifier = Modifier.height(24.dp))
                                        // When the selected item has id 10 the title field is
                                        // hidden and saving needs no title. A null list or index
                                        // yields a null id, which is not 10, so the field shows.
                                        if (imagesInCamera?.getOrNull(multiplier.intValue)?.id != 10) {
                                            // The field gets the wrapper's custom title as city
                                            // and the arrival city name as country. Each edit
                                            // replaces saveTitle, which drives the button's
                                            // enabled state.
                                            DestinationField(
                                                city = customTripImageWrapper?.customTitle,
                                                country = arrivalCityName,
                                                onValueUpdated = { value -> saveTitle = value })
                                        }
                                        // Save button pinned below the content
                                        Spacer(Modifier.weight(1f))

                                        // The enabled rule matches the onClick check below: a
                                        // non-empty title, or a selected item with id 10.
                                        OutlinedButton(
                                            modifier = Modifier
                                                .fillMaxWidth(1f)
                                                .zIndex(1f)
                                                .wrapContentHeight()
                                                .padding(horizontal = 24.dp, vertical = 15.dp),
                                            enabled = saveTitle.isNotEmpty() || imagesInCamera?.getOrNull(multiplier.intValue)?.id == 10,
                                            text = stringResource(R.string.save),
                                            onClick = {
                                                if (imagesInCamera?.getOrNull(multiplier.intValue)?.id != 10 && saveTitle.isEmpty()) {
                                                    // Without a title for an item whose id is not 10,
                                                    // the enter_title message is shown and nothing is
                                                    // submitted.
                                                    context.showShortToast(context.getString(R.string.enter_title))
                                                } else {
                                                    if (saveTitle.isNotEmpty()) {
                                                        // This writes into the element of the caller's own
                                                        // list, so the caller sees the new customTitle on
                                                        // the object it passed in. An empty title leaves the
                                                        // existing customTitle unchanged.
                                                        imagesInCamera?.getOrNull(multiplier.intValue)?.customTitle = saveTitle
                                                    }
                                                    // The elvis return leaves the click handler when no
                                                    // element exists at the selected index, so onSubmit
                                                    // only ever receives a non-null element.
                                                    onSubmit.invoke(
                                                        imagesInCamera?.getOrNull(multiplier.intValue)
                                                            ?: return@OutlinedButton
                                                    )
                                                }
                                            })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        },
        onDismiss = { onDismiss() },
    )
}
