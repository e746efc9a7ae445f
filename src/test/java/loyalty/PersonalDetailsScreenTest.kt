package loyalty

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.performSemanticsAction
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.PersonalDetailsScreen
import com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.PersonalInformation
import com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents
import com.solvotia.airindia.ui.ui.BaseUIState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Saving the profile with an empty required address field is refused; once the fields are valid the save is sent. */
@RunWith(RobolectricTestRunner::class)
class PersonalDetailsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun emptyRequiredFieldBlocksSave() {
        val activity = compose.activity
        val state = mutableStateOf(LoyaltyLandingUiState())
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent {
            PersonalDetailsScreen(
                onBackClick = {},
                uiState = state.value,
                onStateClick = {},
                onDismissAlert = {},
                events = { events += it },
                getMembershipDetailsFromServer = {},
                onOtherStateClick = {},
                onCorporateStateClick = {},
                baseUIState = BaseUIState(),
                updateBaseUIState = {},
                checkUpdatePrimaryContactEligibility = {},
                updatePrimaryContactUiState = UpdatePrimaryContactUiState(),
                externalWebViewNavigation = {},
                updateDialogForUnsavedChanges = {},
                navigateToUpdateContact = {},
                clearOtpApiStatus = {},
            )
        }
        val save = activity.getString(R.string.personal_dt)
        compose.onNodeWithText(save).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(activity.getString(R.string.data_is_not_valid_please_check), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<EditProfileUIEvents>(), events.filterIsInstance<EditProfileUIEvents.SaveMemberDetails>())

