/*
 * Drives the in-flight entertainment page in Compose. It gets IFEViewModel from Hilt, collects its
 * content list and its current action as lifecycle-aware state, and draws one screen per action.
 * Each user callback launches a sequence object, a coroutine class or a view model call on a scope
 * tied to this composition. The screen switches only when the collected flows emit new values. The
 * PDF branch also follows a separate magazine download state, and the contents branch writes
 * top-bar colour and toolbar visibility back through setBaseUIState.
 */
package app.ife.interactor

import android.annotation.SuppressLint
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ife.ui.IFEScreen
import app.ife.viewmodel.IFEViewModel
import app.ui.lottie.LottieMessage
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.core.helper.DownloadState
import com.solvotia.airindia.ui.features.menu.presentation.MenuRoute
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeAnalyticsEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.IFEContentsVideoPlayer
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.IFEErrorPage
import com.solvotia.airindia.ui.features.whatsonmyai.ife.presentation.components.PdfViewer
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import com.solvotia.airindia.ui.ui.theme.aiWhite
import java.io.File
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

/**
 * menuNavigation is always called with MenuRoute.MENU and a null argument, and setBaseUIState
 * receives copies of the baseUIState passed in at the last composition.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun WhatsOnMyAIInteractor(
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    menuNavigation: (MenuRoute, Any?) -> Unit,
    updateBaseUIState: (BaseUIState) -> Unit
) {

    val viewModel = hiltViewModel<IFEViewModel>()
    // The list may be null; below, orEmpty turns null into an empty list and filterIsInstance
    // drops any entry that is not WhatsOnMyAIUIData.
    val ifeContentsUiState by viewModel.ifeContents.collectAsStateWithLifecycle()
    val state by viewModel.actions.collectAsStateWithLifecycle()
    // Coroutines launched here are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The constant key makes this run once each time the composable enters the composition, not on
    // recomposition, so Initialize is sent before the page-loaded event is logged.
    LaunchedEffect("WhatsOnMyAIInteractor") {
        viewModel.onEvent(WhatsOnMyAIIfeEvents.Initialize)
        viewModel.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEPageLoaded)
    }

    // state is a delegated property, so Kotlin cannot smart-cast it and the branches cast it
    // explicitly. In the error branch, only the exact texts "Network error" and "Network timeout"
    // show the network_error string; any other message, including null, shows touch_error.
    when (state) {
        is WhatsOnMyAIIfeActions.ShowLoading -> LottieMessage()
        is WhatsOnMyAIIfeActions.ShowError -> IFEErrorPage(
            onClose = {
                menuNavigation(MenuRoute.MENU, null)
                coroutineScope.launch {
                    // Navigation to the menu is requested first, and the exit sequence then runs
                    // in its own coroutine.
                    IfePageExitSequence(interactor = viewModel)()
                }

            }, errorMessage = when ((state as WhatsOnMyAIIfeActions.ShowError).errorMessage) {

                "Network error", "Network timeout" -> stringResource(R.string.network_error)

                else -> stringResource(R.string.touch_error)
            }
        )

        is WhatsOnMyAIIfeActions.ShowIfeContents -> IFEScreen(
            onClosePageClicked = {
                coroutineScope.launch {
                    // The close-click sequence and the exit sequence are launched as two separate
                    // coroutines around the navigation call, so their order of completion is not
                    // fixed by this code.
                    IfePageCloseClickSequence(
                        interactor = viewModel,
                        context = context
                    )()
                }
                menuNavigation(MenuRoute.MENU, null)
                coroutineScope.launch {
                    IfePageExitSequence(interactor = viewModel)()
                }
            },
            changeStatusBarColor = {
                    isTransparent->
                if (isTransparent){
                    // A transparent request hides the toolbar and clears the top-bar colour, for
                    // example while content fills the screen.
                    setBaseUIState(
                        baseUIState.copy(
                            topBarBackgroundColor = aiTransparent,
                            toolbarVisibility = false
                        )
                    )

                }else{
                    // Any false request restores a white top bar with the toolbar visible.
                    setBaseUIState(
                        baseUIState.copy(
                            topBarBackgroundColor = aiWhite,
                            toolbarVisibility = true
                        )
                    )
                }            },
            dataList = ifeContentsUiState.orEmpty().filterIsInstance<WhatsOnMyAIUIData>(),
            onPdfOpenRequested = { pdfUrl: String ->
                coroutineScope.launch {
                    // Each tapped magazine carries its own pdfUrl to the sequence, unlike
                    // ViewMagazineCoroutine, which takes the URL from the current action.
                    IfeViewMagazineSequence(
                        interactor = viewModel,
                        pdfUrl = pdfUrl,
                        context = context
                    )()
                }
            },
            onVideoPlayRequested = { videoUrl, videoTitle ->
                coroutineScope.launch {
                    IfeVideoPlaySequence(
                        interactor = viewModel,
                        videoUrl = videoUrl,
                        videoTitle = videoTitle,
                        context = context
                    )()
                }
            },
            onCategorySelected = { category ->
                coroutineScope.launch {
                    IfeCategoryClickSequence(
                        interactor = viewModel,
                        category = category, context = context
                    )()
                }
            },
            onSubCategorySelected = { subCategory ->
                coroutineScope.launch {
                    IfeSubCategoryClickSequence(
                        interactor = viewModel,
                        subCategory = subCategory, context = context
                    )()
                }
            },
            onExploreEntertainmentViewed = {
                coroutineScope.launch {
                    IfeExploreEntertainmentExpandSequence(
                        interactor = viewModel,
                        context = context
                    )()
                }

            }
        )

        is WhatsOnMyAIIfeActions.ShowPdfViewer -> {
            // This flow is collected only while the PDF action is shown, so its subscription ends
            // when the branch is left.
            val magazineUiState = viewModel.magazineUi.collectAsStateWithLifecycle().value

            // For Finished, the file at fileName is shown. Its close callback runs the
            // magazine-close sequence. Its failure callback calls the suspend execute directly, so
            // PdfViewer must take that callback as a suspend lambda. That call passes state, which
            // is known to be ShowPdfViewer here, so the cast inside ViewMagazineCoroutine holds.
            when (magazineUiState.magazineState) {
                is DownloadState.Failed -> {
                    // Closing this error page asks for the contents list again instead of
                    // navigating to the menu.
                    IFEErrorPage(
                        onClose = {
                            coroutineScope.launch {
                                ViewIfeContentsCoroutine(interactor = viewModel).execute()
                            }

                        },
                        errorMessage = if (
                            (magazineUiState.magazineState as DownloadState.Failed).error is IOException
                            || (magazineUiState.magazineState as DownloadState.Failed).error is TimeoutCancellationException
                        ) {
                            // An IOException or TimeoutCancellationException counts as a network
                            // failure; any other throwable falls through to touch_error.
                            stringResource(R.string.network_error)

                        } else {
                            stringResource(R.string.touch_error)

                        }
                    )
                }

                is DownloadState.Finished -> PdfViewer(
                    pdfSource = File((magazineUiState.magazineState as DownloadState.Finished).fileName),
                    onCloseButtonClick = {
                        coroutineScope.launch {
                            IfeMagazineCloseSequence(
                                interactor = viewModel,
                                context = context
                            )()
                        }

                    },
                    onPageLoaded = {
                        viewModel.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEMagazinePageOpened)
                    },
                    onPdfLoadingFailed = {
                        ViewMagazineCoroutine(
                            interactor = viewModel,
                            actions = state,
                            context = context
                        ).execute()
                    }
                )


                else -> {
                    // Every download state other than Failed and Finished lands here. Only while
                    // it lasts, system back is intercepted and runs the PDF-loading exit sequence
                    // instead of the default back action.
                    BackHandler {
                        coroutineScope.launch {
                            IfePdfLoadingExitSequence(
                                interactor = viewModel
                            )()
                        }
                    }
                    // Unlike the plain LottieMessage used for ShowLoading, this one shows the
                    // loading text.
                    LottieMessage(
                        text = stringResource(
                            R.string.loading
                        )
                    )
                }
            }

        }

        is WhatsOnMyAIIfeActions.ShowVideoPlayer -> {
            // The explicit cast is needed because the delegated state cannot be smart-cast.
            val videoPlayerUiState = state as WhatsOnMyAIIfeActions.ShowVideoPlayer
            // The URL string is parsed into a Uri as-is. Opening the player logs the video-page
            // analytics event, and closing it launches the video-close sequence.
            IFEContentsVideoPlayer(
                uri = Uri.parse(videoPlayerUiState.videoUrl),
                heading = videoPlayerUiState.videoHeading,
                onClosed = {
                    coroutineScope.launch {
                        IfeVideoPlayerCloseSequence(interactor = viewModel, context = context)()
                    }
                }, onPageLoaded = {
                    viewModel.logAnalyticsEvent(WhatsOnMyAIIfeAnalyticsEvents.IFEVideoPlayerPageOpened)
                }
            )
        }

        else -> {}
    }

}
