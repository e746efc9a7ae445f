/*
 * Hosts the Compose boarding pass screen inside a classic Android View. The secondary constructor
 * copies the pass list, lounge flag, image URL, view type and callbacks into private fields.
 * Content reads those fields each time it composes and combines them with state from a
 * Hilt-provided view model. A caller-supplied image URL takes precedence over the view model's
 * value, while wallet availability comes only from the view model.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.features.boardingpass.presentation.viewmodels.BoardingPassViewModel

class BoardingPassNativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var boardingPasses: List<BoardingPassEntity> = emptyList()
    private var loungeCardNavigation: () -> Unit = {}
    private var backNavigation: () -> Unit = {}
    private var modifier: Modifier = Modifier
    private var onBoardingPassPageChanged: (Int) -> Unit = {}
    private var downloadBoardingPassClick: () -> Unit = {}
    private var onAddToWalletClicked: () -> Unit = {}
    private var isLoungeCardVisible: Boolean = false
    private var destinationAirportImageURL: String? = null
    /**
     * Only the secondary constructor assigns this, so a view created through the primary
     * constructor alone throws UninitializedPropertyAccessException once Content reads it.
     */
    private lateinit var viewType: BoardingPassViewType
    /**
     * Stays null unless the caller passes a handler; it is forwarded unchanged to BoardingPass
     * together with the route and navigation data.
     */
    private var boardingPassExternalNavigation: ((route: ExternalBoardingPassRoute, boardingPassNavData: BoardingPassNavData) -> Unit)? =
        null

    constructor(
        modifier: Modifier = Modifier,
        boardingPasses: List<BoardingPassEntity>,
        isLoungeCardVisible: Boolean,
        destinationAirportImageURL: String?,
        loungeCardNavigation: () -> Unit,
        backNavigation: () -> Unit,
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        onBoardingPassPageChanged: (index: Int) -> Unit,
        viewType: BoardingPassViewType,
        boardingPassExternalNavigation: ((route: ExternalBoardingPassRoute, boardingPassNavData: BoardingPassNavData) -> Unit)? = null,
        downloadBoardingPassClick: () -> Unit,
        onAddToWalletClicked: () -> Unit,
    ) : this(context, attrs, defStyleAttr) {
        // These assignments run after the primary constructor has finished, and all happen before
        // the view is attached and first composed.
        this.modifier = modifier
        this.boardingPasses = boardingPasses
        this.isLoungeCardVisible = isLoungeCardVisible
        this.destinationAirportImageURL = destinationAirportImageURL
        this.loungeCardNavigation = loungeCardNavigation
        this.backNavigation = backNavigation
        this.onBoardingPassPageChanged = onBoardingPassPageChanged
        this.viewType = viewType
        this.boardingPassExternalNavigation = boardingPassExternalNavigation
        this.downloadBoardingPassClick = downloadBoardingPassClick
        this.onAddToWalletClicked = onAddToWalletClicked
    }


    @Composable
    override fun Content() {
        // Resolves the view model from the nearest ViewModelStoreOwner, so the hosting screen must
        // support Hilt injection.
        val viewmodel: BoardingPassViewModel = hiltViewModel()
        // Collects the state only while the lifecycle is at least STARTED, and each new emission
        // triggers recomposition.
        val uiState by viewmodel.uiState.collectAsStateWithLifecycle()
        // For example, if the constructor received a null URL and the state holds "x", the screen
        // shows "x". A null shouldEnableAddToWalletOption hides the wallet option by falling back
        // to false.
        BoardingPass(
            modifier = modifier,
            boardingPasses = boardingPasses,
            isLoungeCardVisible = isLoungeCardVisible,
            destinationAirportImageURL = destinationAirportImageURL ?: uiState.destinationAirportImageURL,
            onLoungeCardClick = { loungeCardNavigation() },
            backNavigation = { backNavigation() },
            onBoardingPassPageChanged = onBoardingPassPageChanged,
            viewType = viewType,
            boardingPassExternalNavigation = boardingPassExternalNavigation,
            downloadBoardingPassClick = downloadBoardingPassClick,
            onAddToWalletClicked = onAddToWalletClicked,
            shouldShowAddToWalletOption = uiState.shouldEnableAddToWalletOption ?: false
        )
    }
}
