package indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.ui.theme.aiGreyG300
import com.solvotia.airindia.ui.ui.theme.aiRedR500
import indicators.DotsIndicator

/** Pager dots in the theme colours: [pageCount] dots, [currentPage] in red. */
@Composable
fun PagerIndicator(modifier: Modifier, pageCount: Int, currentPage: Int) =
    DotsIndicator(modifier, pageCount, currentPage, aiRedR500, aiGreyG300, 8.dp)
