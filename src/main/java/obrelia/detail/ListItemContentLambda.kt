/*
 * Renders one row of a lazy list of pager titles. It takes the entry at index from items, so index
 * must lie within items' range. It shows that entry's title in a TitledButtonBar and marks it
 * selected when pagerState.j() equals the index. Each click builds a LaunchScrollsLambda with the
 * same scope and states, so a row click launches both suspend calls for that row's own index.
 */
package obrelia.detail

import androidx.compose.foundation.pager.PagerState as I_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pager.PagerTitleWithContent
import app.ui.button2.TitledButtonBar
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassNaming")
class ListItemContentLambda(
    private val items: List<PagerTitleWithContent>,
    private val pagerState: I_2,
    private val scope: CoroutineScope,
    private val listState: I_2,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val pagerItem = items[index]
        TitledButtonBar(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            title = pagerItem.title,
            isSelected = pagerState.j() == index,
            onClick = LaunchScrollsLambda(
                scope = scope,
                listState = listState,
                pagerState = pagerState,
                itemIndex = index,
            ),
        )
    }
}