        state.value = state.value.copy(
            isProfileEditFieldsMandatoryValid = mutableMapOf("contactAddressLine1" to true, "contactPostalCode" to true, "contactCity" to true),
        )
        compose.waitForIdle()
        compose.onNodeWithText(save).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, events.filterIsInstance<EditProfileUIEvents.SaveMemberDetails>().size)
    }

    /** A title picks its gender and the other gender picks the unspecified title (the titles: two male, three female, then the other one). */
    @Test
    fun titleAndGenderPickersKeepEachOtherConsistent() {
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent { PersonalInformation(LoyaltyLandingUiState()) { events += it } }
        // a field by its outer clickable box, a sheet's item by its own row
        val nodes = { text: String -> compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text)), useUnmergedTree = true) }
        val tap = { text: String -> nodes(text).onFirst().performSemanticsAction(SemanticsActions.OnClick) }
        val pick = { text: String -> nodes(text).onLast().performSemanticsAction(SemanticsActions.OnClick) }
        tap(compose.activity.getString(R.string.personal_information))
        tap(compose.activity.getString(R.string.lbl_title))
        pick("Mrs")
        assertEquals(listOf(EditProfileUIEvents.UpdateGender("FEMALE"), EditProfileUIEvents.UpdateTitle("MRS")), events)
        events.clear()
        tap(compose.activity.getString(R.string.lbl_gender))
        pick("Other")
        assertEquals(listOf(EditProfileUIEvents.UpdateTitle("UNSPECIFIED"), EditProfileUIEvents.UpdateGender("OTHER")), events)
    }

    /** A title and gender that the back end holds as UNKNOWN read as the pickers' unspecified title, as the pickers themselves offer them. */
    @Test
    fun unknownTitleAndGenderReadUnspecified() {
        val member = com.google.gson.Gson().fromJson(
            """{"individual":{"identity":{"gender":"UNKNOWN","name":{"romanized":{"title":"UNKNOWN"}}}}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData::class.java)
        compose.setContent { PersonalInformation(LoyaltyLandingUiState(membershipDetailsForProfileEdit = listOf(member))) {} }
        compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(compose.activity.getString(R.string.personal_information))), useUnmergedTree = true)
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val unspecified = compose.activity.resources.getStringArray(R.array.title)[5]
        assertEquals(2, compose.onAllNodes(hasText(unspecified)).fetchSemanticsNodes().size)
    }

    /** The primary and the other phone show their country codes before the numbers, and a tap on the other's picks another from the countries. */
    @Test
    fun phonesShowTheirCountryCodes() {
        val member = com.google.gson.Gson().fromJson(
            """{"contact":{"phones":[{"number":"9820000044","countryCallingCode":"91"},{"category":"OTHER","number":"7700900123","countryCallingCode":"44"}]}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData::class.java)
        val state = LoyaltyLandingUiState(membershipDetailsForProfileEdit = listOf(member),
            countries = listOf(com.solvotia.airindia.ui.features.loyalty.core.models.LoyaltyCountry("IN", "India", "+91")))
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.ContactInformation(state, null, {}, UpdatePrimaryContactUiState(), {}, {})
                com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.OtherContactInfo(state, { events += it }, {})
            }
        }
        compose.onNodeWithText(compose.activity.getString(R.string.string_209)).performClick()
        compose.onNodeWithText("+91", useUnmergedTree = true).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.string_209)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.other)).performClick()
        compose.onNodeWithText("+44", useUnmergedTree = true).performClick()
        compose.onNodeWithText("India (IN)").performClick()
        assertEquals(EditProfileUIEvents.UpdateOtherPhoneNumberPrefix("91"), events.first())
    }

    /** A travel document's clear icon empties its number. */
    @Test
    fun documentNumberClears() {
        val member = com.google.gson.Gson().fromJson(
            """{"individual":{"identity":{"documents":[{"documentType":"PASSPORT","number":"P1234567"}]}}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData::class.java)
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent {
            com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.TravelDocuments(LoyaltyLandingUiState(membershipDetailsForProfileEdit = listOf(member))) { events += it }
        }
        compose.onNodeWithText(compose.activity.getString(R.string.travel_documents)).performClick()
        compose.onNode(androidx.compose.ui.test.hasContentDescription("") and hasClickAction() and
            androidx.compose.ui.test.hasAnyAncestor(hasText("P1234567")), useUnmergedTree = true).performClick()
        assertEquals(listOf(EditProfileUIEvents.UpdateDocumentNumber("", 0)), events)
    }

    /** An address line, a company and a business e-mail saved from the personal details are what the profile shows when it is opened again. */
    @Test
    fun savedDetailsComeBack() {
        backend.BackendStub.start()
        try {
            val opened = {
                memberViewModel("AI1000001", "AI1000001", 48250).apply {
                    updateMyMembershipDetailsFromServer(false)
                    settle { uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual != null }
                }
            }
            val vm = opened()
            vm.onTriggerEvent(EditProfileUIEvents.UpdateContactAddressLines("12 Marine Drive", 0))
            vm.onTriggerEvent(EditProfileUIEvents.UpdateCorporateCompany("Acme Tea"))
            vm.onTriggerEvent(EditProfileUIEvents.UpdateCorporateEmail("asha@acme.example"))
            vm.onTriggerEvent(EditProfileUIEvents.SaveMemberDetails)
            settle { vm.uiState.value.profileUpdateStatus != null }
            assertEquals("Success", vm.uiState.value.profileUpdateStatus)

            val shown = opened().uiState.value.membershipDetailsForProfileEdit.first()
            assertEquals("12 Marine Drive", shown.contact?.addresses?.first { it.category == "PERSONAL" }?.lines?.first())
            assertEquals("Acme Tea", shown.individual?.identity?.employments?.first()?.company)
            assertEquals(listOf("asha.rao@example.com", "asha@acme.example"), shown.contact?.emails?.take(2)?.map { it.address })
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** A member who fills the contact address's required fields (line 1, postal code, city) can save the personal details. */
    @Test
    fun filledRequiredAddressFieldsAreSaved() {
        backend.BackendStub.start()
        try {
            val vm = memberViewModel("AI1000002", "AI1000002", 1000).apply {
                updateMyMembershipDetailsFromServer(false)
                settle { uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual != null }
            }
            compose.setContent {
                PersonalDetailsScreen({}, vm.uiState.collectAsState().value, {}, {}, vm::onTriggerEvent, {}, {}, {}, BaseUIState(), {}, {},
                    UpdatePrimaryContactUiState(), {}, {}, {}, {})
            }
            val activity = compose.activity
            compose.onNodeWithText(activity.getString(R.string.string_209)).performClick()
            mapOf(R.string.string_147 to "5 Park Street", R.string.string_336 to "700016", R.string.string_302 to "Kolkata").forEach { (label, value) ->
                compose.onNode(hasSetTextAction() and hasText(activity.getString(label), substring = true)).performTextReplacement(value)
            }
            compose.onNodeWithText(activity.getString(R.string.personal_dt)).performSemanticsAction(SemanticsActions.OnClick)
            settle { vm.uiState.value.profileUpdateStatus != null }
            assertEquals("Success", vm.uiState.value.profileUpdateStatus)
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** A business or other e-mail that is no address and a company name with other than letters, digits and spaces are flagged, which shows their errors and keeps the save back. */
    @Test
    fun businessAndOtherContactFieldsAreChecked() {
        val events = mutableListOf<EditProfileUIEvents>()
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.CorporateInfo(LoyaltyLandingUiState(), { events += it }, {})
                com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.OtherContactInfo(LoyaltyLandingUiState(), { events += it }, {})
            }
        }
        val field = { id: Int -> compose.onNode(hasSetTextAction() and hasText(compose.activity.getString(id), substring = true)) }
        compose.onNodeWithText(compose.activity.getString(R.string.profile_corporate_info)).performClick()
        val checked = { events.filterIsInstance<EditProfileUIEvents.UpdateIsProfileEditFieldsValid>().lastOrNull() }
        field(R.string.profile_business_email).performTextReplacement("asha.at.work")
        assertEquals(EditProfileUIEvents.UpdateIsProfileEditFieldsValid("corporateEmail", false), checked())
        field(R.string.profile_company).performTextReplacement("Acme & Co")
        assertEquals(EditProfileUIEvents.UpdateIsProfileEditFieldsValid("corporateCompany", false), checked())
        compose.onNodeWithText(compose.activity.getString(R.string.other)).performSemanticsAction(SemanticsActions.OnClick)
        field(R.string.txt_email).performTextReplacement("asha.at.home")
        assertEquals(EditProfileUIEvents.UpdateIsProfileEditFieldsValid("otherContactEmail", false), checked())
    }

    /** A travel document saved with the profile can be removed when the profile is opened again. */
    @Test
    fun savedTravelDocumentCanBeRemoved() {
        backend.BackendStub.start()
        try {
            val opened = {
                memberViewModel("AI1000002", "AI1000002", 1000).apply {
                    updateMyMembershipDetailsFromServer(false)
                    settle { uiState.value.membershipDetailsForProfileEdit.firstOrNull()?.individual != null }
                }
            }
            val vm = opened()
            vm.onTriggerEvent(EditProfileUIEvents.CreateTravelDocument(0))
            vm.onTriggerEvent(EditProfileUIEvents.UpdateDocumentNumber("P7654321", 0))
            vm.onTriggerEvent(EditProfileUIEvents.UpdateDocumentExpiryDate("Dec 31, 2030", 0))
            vm.onTriggerEvent(EditProfileUIEvents.SaveMemberDetails)
            settle { vm.uiState.value.profileUpdateStatus != null }

            val again = opened()
            val stored = again.uiState.value.membershipDetailsForProfileEdit.first().individual?.identity?.documents?.single()
            assertEquals("P7654321" to "2030-12-31", stored?.number to stored?.expiryDate)
            again.onTriggerEvent(EditProfileUIEvents.RemoveTravelDocuments(0))
            assertEquals(null, again.uiState.value.membershipDetailsForProfileEdit.first().individual?.identity?.documents)
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** A travel document's expiry calendar offers the chosen year through 31 December. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun documentExpiryCalendarReachesTheYearsLastDay() {
        compose.mainClock.autoAdvance = false
        compose.setContent {
            com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.calendar.LoyaltyCalenderScreen(
                app.datetime.CalendarSelectionMode.SINGLE_SELECTION, { _, _ -> }, {})
        }
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText(compose.activity.getString(R.string.s_save)).performClick()
        compose.mainClock.advanceTimeBy(2_000)
        val year = org.threeten.bp.LocalDate.now().year
        compose.onNode(androidx.compose.ui.test.hasScrollToIndexAction()).performScrollToKey("$year-12daysOfWeek")
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithContentDescription("$year-12-31").assertIsEnabled()
    }
}
