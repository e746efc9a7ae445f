/*
 * Renders the in-flight entertainment page as one scrolling list with an app bar drawn over its
 * top. Each entry in dataList becomes one list item, and its subtype picks the section composable
 * and the gap or grey band shown above it; subtypes not matched draw nothing. The list and the app
 * bar share one scroll state, so the bar can react to scrolling and report through
 * changeStatusBarColor. The caller's callbacks are passed down to the sections that use them, and
 * the system back press goes to the same close callback as the bar's close button.
 */
package app.ife.ui

import android.annotation.SuppressLint

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeBoredomJustMissedItsFlight
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeEntertainmentOnBoard
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ExploreEntertainment
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.IFEAppBar
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeIFEContents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeKidsZone
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.LanguageSection
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeMagazineLink
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.ComposeShareYourStory
import com.solvotia.airindia.ui.ui.theme.aiGreyG50
import com.solvotia.airindia.ui.ui.theme.aiWhite

/**
 * The Scaffold's inner padding is never applied; the content handles insets itself with
 * navigationBarsPadding on the outer Box and statusBarsPadding around the app bar.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun IFEScreen(
    onClosePageClicked: () -> Unit,
    changeStatusBarColor: (isLightContent: Boolean) -> Unit,
    dataList: List<WhatsOnMyAIUIData>,
    onPdfOpenRequested: (pdfUrl: String) -> Unit,
    onVideoPlayRequested: (entertainmentId: String, entertainmentTitle: String) -> Unit,
    onCategorySelected: (categoryId: String) -> Unit,
    onSubCategorySelected: (subCategoryId: String) -> Unit,
    onExploreEntertainmentViewed: () -> Unit,
) {
    // Sends the system back press to onClosePageClicked, so back and the app bar's close button
    // leave the page the same way.
    BackHandler {
        onClosePageClicked.invoke()
    }

    // Only the on-board entertainment section uses this 32dp side inset; every other section spans
    // the full width.
    val horizontalPadding = PaddingValues(horizontal = 32.dp)
    // Kept outside the LazyColumn so IFEAppBar can read the same scroll position the list is
    // driving.
    val lazyListState = rememberLazyListState()

    Scaffold(
        containerColor = aiWhite,
    ) {
        // The list is drawn first and the app bar after it, so the bar sits on top of the list;
        // TopCenter pins the bar to the top edge.
        Box(
            modifier = Modifier.navigationBarsPadding(),
            contentAlignment = Alignment.TopCenter
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {

                // Makes one item per data entry; every item reports the same null content type,
                // whatever its section.
                items(
                    count = dataList.size,
                    contentType = { null },
                ) { index ->
                    when (val data = dataList[index]) {
                        is WhatsOnMyAIUIData.Magazine -> {
                            // Leaves an 8dp gap above the magazine link.
                            Spacer(modifier = Modifier.height(8.dp))
                            // This is the only section given the PDF callback.
                            ComposeMagazineLink(data, onPdfOpenRequested)
                        }

                        is WhatsOnMyAIUIData.EntertainmentOnBoard -> {
                            // Leaves a 16dp gap above the on-board entertainment block.
                            Spacer(modifier = Modifier.height(16.dp))
                            ComposeEntertainmentOnBoard(
                                modifier = Modifier.padding(horizontalPadding),
                                data = data
                            )
                        }

                        is WhatsOnMyAIUIData.BoredomJustMissedItsFlight -> {
                            // Shown with no gap above it and no callbacks.
                            ComposeBoredomJustMissedItsFlight(data)
                        }

                        is WhatsOnMyAIUIData.IFEContents -> {
                            // Leaves a 32dp gap above the entertainment contents.
                            Spacer(modifier = Modifier.height(32.dp))
                            // The play callback from the section gives only an entertainment name;
                            // it is passed on as the first argument, with the section title
                            // second. For example, playing "X" in a section whose title is null
                            // calls onVideoPlayRequested("X", "").
                            ComposeIFEContents(
                                data = data,
                                onPlayClicked = { entertainmentName ->
                                    onVideoPlayRequested.invoke(
                                        entertainmentName,
                                        data.title.orEmpty()
                                    )
                                },
                                onCategorySelected = onCategorySelected,
                                onSubCategorySelected = onSubCategorySelected,
                            )
                        }

                        is WhatsOnMyAIUIData.Languages -> LanguageSection(Modifier, data)

                        is WhatsOnMyAIUIData.ExploreEntertainment -> {
                            // Takes the title and items separately rather than the whole data
                            // object.
                            ExploreEntertainment(
                                Modifier,
                                data.title,
                                data.items,
                                onExpanded = { hasExplored ->
                                    if (hasExplored) {
                                        // Only a true value is forwarded; a false from onExpanded
                                        // is dropped, so the caller hears nothing in that case.
                                        onExploreEntertainmentViewed.invoke()
                                    }
                                })
                        }

                        is WhatsOnMyAIUIData.KidsZone -> {
                            // A full-width 32dp band in aiGreyG50 marks off the kids zone, unlike
                            // the plain white gaps above other sections.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(32.dp)
                                    .background(aiGreyG50, RectangleShape)
                            )
                            // Gets no callbacks, so nothing inside it reaches the caller.
                            ComposeKidsZone(data = data)
                        }

                        is WhatsOnMyAIUIData.ShareYourStory -> {
                            // Uses the same grey 32dp band as the kids zone.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(32.dp)
                                    .background(aiGreyG50, RectangleShape)
                            )
                            // Gets no callbacks either.
                            ComposeShareYourStory(data = data)
                        }

                        else -> {}
                    }
                }
            }

            // Pushes the app bar below the status bar while the list stays unpadded, so list
            // content scrolls up behind the bar.
            Box(modifier = Modifier.statusBarsPadding()) {
                // Shares the list state with the LazyColumn and passes changeStatusBarColor
                // straight through as the scroll-reached-top callback.
                IFEAppBar(
                    listState = lazyListState,
                    onCloseClicked = onClosePageClicked,
                    onScrollReachedTop = changeStatusBarColor
                )
            }
        }
    }
}
