/*
 * Renders the travel-interest part of the loyalty profile editor, covering meal type, seat type
 * and medical care notes, each read from the FLIGHT preferences of the first membership in
 * uiState. Edits go out through the optional events callback as EditProfileUIEvents. Local state
 * only tracks which picker sheet is open and the notes character count. The meal and seat fields
 * are read-only and open GetBottomSheet, which lists the options, passes the chosen value back and
 * then closes itself. Shown values are read from uiState on each recomposition, so they change
 * only once the caller updates that state.
 */
package com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.ExtensionFunctions
import com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiGreyG900
import com.solvotia.airindia.ui.ui.theme.AiWhite
import app.ui.ListTile
import androidx.compose.ui.text.AnnotatedString
import app.otp2.AILoyaltyOutlinedTextField
import app.otp2.AIOutlinedTextField

@Composable
fun TravelProfileInterestCard(
    uiState: LoyaltyLandingUiState,
    events: ((EditProfileUIEvents) -> Unit)?,
) {
    // Set to true by a click on the meal field and reset to false by the sheet's dismiss or
    // selection callback, which removes the sheet from composition.
    var mealTypeSelection by remember { mutableStateOf(false) }
    var seatTypeSelection by remember { mutableStateOf(false) }
    // Seeded once with the length of the stored notes, so a 42-character note shows 42 in the
    // counter. It has no remember key, so afterwards only onValueChange and onClear change it, not
    // later uiState updates.
    var letterCount by remember {
        mutableIntStateOf(uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.firstOrNull { it.category== "FLIGHT" && it.subCategory == "MEDICAL_CARE_NOTES" }?.value?.length?:0)
    }

    AILoyaltyExpandableCard(stringResource(R.string.travel_profile_interest)) {
        // If events is null, every edit in this section is dropped without effect.
        fun updateMealType(value: String) {
            events?.invoke(EditProfileUIEvents.UpdateMealType(value))
        }

        fun updateMedicalNotes(value: String) {
            events?.invoke(EditProfileUIEvents.UpdateMedicalCareNotes(value))
        }

        fun updateSeatType(value: String) {
            // The seat label is passed through toTitleCase before it is dispatched, so the stored
            // value is the converted text rather than the label as it appears in the sheet.
            events?.invoke(EditProfileUIEvents.UpdateSeatType(with(ExtensionFunctions) { value.toTitleCase() }))
        }

        // The meal options are captured on first composition only. Metadata that arrives in
        // uiState later is not picked up by this field.
        val values by remember { mutableStateOf(uiState.metadata?.firstOrNull { it?.name == "meal_name" }?.properties) }
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Shows the name of the meal option whose value equals the stored MEAL preference
            // code. With no preference or no matching option, it falls back to the select-meal
            // prompt.
            AILoyaltyOutlinedTextField(
                isRequired = false,
                value = values?.firstOrNull { it.value == uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.firstOrNull { it.category== "FLIGHT" && it.subCategory == "MEAL" }?.value }?.name ?: stringResource(id = R.string.select_meal_type),
                label = stringResource(R.string.meal_type),
                onValueChange = {

                },
                showTrailingIcon = true,
                readOnly = true,
                trailingIconRes = R.drawable.chevron_down,
                onTrailingIconClick = {
                    mealTypeSelection = true

                },
                onClick = {  mealTypeSelection = true },
            )
            // An empty string stands in when there is no SEAT preference, which leads to the
            // no-preference label below.
            val value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.firstOrNull { it.category== "FLIGHT" && it.subCategory == "SEAT" }?.value?:""

            // Stored codes WNDW and AISL and the already-localized labels map to the same display
            // text, and anything else shows no preference. The clear icon is drawn as a chevron
            // and, like gaining focus, opens the seat sheet.
            AIOutlinedTextField(
                value = if (value=="WNDW" || value == stringResource(R.string.window_seat)) stringResource(R.string.window_seat)   else if(value =="AISL" || value == stringResource(R.string.aisle_seat)) stringResource(R.string.aisle_seat) else stringResource(
                    R.string.no_preference),
                onValueChange = {},
                label = AnnotatedString(stringResource(R.string.seat_type)),
                modifier = Modifier.fillMaxWidth(1f),
                showClearIcon = true,
                readOnly = true,
                clearIconRes = R.drawable.chevron_down,
                onClear = { seatTypeSelection = true },
                onFocusChanged = { if (it.isFocused) seatTypeSelection = true }
            )
            Box (Modifier.fillMaxWidth(1f).padding(start = 0.dp)){
                val value = uiState.membershipDetailsForProfileEdit.firstOrNull()?.individual?.preferences?.firstOrNull { it.category== "FLIGHT" && it.subCategory == "MEDICAL_CARE_NOTES" }?.value?:""
                AIOutlinedTextField(
                    value = value ?: "",
                    onValueChange = {
                        if (it.length <= 500) {
                            // The counter is updated locally before dispatch so it tracks typing
                            // even before uiState echoes the new text back.
                            letterCount = it.length
                            updateMedicalNotes(it) } },
                    label = AnnotatedString(stringResource(R.string.medical_care_notes)),
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .size(120.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    readOnly = false,
                    clearIconRes = R.drawable.close_circle,
                    onClear = {
                        letterCount = 0
                        updateMedicalNotes("")  },
                )
                // Drawn over the bottom-start corner of the notes field inside the Box, showing
                // the current count against the total_char resource text.
                Text(
                    text = " $letterCount/${stringResource(R.string.total_char)}",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp)
                        .alpha(0.5f),
                    color = AiGreyG900,
                    style = AITypography.current.label,
                )
            }
            Spacer(modifier = Modifier
                .padding(top = 24.dp))
        }

        // The meal sheet is given the localized meal_name string as its type. GetBottomSheet
        // compares against that same resource to choose the title and the item labels.
        if (mealTypeSelection){
            GetBottomSheet(
                function = { mealTypeSelection = false },
                setData = { value ->
                    updateMealType(value)
                },
                type = stringResource(R.string.meal_name),
                uiState = uiState
            )
        }
        // The literal SEAT type makes GetBottomSheet build its fixed two-item list instead of
        // looking up metadata.
        if (seatTypeSelection){
            GetBottomSheet(
                function = { seatTypeSelection = false },
                setData = {
                    updateSeatType(it)  },
                type = "SEAT",
                uiState = uiState

            )
        }
    }
}
/**
 * Modal picker with no state of its own. The function parameter hides it and setData receives the
 * chosen item value.
 */
