package baggagescan

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.modules.BackendUrl
import backend.BackendStub
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.features.baggagetracker.core.models.db.common.BaggageTrackerTagValidStatus
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerPnrErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.error.errormapping.BaggageTrackerTagErrorMap
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getPnrBaggageDetails.request.GetPnrBaggageDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.network.getTagDetails.request.GetBagTagDetailsRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup.CreateNewTagGroupRequest
import com.solvotia.airindia.ui.features.baggagetracker.data.remote.BaggageTrackerApiService
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository.BaggageTrackerPnrRepositoryImpl
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.pnrrepository.BaggageTrackerPnrTagRepositoryImpl
import com.solvotia.airindia.ui.features.baggagetracker.data.repository.tagrepository.BaggageTrackerTagRepositoryImpl
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerBoundDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerCreateTagGroupUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerDeleteDataUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsPNRUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerMyBagsTagUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRBaggageDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPNRTagDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupTagDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerPNRListingViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerTagListingViewModel
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerTagGroupDetailsUseCase
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerRequest
import com.solvotia.airindia.ui.features.baggagetracker.domain.usecase.BaggageTrackerPerformCleanUseCase
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.addbaggage.destination.BaggageTrackerAddBaggageDestination
import aeye.viewmodel.AEyeViewModel
import aeye.viewmodel.PnrBaggageDetailsCoroutine
import android.app.Application
import app.flightstatus.FlightStatusUseCase
import app.util.callback.CheckInUseCaseProvider
import mytrip.MyTripUseCaseProvider
import app.airindia.repository.AirIndiaRepository
import app.datastore.PreferenceStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The baggage tracker against the back-end stand-in and the baggage tables. */
@RunWith(RobolectricTestRunner::class)
class BaggageTrackerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: BaggageTestDatabase
    private lateinit var api: BaggageTrackerApiService

    @Before
    fun setUp() {
        BackendStub.start()
        db = BaggageTestDatabase.create()
        api = Retrofit.Builder().baseUrl(BackendUrl.of("https://api-mobile.carrier.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(BaggageTrackerApiService::class.java)
    }

    @After
    fun tearDown() {
        db.close()
        BackendStub.stop()
    }

    private val pnrTagRepository by lazy { BaggageTrackerPnrTagRepositoryImpl(db.holders(), api, BaggageTrackerTagErrorMap(context)) }
    private val pnrRepository by lazy {
        BaggageTrackerPnrRepositoryImpl(db.holders(), api, BaggageTrackerPnrErrorMap(context), pnrTagRepository)
    }
    private val tagRepository by lazy {
        BaggageTrackerTagRepositoryImpl(db.holders(), api, BaggageTrackerTagErrorMap(context), BaggageTrackerPnrErrorMap(context))
    }

    private fun trackPnr(pnr: String, lastName: String) = runBlocking {
        BaggageTrackerPNRBaggageDetailsUseCase(pnrRepository).execute(GetPnrBaggageDetailsRequest(pnr, lastName))!!
    }

    // The active bound of the booking is stored with its passengers and their bag tags.
    @Test
    fun tracksBagsByPnrAndLastName() {
        val result = trackPnr("AB12CD", "sharma")
        assertEquals(Status.SUCCESS, result.status)
        val bounds = result.data!!.bounds
        assertEquals(listOf("ActiveBound"), bounds.map { it.bound.trackableWindow })
        val tags = bounds.single().paxList.flatMap { pax -> pax.tags.map { it.tag!!.tag } }
        assertEquals(listOf("AI098111", "AI098112"), tags.sorted())
        assertEquals("111", bounds.single().flights.single().flight.flightNumber)
    }

    // An unknown booking and a malformed reference give the messages mapped from their codes.
    @Test
    fun unknownBookingGivesMappedErrors() {
        val notFound = trackPnr("ZZ99ZZ", "Sharma")
        assertEquals(Status.ERROR, notFound.status)
        assertEquals(context.getString(2131886314), notFound.message)
        assertNull(notFound.data)
        assertEquals(context.getString(2131886310), trackPnr("AB1", "Sharma").message)
    }

    // Per-bag trace: a tag of the booking gets its route from the tag lookup.
    @Test
    fun pnrTagGetsRouteTrace() = runBlocking {
        // The tracker's own tag requests (departure date taken from the stored flight) find each bag.
        val cached = BaggageTrackerPNRBaggageDetailsUseCase(pnrRepository)
            .execute(GetPnrBaggageDetailsRequest("AB12CD", "Sharma", alsoCacheTags = true))!!.data!!.bounds.single()
        val cachedTags = cached.paxList.flatMap { it.tags }
        assertEquals(listOf(BaggageTrackerTagValidStatus.VALID, BaggageTrackerTagValidStatus.VALID), cachedTags.map { it.tag!!.validStatus })
        assertTrue(cachedTags.all { it.routes.isNotEmpty() })
        val bound = trackPnr("AB12CD", "Sharma").data!!.bounds.single()
        val pax = bound.paxList.first { it.tags.isNotEmpty() }
        val request = GetBagTagDetailsRequest("AI098111", "AI", "111", "2026-12-14", connectedId = pax.pax.id)
        val result = BaggageTrackerPNRTagDetailsUseCase(pnrTagRepository).execute(request)
        val tag = result.data!!
        assertEquals(BaggageTrackerTagValidStatus.VALID, tag.tag!!.validStatus)
        assertEquals(listOf("CHK", "LOD", "ARR"), tag.routes.sortedBy { it.order }.map { it.statusCode })
    }

    // Typed tags make a tag group; a known tag turns VALID, a tag of another flight INVALID.
    @Test
    fun tracksTypedBagTagsOnAFlight() = runBlocking {
        val group = BaggageTrackerCreateTagGroupUseCase(tagRepository)
            .execute(CreateNewTagGroupRequest("AI", "111", "2026-12-14", setOf("AI098111", "AI098112")))
        val details = BaggageTrackerTagGroupTagDetailsUseCase(tagRepository)
        val known = details.execute(GetBagTagDetailsRequest("AI098111", "AI", "111", "2026-12-14", connectedId = group.groupId))
        assertEquals(BaggageTrackerTagValidStatus.VALID, known.data!!.tag!!.validStatus)
        assertEquals("Heathrow Airport", known.data!!.tag!!.airportName)
        val wrongFlight = details.execute(GetBagTagDetailsRequest("AI098112", "AI", "999", "2026-12-14", connectedId = group.groupId))
        assertEquals(BaggageTrackerTagValidStatus.INVALID, wrongFlight.data!!.tag!!.validStatus)
        assertEquals(context.getString(2131886308), wrongFlight.data!!.tag!!.statusText)
        // The tag group's list gets each bag's lookup as a new state.
        val listing = BaggageTrackerTagListingViewModel(group.groupId, BaggageTrackerTagGroupDetailsUseCase(tagRepository), details)
        listing.initialize()
        val listed = listing.uiState.value
        listing.getTagGroupTagDetails(GetBagTagDetailsRequest("AI098112", "AI", "111", "2026-12-14", connectedId = group.groupId))
        waitFor { listing.uiState.value !== listed }
        val again = BaggageTrackerCreateTagGroupUseCase(tagRepository)
            .execute(CreateNewTagGroupRequest("AI", "111", "2026-12-14", setOf("AI098111", "AI098112")))
        assertEquals(group.groupId, again.groupId)
        assertTrue(again.isGroupExistingInDb)
        // A tag as the form, the camera and the gallery take it (ten digits) is found on its flight.
        val tenDigits = details.execute(GetBagTagDetailsRequest("0098123456", "AI", "111", "2026-12-14", connectedId = group.groupId))
        assertEquals(BaggageTrackerTagValidStatus.VALID, tenDigits.data!!.tag!!.validStatus)
    }

    // "My bags" lists the tracked PNR bound and the tag group; deleting the group removes it.
    @Test
    fun myBagsListsAndDeletes() {
        trackPnr("AB12CD", "Sharma")
        val groupId = runBlocking {
            val group = BaggageTrackerCreateTagGroupUseCase(tagRepository)
                .execute(CreateNewTagGroupRequest("AI", "111", "2026-12-14", setOf("AI098111")))
            BaggageTrackerTagGroupTagDetailsUseCase(tagRepository)
                .execute(GetBagTagDetailsRequest("AI098111", "AI", "111", "2026-12-14", connectedId = group.groupId))
            group.groupId
        }
        val viewModel = BaggageTrackerMyBagsViewModel(
            BaggageTrackerMyBagsPNRUseCase(pnrRepository),
            BaggageTrackerMyBagsTagUseCase(tagRepository),
            BaggageTrackerDeleteDataUseCase(pnrRepository, tagRepository),
        )
        viewModel.initialize()
        waitFor { viewModel.uiState.value.myBaggageRecentList.size == 2 }
        assertEquals(
            setOf(BaggageTrackerUIData.PnrData::class, BaggageTrackerUIData.TagData::class),
            viewModel.uiState.value.myBaggageRecentList.map { it::class }.toSet()
        )
        val shown = viewModel.uiState.value
        viewModel.onDeleteMyBagsCardRequest(BaggageTrackerMyBagsCardDeleteRequest.DeleteTagGroup(groupId))
        waitFor { viewModel.uiState.value.myBaggageRecentList.size == 1 }
        // The delete reaches the screen as a new state; the state it showed is not changed in place.
        assertEquals(2, shown.myBaggageRecentList.size)
        assertTrue(viewModel.uiState.value.myBaggageRecentList.single() is BaggageTrackerUIData.PnrData)
    }

    // Journey picker -> bag list, delete of a PNR card: a bound opens and is deleted by its own id.
    @Test
    fun boundOpensAndDeletesByItsId() {
        val bound = trackPnr("AB12CD", "Sharma").data!!.bounds.single().bound
        val listing = BaggageTrackerPNRListingViewModel(
            "AB12CD", "Sharma", false, bound.id, BaggageTrackerPNRBaggageDetailsUseCase(pnrRepository),
            BaggageTrackerBoundDetailsUseCase(pnrRepository), BaggageTrackerPNRTagDetailsUseCase(pnrTagRepository),
        )
        waitFor { listing.uiState.value.loadingStatus.status != Status.LOADING }
        assertEquals(bound.id, (listing.uiState.value.data as BaggageTrackerUIData.PnrData).boundData.bound.id)
        // A bag's lookup reaches the list as a new state, with the bag's last known position.
        val listed = listing.uiState.value
        val pax = (listed.data as BaggageTrackerUIData.PnrData).boundData.paxList.first { p -> p.tags.any { it.tag!!.tag == "AI098111" } }
        listing.getPnrBagTagDetails(GetBagTagDetailsRequest("AI098111", "AI", "111", "2026-12-14", connectedId = pax.pax.id))
        waitFor { listing.uiState.value !== listed }
        val bag = (listing.uiState.value.data as BaggageTrackerUIData.PnrData).boundData.paxList.flatMap { it.tags }.first { it.tag!!.tag == "AI098111" }
        assertEquals(BaggageTrackerTagValidStatus.VALID, bag.tag!!.validStatus)
        runBlocking {
            BaggageTrackerDeleteDataUseCase(pnrRepository, tagRepository)
                .execute(BaggageTrackerMyBagsCardDeleteRequest.DeleteBound(bound.id))
            assertEquals(0, pnrRepository.getPnrDetailsFromDB("AB12CD", "Sharma")!!.bounds.size)
        }
    }

    // Through the add-baggage screens' view model: a PNR with one bound goes straight to its
    // details, and typed tags (new first, repeats dropped, deletable by position) make a tag group.
    @Test
    fun addBaggageViewModelRunsPnrAndTagFlows() {
        val appUseCase = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AirIndiaRepository::class.java)
        ) { _, _, _ -> null } as AirIndiaRepository
        val viewModel = BaggageTrackerViewModel(
            context as Application, PreferenceStore(context), appUseCase,
            BaggageTrackerPerformCleanUseCase(pnrRepository, tagRepository),
            BaggageTrackerPNRBaggageDetailsUseCase(pnrRepository),
            BaggageTrackerCreateTagGroupUseCase(tagRepository),
        )
        viewModel.getBaggageDetails(BaggageTrackerRequest.WithPNR("AB12CD", "Sharma"))
        waitFor { viewModel.journeyPickerFlow.value?.status == Status.SUCCESS }
        assertEquals(1, viewModel.journeyPickerFlow.value!!.data!!.bounds.size)

        viewModel.updateBagTagItems(setOf("AI098112"))
        viewModel.updateBagTagItems(setOf("AI098111", "AI098112"))
        assertEquals(listOf("AI098111", "AI098112"), viewModel.uiState.value.baggageTagList.toList())
        // Tags read from a gallery image are also kept as scanned; the flight step sends both sets.
        viewModel.updateBaggageTrackerUIState(viewModel.uiState.value.copy(scannedBagTags = mutableSetOf("AI098112")))
        val sent = { viewModel.uiState.value.let { it.baggageTagList union it.scannedBagTags }.toList() }
        // An edited tag reaches the screen as a new state; the list it showed is not changed in place.
        val shown = viewModel.uiState.value
        viewModel.editBagTagItems("AI098112", "AI098113")
        assertEquals(listOf("AI098111", "AI098113"), viewModel.uiState.value.baggageTagList.toList())
        assertEquals(listOf("AI098111", "AI098112"), shown.baggageTagList.toList())
        assertEquals(listOf("AI098111", "AI098113"), sent())
        viewModel.updateBaggageTrackerUIState(viewModel.uiState.value.copy(scannedBagTags = mutableSetOf("AI098113")))
        viewModel.onDeleteBagTagItems(5)
        viewModel.onDeleteBagTagItems(1)
        assertEquals(listOf("AI098111"), viewModel.uiState.value.baggageTagList.toList())
        assertEquals(listOf("AI098111"), sent())
        var groupId: String? = null
        viewModel.getBaggageDetails(
            BaggageTrackerRequest.WithTags(viewModel.uiState.value.baggageTagList, "AI", "111", "2026-12-14")
        ) { groupId = it }
        waitFor { groupId != null }
        val tag = runBlocking {
            BaggageTrackerTagGroupTagDetailsUseCase(tagRepository)
                .execute(GetBagTagDetailsRequest("AI098111", "AI", "111", "2026-12-14", connectedId = groupId!!))
        }
        assertEquals(BaggageTrackerTagValidStatus.VALID, tag.data!!.tag!!.validStatus)
        viewModel.updateBaggageTrackerUIState(viewModel.uiState.value.copy(scannedBagTags = mutableSetOf("AI098111")))
        viewModel.deleteScannedBarcode("AI098111")
        assertEquals(emptyList<String>(), sent())
        // Navigation arguments (a booking handed on by the scan hub) reach the screen as a new state, on the PNR tab.
        val beforeArgs = viewModel.uiState.value
        viewModel.updateArguments(BaggageTrackerAddBaggageDestination.Args(pnr = "AB12CD", lastName = "Sharma"))
        assertEquals(1, viewModel.uiState.value.selectedTabIndexInAddBaggageFlowPage)
        assertEquals(0, beforeArgs.selectedTabIndexInAddBaggageFlowPage)
    }

    // Scan hub, "track bags" action: the PNR and name read from a boarding pass open the
    // journey picker with the booking's active bound.
    @Test
    fun scanHubTracksBagsOfTheScannedBooking() = runBlocking {
        fun <T> none(type: Class<T>): T = type.cast(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null })
        val viewModel = AEyeViewModel(
            PreferenceStore(context), none(MyTripUseCaseProvider::class.java), none(FlightStatusUseCase::class.java),
            BaggageTrackerPNRBaggageDetailsUseCase(pnrRepository), none(CheckInUseCaseProvider::class.java), context,
        )
        PnrBaggageDetailsCoroutine(viewModel, GetPnrBaggageDetailsRequest("AB12CD", "SHARMA", false, false)).run()
        val picker = viewModel.uiState.value.baggageTrackerJourneyPickerData!!
        assertEquals(Status.SUCCESS, picker.status)
        assertEquals(listOf("ActiveBound"), picker.data!!.bounds.map { it.bound.trackableWindow })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
