/*
 * Builds p5.i_2 from the request, imageLoader.l, options, callerContext and whether a bitmap was
 * supplied, then returns its c(request).
 */
package app.imageload

import android.graphics.Bitmap

internal suspend fun executeMainResult(
    request: u5.g_2,
    imageLoader: j5.i_2,
    options: v5.g_2,
    callerContext: j5.c_2,
    bitmap: Bitmap?
): Any?  = p5.i_2(
    request, imageLoader.l, 0,
        request,
        options,
        callerContext,
        bitmap != null
    ).c(request)