@Composable
fun GetBottomSheet(
    function: () -> Unit,
    setData: (String) -> Unit,
    type: String,
    uiState: LoyaltyLandingUiState,
) {
    // Any type other than the meal_name resource, SEAT included, gets the seat title.
    val title =if ( type.contentEquals(stringResource(id = R.string.meal_name)))stringResource(id = R.string.select_meal_type)else  stringResource(id = R.string.select_seat_type)

    BottomSheet(title =  title, onDismissRequest = { function() },
        content = {
                Column(
                    modifier = Modifier.fillMaxWidth(1f).background(AiWhite, shape = RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {


                val value =if (type == "SEAT")
                    listOf(
                        ProfileMetadata.PropertiesItem(value = stringResource(R.string.window_seat)),
                        ProfileMetadata.PropertiesItem(value = stringResource(R.string.aisle_seat))
                    )  else uiState.metadata?.firstOrNull { it?.name == type }?.properties?: arrayListOf()
                    for (item in value){
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(start = 25.dp)
                            ,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            // Meal rows are titled by name and other rows by value. A click passes
                            // the value, with null sent as an empty string, and then closes the
                            // sheet, so setData always runs before the open flag resets.
                            ListTile (
                            title= if (type == stringResource(R.string.meal_name)) item.name else item.value,
                            onClick = { setData(item.value ?: "");function()},
                                dividerThickness = 0.2.dp,

                            )
                        }

                    }
                }

        }

    )
}
