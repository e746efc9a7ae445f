package com.solvotia.airindia.ui.features.loyalty.presentaion.tiersummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.solvotia.airindia.R

// Full-width "add to wallet" image shown on the wallet card
internal val addToWalletCardImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.add_to_wallet),
        contentDescription = stringResource(id = R.string.add_to_wallet),
        modifier = Modifier.fillMaxWidth()
    )
}
