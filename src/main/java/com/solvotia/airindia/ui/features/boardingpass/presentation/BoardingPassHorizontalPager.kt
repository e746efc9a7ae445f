package com.solvotia.airindia.ui.features.boardingpass.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPassEntity
import com.solvotia.airindia.ui.features.boardingpass.presentation.components.BoardingPassDetailCard

/**
 * The boarding passes side by side, one detail card a page. The page in view is reported each time
 * it changes; the lounge banner shows on every card while isLoungeCardVisible holds.
 */
@Composable
fun BoardingPassHorizontalPager(
    pagerState: PagerState,
    userScrollEnabled: Boolean,
    boardingPasses: List<BoardingPassEntity>,
    onBoardingPassPageChanged: (Int) -> Unit,
    isLoungeCardVisible: Boolean,
    onLoungeCardClick: () -> Unit
) {
    LaunchedEffect(pagerState.currentPage) {
        onBoardingPassPageChanged(pagerState.currentPage)
    }
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = userScrollEnabled,
        modifier = Modifier.fillMaxWidth()
    ) { page ->
        BoardingPassDetailCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            boardingPass = boardingPasses[page],
            isLoungeCardVisible = isLoungeCardVisible,
            onLoungeCardClick = onLoungeCardClick
        )
    }
}
