package loyalty

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import app.validation.OktaManager
import app.widgetapi.AiWidgetUseCase
import authentication.AuthenticationUseCase
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.authentication.core.models.SignInFailureType
import com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersDetailsData
import com.solvotia.airindia.ui.features.loyalty.core.models.PartnersOffersData
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.loyalty.data.repository.LoyaltyLandingRepository
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.repository.getMinor.GetMinorRepository
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.features.updateprimary.domain.UpdatePrimaryContactUseCaseProvider
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import lounge.QuadeTraUseCase
import org.junit.Assert.assertEquals
import org.junit.Rule
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import member.fake

/** The landing view model fills its state from the loyalty store (member, partners) as the screens read it. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyLandingViewModelTest {
    @get:Rule
    val compose = androidx.compose.ui.test.junit4.createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A stand-in whose members answer from [answers] by name, else nothing (no rows, false, ""). */
    private fun viewModel(repositoryAnswers: Map<String, Any>, appAnswers: Map<String, Any> = emptyMap(),
        repository: LoyaltyLandingRepository = fake(repositoryAnswers), auth: AuthenticationUseCase = fake(),
        okta: OktaManager = OktaManager(context)) = LandingScreenViewModel(
        LoyaltyLandingUseCase(repository, PreferenceStore(context)),
        PreferenceStore(context),
        fake<AiWidgetUseCase>(),
        fake<AirIndiaRepository>(appAnswers),
        fake<QuadeTraUseCase>(),
        context,
        auth,
        fake<UpdatePrimaryContactUseCaseProvider>(),
        okta,
        GetMinorUseCase(fake<GetMinorRepository>()),
    )

    /** Passengers added after a return to the upgrade's passenger step get ids of their own, so editing or removing one leaves the others. */
    @Test
    fun passengersAddedAfterReturningToTheStepKeepTheirOwnIds() {
        val vm = viewModel(emptyMap())
        var shown by androidx.compose.runtime.mutableStateOf(true)
        compose.setContent {
            val state by vm.uiState.collectAsState()
            if (shown) com.solvotia.airindia.ui.features.loyalty.presentaion.upgradeseat.PassengerDetails(
                state, vm::initUpdateInfo, vm::insertPInfo, vm::updatePInfo, vm::deletePInfo)
        }
        fun add() = compose.onNode(androidx.compose.ui.test.hasScrollToIndexAction())
            .performScrollToNode(androidx.compose.ui.test.hasText("Add passenger")).let { compose.onNodeWithText("Add passenger").performClick() }
        add()
        shown = false // on to the next step and back
        compose.waitForIdle()
        shown = true
        add()
        compose.waitForIdle()
        assertEquals(listOf(2, 1, 0), vm.uiState.value.pList.map { it.id })
    }

    @Test
    fun memberAndPartnersReachTheState() {
        val member = com.google.gson.Gson().fromJson("""{"membershipId":"AI123"}""", MyMembershipData::class.java)
        val partner = PartnersOffersData.PartnersadsDataItem(partnerCode = "LH")
        val metadata = com.google.gson.Gson().fromJson("""[{"name":"preferences"}]""", Array<com.solvotia.airindia.ui.features.loyalty.core.models.ProfileMetadata.ItemsItem>::class.java).toList()
        val vm = viewModel(
            mapOf(
                "getMyMembershipDetailsFromDB" to flowOf(listOf(member)),
                "getPartnersDetailsFromDB" to flowOf(listOf(partner)),
                "getAllMetaData" to flowOf(metadata),
            ),
            mapOf("getAccessToken" to "Vouchers are back at 18:00"),
        )
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(member), vm.uiState.value.membershipDetails)
        assertEquals(listOf(member), vm.uiState.value.membershipDetailsForProfileEdit)
        assertEquals(listOf(partner), vm.uiState.value.partnersAdsList)
        // The preference cards read the stored profile metadata; the member home shows the what's-new tiles
        assertEquals(metadata, vm.uiState.value.metadata)
        assertEquals(5, vm.uiState.value.whatsNewList?.size)
        // the vouchers-down alert words the stored downtime text
        assertEquals("Vouchers are back at 18:00", vm.uiState.value.voucherDownTimeText)
        // Back on the member home the calculator form starts afresh
        vm.updatePointsCalculatorDetails(vm.uiState.value.pointsDetails.copy(airlineName = "Lufthansa"))
        vm.clearPointsCalculatorDetails()
        assertEquals("Sample Carrier", vm.uiState.value.pointsDetails.airlineName)
    }

    @Test
    fun partnerOffersShowUnderThePassedIcon() {
        val offer = PartnersDetailsData.Data.PartnerofferDetailsList.Item(partnerCode = "LH", title = "Miles on Lufthansa")
        val details = PartnersDetailsData(PartnersDetailsData.Data(PartnersDetailsData.Data.PartnerofferDetailsList(listOf(offer))))
        val vm = viewModel(mapOf("getPartnerDetailsDataFromServer" to flowOf(Resource.success(details))))
        vm.getPartnersDetails("LH", "https://img.example/lh.png")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(offer), vm.uiState.value.partnerItemDetailsList)
        assertEquals("https://img.example/lh.png", vm.uiState.value.selectedPartnersIconUrl)
    }

    /** An upgrade needs the award points of each order's first segment, less the member's balance. */
    @Test
    fun upgradeNeedsTheSegmentAwardPointsLessTheBalance() {
        val gson = com.google.gson.Gson()
        val member = gson.fromJson("""{"membershipId":"AI123","loyaltyAward":[{"amount":"12000"}]}""", MyMembershipData::class.java)
        val eligibility = gson.fromJson(
            """{"responsePayload":{"data":{"orders":[
                 {"segments":[{"price":{"base":{"awardsAmount":15000}}},{"price":{"base":{"awardsAmount":900}}}]},
                 {"segments":[{"price":{"base":{"awardsAmount":10000}}}]}]}}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.SauaEligibilityResponse::class.java
        )
        val vm = viewModel(
            mapOf(
                "getMyMembershipDetailsFromDB" to flowOf(listOf(member)),
                "checkEligibility" to flowOf(Resource.success(eligibility)),
                "upgradeBookingClass" to flowOf(Resource.success(com.solvotia.airindia.ui.features.loyalty.core.models.SauaBookingResponse())),
            )
        )
        vm.checkEligibility(com.google.gson.JsonObject())
        ShadowLooper.idleMainLooper()
        assertEquals(25000, vm.getRequiredPointsToUpgrade(vm.uiState.value.sauaEligibilityResponse))
        assertEquals(13000, vm.calculatePointsTobeNeeded())
        // the upgrade screen moves on when the eligible signal arrives, and shows its error alert on a failure
        assertEquals(context.getString(com.solvotia.airindia.R.string.you_are_eligible_to_upgrade_the_seat), vm.uiState.value.toastMsg)
        val failing = viewModel(mapOf("checkEligibility" to flowOf(Resource.error("""{"code":"NOT_ELIGIBLE"}""", null))))
        failing.checkEligibility(com.google.gson.JsonObject())
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(com.solvotia.airindia.R.string.something_went_wrong_try_again_later), failing.uiState.value.toastMsg)
        // the screen's steps move through the shared index callback; "upgrade another flight" starts afresh
        vm.updatedSelectedIndex(2)
        assertEquals(2, vm.uiState.value.selectedTabIndex)
        vm.insertPInfo(com.solvotia.airindia.ui.features.loyalty.core.models.PassengerInfo(firstName = "Asha"))
        vm.upgradeBookingClass(com.google.gson.JsonObject())
        ShadowLooper.idleMainLooper()
        assertEquals(true, vm.uiState.value.isUpgradeSuccess)
        vm.clearSauaData()
        assertEquals(0, vm.uiState.value.selectedTabIndex)
        assertEquals(emptyList<Any>(), vm.uiState.value.pList)
        assertEquals(false, vm.uiState.value.isUpgradeSuccess)
    }

    /** The points answer reaches the calculator form as its one-shot signal: "valid data", or the back end's error body. */
    @Test
    fun pointsAnswerSignalsTheCalculatorForm() {
        val points = com.google.gson.Gson().fromJson(
            """{"responsePayload":{"points":{"earn":[{}]}}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints::class.java,
        )
        val body = """{"errors":[{"code":"4000","message":"No route"}]}"""
        var calls = 0
        val vm = viewModel(mapOf("getPoints" to kotlinx.coroutines.flow.flow {
            emit(if (calls++ == 0) Resource.success(points) else Resource.error(body, null))
        }))
        // Calculate clears the last answer, then asks
        vm.clearPointResponseDetails()
        vm.getPoints("DEL", "BOM", "Y", "O", "AI", "")
        ShadowLooper.idleMainLooper()
        assertEquals(points, vm.uiState.value.pointsTierLevel)
        assertEquals(context.getString(com.solvotia.airindia.R.string.valid_data), vm.uiState.value.toastMsg)

        // the details page that opens on the error shows no points of the route asked before
        vm.clearPointResponseDetails()
        vm.getPoints("DEL", "XXX", "Y", "O", "AI", "")
        ShadowLooper.idleMainLooper()
        assertEquals(body, vm.uiState.value.toastMsg)
        assertEquals(null, vm.uiState.value.pointsTierLevel?.responsePayload)
    }

    /** "Book now" on the redeem tab hands the calculator's route, one-way trip and payment by points to Book Flight. */
    @Test
    fun bookNowOnRedeemHandsAPointsSearchToBookFlight() {
        val points = com.google.gson.Gson().fromJson(
            """{"responsePayload":{"points":{"burn":[{"fareFamilyCode":"VAL","points":8000}]}}}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.TierLevelsPoints::class.java,
        )
        val firstWay = context.resources.getStringArray(com.solvotia.airindia.R.array.loyalty_points_calculator_ways)[0]
        val vm = viewModel(emptyMap())
        vm.updatePointsCalculatorDetails(
            com.solvotia.airindia.ui.features.loyalty.core.models.PointsCalculatorFormDetails(
                waySelected = firstWay, waySelectedIndex = 0, pointsTabList = listOf("Redeem"),
                originAirportCodeAi = com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails(airportCode = "DEL"),
                destinationAirportCodeAi = com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails(airportCode = "BOM"),
            )
        )
        val routes = mutableListOf<com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute>()
        compose.setContent {
            com.solvotia.airindia.ui.features.loyalty.presentaion.pointscalculator.PointsCalculatorDetailScreen(
                uiLoyaltyState = vm.uiState.value.copy(pointsTierLevel = points), onBackPressed = {},
                checkAndUpdateNetworkStatus = {}, forwardNavigation = { routes += it },
                updatePointsCalculatorDetails = vm::updatePointsCalculatorDetails, onWebViewLoad = { _, _ -> },
                onUpdateCalculatorSelectedIndex = {},
            )
        }
        compose.onNodeWithText(context.getString(com.solvotia.airindia.R.string.book_now)).performScrollTo().performClick()
        assertEquals(listOf(com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRoute.BOOK_FLIGHT_FROM_POINTS), routes)
        // "Upgrade" from the calculator fills the upgrade form's airports, which don't count as the member's edits
        vm.updatePointsCalculatorDetails(vm.uiState.value.pointsDetails.copy(
            originAirportCodeAi = com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails(airportCode = "DEL", airportName = "Delhi")))
        vm.updateSAUADetailsFromPointCalculator()
        vm.updateSauaInfo(vm.uiState.value.bookingInfo)
        assertEquals(false, vm.uiState.value.isUpgradeSeatModified)
        val search = vm.pointSelectedToAirportCode()
        assertEquals("DEL" to "BOM", search.origin to search.destination)
        assertEquals(com.solvotia.airindia.ui.core.helper.enums.TripType.ONE_WAY, search.tripType)
        assertEquals(payment.PaymentOption.POINT.value, search.payBy)
    }

    /** A cancelled payment goes back to buying points, which doesn't open the old payment page again. */
    @Test
    fun cancelledPaymentDoesNotReopenThePaymentPage() {
        val started = com.google.gson.Gson().fromJson(
            """{"orderid":"ORD-1","bdorderid":"BD-1","mercid":"M-1"}""",
            com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentResponse::class.java,
        )
        val vm = viewModel(mapOf("initiatePayment" to flowOf(Resource.success(started))))
        vm.initiatePayment(com.solvotia.airindia.ui.features.loyalty.core.models.InitiatePaymentRequest(orderid = "ORD-1", amount = "885.00", orderDate = "2026-12-15T10:00:00+05:30"))
        ShadowLooper.idleMainLooper()
        assertEquals(true, vm.uiState.value.paymentWeb)
        // LoyaltyUIInteractor's way back to BUY_POINTS
        vm.clearAllPurchaseData()
        vm.clearPaymentStatus()
        val pages = mutableListOf<com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyRouteExternal>()
        compose.setContent {
            com.solvotia.airindia.ui.features.loyalty.presentaion.buypoints.BuyFlyingPointScreen(
                uiState = vm.uiState.value, baseUIState = com.solvotia.airindia.ui.ui.BaseUIState(), showToast = {},
                loyaltyInternalNavigation = {}, onUpdatedSelectedIndex = {}, onUpdatedBuyPoints = {}, onCreateBuyOrder = {},
                onInitiatePayment = {}, termsAndConditionsNav = { pages += it },
            )
        }
        compose.waitForIdle()
        assertEquals(emptyList<Any>(), pages)
    }

    /** A refused profile save is reported in an alert that "Got it" closes, leaving the member on the form. */
    @Test
    fun refusedSaveAlertCloses() {
        val vm = viewModel(mapOf("updateProfile" to flowOf(Resource.error("Address rejected", null))))
        vm.updateProfile(false)
        ShadowLooper.idleMainLooper()
        compose.setContent {
            val state by vm.uiState.collectAsState()
            com.solvotia.airindia.ui.features.loyalty.presentaion.editprofile.PersonalDetailsScreen(
                onBackClick = {}, uiState = state, onStateClick = {}, onDismissAlert = vm::dismissAlert, events = {},
                getMembershipDetailsFromServer = {}, onOtherStateClick = {}, onCorporateStateClick = {},
                baseUIState = com.solvotia.airindia.ui.ui.BaseUIState(), updateBaseUIState = {},
                checkUpdatePrimaryContactEligibility = {},
                updatePrimaryContactUiState = com.solvotia.airindia.ui.features.loyalty.features.updateprimary.presentation.state.UpdatePrimaryContactUiState(),
                externalWebViewNavigation = {}, updateDialogForUnsavedChanges = {}, navigateToUpdateContact = {}, clearOtpApiStatus = {},
            )
        }
        compose.onNodeWithText("Address rejected").assertExists()
        compose.onNodeWithText(context.getString(com.solvotia.airindia.R.string.got_it)).performClick()
        compose.onNodeWithText("Address rejected").assertDoesNotExist()
    }

    /** Saving edits with a field still invalid keeps them and says why in a toast. */
    @Test
    fun invalidFieldSaveToastsWhy() {
        val vm = viewModel(emptyMap())
        vm.onTriggerEvent(com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.EditProfileUIEvents.UpdateIsProfileEditFieldsValid("city", false))
        vm.updateDialogForUnsavedChanges(true)
        assertEquals("Please correct the highlighted fields before saving.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The receipt of a bought order is saved to Downloads and announced with a notification that opens it. */
    @Test
    fun receiptIsSavedAndItsNotificationOpensIt() {
        val pdf = okhttp3.ResponseBody.Companion.create(null, "%PDF-1.4 receipt")
        val vm = viewModel(mapOf("createPdf" to pdf))
        val downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        // as on a device, Downloads lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        vm.createPdf()
        val manager = context.getSystemService(android.app.NotificationManager::class.java)
        start.idleUntil { org.robolectric.Shadows.shadowOf(manager).allNotifications.isNotEmpty() }
        assertEquals(true, vm.uiState.value.downloadSuccess)
        val shown = org.robolectric.Shadows.shadowOf(manager).allNotifications.single()
        val opens = org.robolectric.Shadows.shadowOf(shown.contentIntent).savedIntent
        assertEquals("application/pdf", opens.type)
    }

    /** The receipt is asked for with the member's tier by its name: a Gold member's (level GEC, label Gold) reads Gold, not Platinum. */
    @Test
    fun receiptNamesTheMembersTier() {
        val member = com.google.gson.Gson().fromJson("""{"id":"AI1000001","mainTier":{"level":"GEC","label":"Gold"}}""", MyMembershipData::class.java)
        val store = fake<LoyaltyLandingRepository>(mapOf("getMyMembershipDetailsFromDB" to flowOf(listOf(member))))
        val asked = mutableListOf<com.google.gson.JsonObject>()
        val repository = java.lang.reflect.Proxy.newProxyInstance(LoyaltyLandingRepository::class.java.classLoader,
            arrayOf(LoyaltyLandingRepository::class.java)) { _, method, args ->
            if (method.name == "createPdf") { asked += args[0] as com.google.gson.JsonObject; throw IllegalStateException("no receipt") }
            method.invoke(store, *args.orEmpty())
        } as LoyaltyLandingRepository
        val vm = viewModel(emptyMap(), repository = repository)
        ShadowLooper.idleMainLooper()
        vm.createPdf()
        ShadowLooper.idleMainLooper()
        assertEquals("Gold", asked.single().get("tierStatus").asString)
    }

    /** The signed-in member's club card shows his own tier (32,000 tier points: Silver), and his statement his own balance. */
    @Test
    fun memberHomeShowsTheClubCardOfTheMembersTier() {
        backend.BackendStub.start()
        try {
            val vm = memberViewModel("AI1000002", "AI1000002", 5120)
            vm.updateMyTierDetailsFromServer()
            vm.updateBalance()
            settle { vm.uiState.value.tiersDetails.isNotEmpty() && vm.uiState.value.awardData.isNotEmpty() }
            assertEquals("5120", vm.uiState.value.awardData.single().awards?.available?.single()?.amount)
            compose.setContent {
                val state by vm.uiState.collectAsState()
                com.solvotia.airindia.ui.features.loyalty.presentaion.components.ClubCardSlider(
                    listItems = state.tiersDetails.filter { it?.isActive == true }, onItemClick = { _, _ -> },
                    uiState = state, firstName = "RAVI", lastName = "MENON",
                )
            }
            compose.onNodeWithText(context.getString(com.solvotia.airindia.R.string.silver_tier_label)).assertExists()
        } finally {
            backend.BackendStub.stop()
        }
    }

    /** A member holding a complimentary (on-demand) tier also gets the card of the standard tier they earned, valid through its own date. */
    @Test
    fun onDemandMemberAlsoGetsTheirStandardTiersCard() {
        val tiers = com.google.gson.Gson().fromJson(
            """[{"level":"GEC","type":"tier","tierType":"CURRENT","category":"ON_DEMAND","isActive":true,"validityEndDate":"2025-06-30"},
                {"level":"SEC","type":"tier","tierType":"STANDARD","category":"STANDARD","isActive":true,"validityEndDate":"2026-03-31"}]""",
            Array<com.solvotia.airindia.ui.features.loyalty.core.models.MyTiersData.ResponsePayload.TierData>::class.java,
        ).toList()
        compose.setContent {
            com.solvotia.airindia.ui.features.loyalty.presentaion.components.ClubCardSlider(
                listItems = tiers, onItemClick = { _, _ -> },
                uiState = com.solvotia.airindia.ui.features.loyalty.presentaion.landingscreen.LoyaltyLandingUiState(tiersDetails = tiers),
                firstName = "ASHA", lastName = "RAO",
            )
        }
        compose.onNodeWithText(context.getString(com.solvotia.airindia.R.string.silver_tier_label)).assertExists()
        compose.onNodeWithText("03/26").assertExists()
    }

    /** A browser sign-in whose member fetch fails is signed out again, then offered a retry. */
    @Test
    fun failedMemberFetchDropsTheSessionBeforeTheRetry() {
        val okta = OktaManager(context)
        okta.saveCredentials(com.auth0.android.result.Credentials("id.token.sig", "access-1", "Bearer", "refresh-1",
            java.util.Date(System.currentTimeMillis() + 3_600_000), "openid"))
        val idle = fake<AuthenticationUseCase>()
        val auth = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationUseCase::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name != "performPostLoginActions") method.invoke(idle, *args.orEmpty())
            else (args[0] as (Resource<MyMembershipData>) -> Unit)(Resource.error("Network error", null))
        } as AuthenticationUseCase
        val vm = viewModel(emptyMap(), auth = auth, okta = okta)
        var alert: SignInFailureType? = null
        // the step after the browser's answer (the browser itself is out of reach here)
        val flow = LandingScreenViewModel::class.java.getDeclaredMethod("webSignInFlow", Context::class.java,
            Function1::class.java, kotlin.coroutines.Continuation::class.java).apply { isAccessible = true }
        kotlinx.coroutines.runBlocking {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { flow.invoke(vm, context, { it: SignInFailureType -> alert = it }, it) }
        }
        assertEquals(SignInFailureType.ProfileFetchFailed, alert)
        assertEquals(true, kotlinx.coroutines.runBlocking { okta.getCredentials() } is com.solvotia.airindia.ui.features.authentication.core.models.CredentialResult.RefreshTokenDeleted)
    }

    /** The member's calls fetch the tiers; a failure opens the tier error screen, whose retry signals it on success. */
    @Test
    fun failedTierFetchOpensTheRetryScreen() {
        var answer: Resource<List<MyTiersData.ResponsePayload.TierData>> = Resource.error("down", null)
        val vm = viewModel(mapOf("getMyTierDetails" to kotlinx.coroutines.flow.flow { emit(answer) }))
        vm.initApiCalls()
        ShadowLooper.idleMainLooper()
        assertEquals(LoyaltyRoute.TIER_ERROR, vm.uiState.value.route)

        val tier = com.google.gson.Gson().fromJson("""{"id":"AI1-SILVER","isActive":true}""", MyTiersData.ResponsePayload.TierData::class.java)
        answer = Resource.success(listOf(tier))
        vm.updateMyTierDetailsFromServer()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(tier), vm.uiState.value.tiersDetails)
        assertEquals("Tier api success", vm.uiState.value.toastMsg)
    }
}
