/*
 * Adds the items of a lazy list when invoked with a LazyListScope, so an instance can serve as a
 * LazyListScope.() -> Unit block. Each call adds exactly three items in order. The first is a
 * header at 35% of the list's height. The second is a white rounded Card around the caller's
 * cardContent, whose taps go to otpState. The third is a bottom item that holds an AlertDialog
 * bound to onButtonClick only when hideButton is false and buttonText is non-null, and is empty
 * otherwise.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.core.helper.Dimens
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.ui.theme.AiWhite
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.I_2
import x0.G_2

class LazyListBuilder(
    private val hideButton: Boolean,
    private val imageRes: Int,
    private val showLabel: Boolean,
    private val menuItem: G_2,
    private val otpState: f1.j_2,
    private val padding: PaddingValues,
    private val cardContent: @Composable ColumnScope.() -> Unit,
    private val buttonText: E1.b_2?,private val onButtonClick:(() -> Unit)?
) : Function1<LazyListScope, Unit> {
    /**
     * This runs in the LazyListScope builder, not in composition; the item lambdas it registers
     * are composed later, as each item is shown.
     */
    override fun invoke(listScope: LazyListScope) {
        // Header item with image and optional label
        listScope.item {
            val state = H_2()
            val density = I_2()

            // Image header with optional label
            Box(
                modifier = Modifier.fillMaxWidth(1.0f)
                    .fillParentMaxHeight(0.35f),
                contentAlignment = Alignment.Center
            ) {
                // Image
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .graphicsLayer {
                            // Called inside the graphicsLayer block with the layer's scope as its
                            // last argument, so the function sets layer properties from state,
                            // menuItem and density there rather than through recomposition of the
                            // Image.
                            applyProfileParallaxEffect(
                                state,
                                menuItem,
                                density,
                                this
                            )
                        },
                    contentScale = ContentScale.Crop
                )
                // The label's full-width Box is centred over the header image because both are
                // children of the outer centred Box.
                if (showLabel) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1.0f),
                        contentAlignment = Alignment.Center
                    ) {
                        // fillMaxHeight fixes the height first, so the later fillMaxSize(0.4f)
                        // cannot change it and only narrows the width to 40% of what is left after
                        // padding.
                        Image(
                            painter = painterResource(R.drawable.ic_read_more),
                            contentDescription = stringResource(R.string._24k_gold_rate_even_your_paytm_statement_can_t_explain),

                            modifier = Modifier
                                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 24.dp)
                                .fillMaxHeight(0.13f)
                                .fillMaxSize(0.4f),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }

        // Card content
        listScope.item {

            val screenHeight = ExtensionFunctions.getScreenHeight()
            // Takes 2% of getScreenHeight() and uses it directly as dp: a height of 800 gives 16,
            // so the column is drawn 16.dp higher and overlaps the header's bottom edge.
            val baseOffset = screenHeight * 0.02f

            // offset moves drawing only, so the item still reserves its unshifted height and
            // leaves a baseOffset-sized gap below the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .offset(y = (-baseOffset).dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .composed{
                            // composed gives this modifier its own composition, so remember keeps
                            // one MutableInteractionSource across recompositions.
                            val interactionSource = remember { MutableInteractionSource() }

                            // indication = null removes the press ripple; any tap on the card
                            // surface calls otpState.n(false).
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { otpState.n(false) }
                            )                        },
                    shape = RoundedCornerShape(Dimens.BORDER_RADIUS_MEDIUM),
                    colors = CardDefaults.cardColors(containerColor = AiWhite)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .padding(padding),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // cardContent runs in this ColumnScope, so its children are centred
                        // horizontally, 16.dp apart, inside the constructor's padding.
                        cardContent()
                    }

                }
            }
        }


        // Button item at the bottom
        if (!hideButton) {
            listScope.item {
                // If the button is not hidden but buttonText is null, the item is still added and
                // stays empty.
                if (buttonText != null) {

                        Column(
                            modifier = Modifier
                                .fillMaxSize(1.0f)
                                .background(
                                    color = AiWhite,
                                    shape = RectangleShape
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // remember keyed on onButtonClick reuses the wrapper until a different
                            // callback instance arrives; a null onButtonClick makes the click a
                            // no-op.
                            AlertDialog(
                                buttonText = buttonText,cb = remember(onButtonClick) { NullableCallbackInvoker(onButtonClick) }
                            )

                    }
                }
            }
        }else{
            // This empty item keeps the count at three items when the button is hidden.
            listScope.item {

            }
        }

    }
}
