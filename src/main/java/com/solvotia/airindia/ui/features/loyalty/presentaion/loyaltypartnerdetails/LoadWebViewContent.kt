/*
 * Renders an HTML fragment in an embedded WebView that fades and expands into view just after
 * first composition. A remembered flag starts true, a launched effect clears it, and that switch
 * lets the animated wrapper run its enter animation around the WebView.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.loyaltypartnerdetails

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LoadWebViewContent(text: String) {

    // Starting hidden makes the wrapper animate in when the flag flips, instead of appearing
    // already visible.
    var isLoading by remember { mutableStateOf(true) }

    // Reveal the content once the first composition has run
    LaunchedEffect(isLoading) {
        isLoading = false
    }

    AnimatedVisibility(
        visible = !isLoading,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        AndroidView(factory = { context ->
            WebView(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // The listener consumes every long press, so the WebView's own long-press handling
                // does not run.
                setOnLongClickListener(PartnerDetailsLongClickListener)
                isLongClickable = false
                isHapticFeedbackEnabled = false
                // The fragment is inserted into the body as raw markup, inside a page whose inline
                // style sets an asset font, 14px text and a link colour.
                loadDataWithBaseURL(
                    null,
                    """<html><head><style type="text/css">@font-face {font-family: MyFont;src: url("file:///android_asset/font/aiTextFilled.ttf")} body {font-family: MyFont;}body {font-size: 14px;}a {color: #DA0E29; text-decoration: none;}</style></head><body>$text</body></html>""",
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }, modifier = Modifier.padding(start = 0.dp, end = 0.dp))
    }

}

private object PartnerDetailsLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?) = true
}
