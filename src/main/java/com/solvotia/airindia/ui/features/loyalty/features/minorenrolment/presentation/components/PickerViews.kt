/*
 * Shows the pickers of the minor enrolment form, each only while its flag in the form state is
 * set. Each picker reports back only through sendEvent. A choice sends the matching update event
 * and then the event that clears the flag. A dismissal sends only the clearing event.
 */
package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

import calendar.datePickerDialog

import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.DateInput
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions.toUpperCaseFirstLetter
import com.solvotia.airindia.ui.core.presentation.CoreScreen
import com.solvotia.airindia.ui.core.presentation.CoreUIInteractor
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.events.CreateMinorAccountEvent
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.CreateMinorAccountFormState
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.presentation.state.DobUIState
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.AILoyaltyBottomSheet

/**
 * Sheet flags and the title come from uiState, while the birth date and its limits come from
 * dobState.
 */
@Composable
fun PickerViews(
    uiState: CreateMinorAccountFormState,
    sendEvent: (CreateMinorAccountEvent) -> Unit,
    dobState : DobUIState
) {

    if (uiState.showCountryCodeSheetForPhone) {
        // The first callback value is turned into a string and sent as the phone country code; the
        // other two values are ignored.
        CoreUIInteractor(
            screen = CoreScreen.COUNTRY_CODE_PICKER,
            data = null,
            onSuccessCallback = { code, _, _ ->
                sendEvent(CreateMinorAccountEvent.UpdatePhoneNumberCountryCode(code.toString()))
                sendEvent(CreateMinorAccountEvent.ShowOrHideCountryCodeSheet(isVisible = false))
            },
            onDismiss = {
                sendEvent(CreateMinorAccountEvent.ShowOrHideCountryCodeSheet(isVisible = false))
            })
    }

    if (uiState.showCalender) {
        // The stored birth date is parsed as "dd/MM/yyyy" into UTC millis so the dialog opens on
        // it; a null date gives no preselected day.
        val dob = dobState.dob?.let {
            DateUtils.convertDateToUtcMillis(DateInput.StringInput(it, "dd/MM/yyyy"))
        }
        // The dialog is drawn only when both limits exist: a null minimum skips this block, and a
        // null maximum returns from it before datePickerDialog runs.
        dobState.minimumAgeDateInMillis?.let {
            datePickerDialog(
                maxDateMillis = dobState.maximumAgeDateInMillis ?: return@let,
                minDateMillis = it,
                onDateListener = {
                    sendEvent(CreateMinorAccountEvent.UpdateDateOfBirth(it))
                    sendEvent(CreateMinorAccountEvent.ShowOrHideCalenderForDob(false))
                },
                onDismiss = {
                    sendEvent(CreateMinorAccountEvent.ShowOrHideCalenderForDob(false))
                }, confirmText = stringResource(R.string.text_ok),
                dismissText = stringResource(R.string.cancel),
                selectedDate = dob,
                minimumYear = dobState.minimumYear,
                maximumYear = dobState.maximumYear
            )
        }
    }

    // An empty string is preselected when no title has been chosen yet.
    if (uiState.showTitleSheet) {
        AILoyaltyBottomSheet(
            title = stringResource(R.string.select_title),
            selectedValue = uiState.title.orEmpty(),
            items = stringArrayResource(R.array.fare_titles).toList().map {
                // Titles are shown with their first letter upper-cased, and UpdateTitle receives
                // that shown text.
                it.toUpperCaseFirstLetter()
            },
            onItemClick = { title ->
                sendEvent(CreateMinorAccountEvent.UpdateTitle(title))
                sendEvent(CreateMinorAccountEvent.ShowOrHideTitleSheet(isVisible = false))
            },
            onDismiss = {
                sendEvent(CreateMinorAccountEvent.ShowOrHideTitleSheet(isVisible = false))
            }
        )
    }

    // The nationality name gets the same capitalisation as titles and is sent with the second
    // callback value as its code.
    if (uiState.showNationalitySelection) {
        CoreUIInteractor(
            screen = CoreScreen.NATIONALITY_PICKER,
            data = null,
            onSuccessCallback = { nationality, code, _ ->
                sendEvent(
                    CreateMinorAccountEvent.UpdateNationality(
                        nationality.toString().toUpperCaseFirstLetter(),
                        code.toString()
                    )
                )
                sendEvent(CreateMinorAccountEvent.ShowOrHideNationalitySheet(isVisible = false))
            },
            onDismiss = { sendEvent(CreateMinorAccountEvent.ShowOrHideNationalitySheet(isVisible = false)) })
    }
}
