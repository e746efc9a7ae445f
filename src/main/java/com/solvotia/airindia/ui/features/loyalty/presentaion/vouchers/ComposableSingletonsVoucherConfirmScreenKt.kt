/*
 * Keeps one composable lambda that shows the localized information-and-notices heading in red with
 * the subTitleL style.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.vouchers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiRedR500

object `ComposableSingletons$VoucherConfirmScreenKt` {

    /**
     * Needs a RowScope receiver, so it can only be invoked inside Row content.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.information_and_notices),
            color = aiRedR500,
            style = AITypography.current.subTitleL
        )
    }
}
