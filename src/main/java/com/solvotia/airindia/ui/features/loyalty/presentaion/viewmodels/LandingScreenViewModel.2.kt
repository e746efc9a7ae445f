package com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.loyalty.core.models.VouchersResponse
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models.UpdatePrimaryContactEligibilityResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lounge.QuadeTraUseCase

// Loads the loyalty data, counts vouchers by category, routes eligibility results to the UI state
// and posts the download notification.
@HiltViewModel
class LandingScreenViewModel @Inject constructor(
    private val loyaltyLandingUseCase: LoyaltyLandingUseCase,
    private val quadeTra: QuadeTraUseCase,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private fun getMetadataFromServer() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getMetadataFromServer()
        }
    }

    private fun getMyMembershipDetails() {
        viewModelScope.launch {
            // A null result gives a null status and falls to the empty branch, leaving the state
            // unchanged.
            loyaltyLandingUseCase.getMyMembershipDetailsFromDB().collect { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        _uiState.update { state ->
                            state.copy(
                                membershipDetailsItem = result.data,
                                isLoading = false
                            )
                        }
                        // The partner list loads only after membership succeeds. Each SUCCESS
                        // emission from this flow launches a new partner load.
                        getPartnersList()
                    }

                    // An error stops the chain here, so partners, lounges and vouchers are not
                    // requested. Data already in the state is kept.
                    Status.ERROR -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }

                    Status.LOADING -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = true
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun getPartnersList() {
        viewModelScope.launch {
            loyaltyLandingUseCase.getPartnersDetailsFromDB().collect { result ->
                when (result?.status) {
                    Status.SUCCESS -> {
                        _uiState.update { state ->
                            state.copy(
                                partners = result.data,
                                isLoading = false
                            )
                        }
                        // Lounges are requested only after partners succeed.
                        getStarAllianceFromServer()
                    }

                    Status.ERROR -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }

                    Status.LOADING -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = true
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun getStarAllianceFromServer() {
        viewModelScope.launch {
            quadeTra.getLounges("").collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        _uiState.update { state ->
                            state.copy(
                                loungePartner = result.data?.lounges,
                                isLoading = false
                            )
                        }

                        // Vouchers load and the seats event is posted only after lounges succeed,
                        // the last step of the chain.
                        getVouchersFromBackend(false)
                        UiEventHubImpl.postEvent(ViewEvent.GetLoyaltySeats)

                    }

                    Status.ERROR -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = result.message
                            )
                        }
                    }

                    Status.LOADING -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = true
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Category matching is exact and case-sensitive. For example, categories ["CT", "CT", "Upgrade
     * Voucher", "ct"] give (2, 1). A null list gives (null, null), and an empty list gives (0, 0).
     */
    fun getVoucherCounts(data: List<VouchersResponse.ResponsePayload.VouchersData>?): Pair<Int?, Int?> {
        val complimentaryCount = data?.filter {
            it.template?.category == "CT"
        }?.size
        val upgradeVoucher = data?.filter {
            it.template?.category == "Upgrade Voucher"
        }?.size
        return Pair(complimentaryCount, upgradeVoucher)
    }

    /**
     * The updateType value is passed unchanged to whichever handler the status selects.
     */
    private fun handleEligibilityResult(
        result: Resource<UpdatePrimaryContactEligibilityResponse>,
        updateType: Boolean? = null
    ) {
        // A null status matches no branch and does nothing.
        when (result.status) {
            Status.SUCCESS -> updateUiStateForSuccess(result.data, updateType)
            Status.ERROR -> updateUiStateForError(result.message, updateType)
            Status.LOADING -> updateUiStateForLoading(updateType)
            else -> { /* No op */ }
        }
    }

    private fun isNotificationPermissionGranted(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // areNotificationsEnabled needs API 24, so older devices always report false here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.areNotificationsEnabled()
        } else {
            false
        }
    }

    private fun notifyFileDownloaded(file: File) {
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationChannelId = "DownloadChannel"

        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // change the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "Downloads",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // This throws IllegalArgumentException if the file is outside the paths configured for
        // this provider authority.
        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/pdf")
            // Without this flag, the viewer app could not read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            100,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification: Notification = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.ic_qr_code)
            .setContentTitle(context.getString(R.string.download_successful))
            .setContentText(context.getString(R.string.download_qr_code))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(
                pendingIntent
            )
            .setAutoCancel(true)
            .build()

        // The id is fixed, so each new download notification replaces the previous one.
        val notificationId = 100
        notificationManager.notify(notificationId, notification)
    }

}
