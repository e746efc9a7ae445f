/*
 * Keeps two composable lambdas for lazy list item slots. One fills the item with a loading view,
 * and the other adds 48dp of blank vertical space.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.features.loyalty.presentaion.myactivities.LoadingView

object `ComposableSingletons$VouchersScreenKt` {

    /**
     * Needs a LazyItemScope receiver, so it runs only as the content of a lazy list item.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        LoadingView(Modifier.fillMaxSize())
    }

    /**
     * Emits only empty space, 48dp high, with no width set.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }
}
