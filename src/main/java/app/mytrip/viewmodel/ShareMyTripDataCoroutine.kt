/*
 * Hands a trip detail, a subject and an Android Context to the use case's getShareData and
 * suspends until it returns; the result is not used here.
 */
package app.mytrip.viewmodel

import android.content.Context
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTripDetailData

internal class ShareMyTripDataCoroutine(
    private val viewModel: MyTripViewModel,
    private val detail: MyTripDetailData,
    private val subject: String,
    private val context: Context
){
    suspend fun run() {
        viewModel.myTripUseCase.getShareData(detail, subject, context)
    }
}
