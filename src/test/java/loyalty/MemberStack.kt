package loyalty

import com.solvotia.airindia.ui.core.helper.AIUtils
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.validation.OktaManager
import com.google.gson.Gson
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.loyalty.core.models.MembershipDetails.ResponsePayload.MyMembershipData
import com.solvotia.airindia.ui.features.loyalty.domain.usercase.LoyaltyLandingUseCase
import com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.domain.usecase.GetMinorUseCase
import com.solvotia.airindia.ui.features.loyalty.presentaion.viewmodels.LandingScreenViewModel
import org.robolectric.shadows.ShadowLooper
import member.fake
import member.idle
import member.loyaltyLandingRepository
import member.loyaltyRetrofit

/** The landing view model as the app wires it for a signed-in member (bearer [token]), over the loyalty stand-in and [db]; the member's balance is the stored membership, with its [individual] (encrypted) when given. */
fun memberViewModel(token: String, membershipId: String, points: Int, individual: String? = null,
    db: AIDataBase = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AIDataBase::class.java).allowMainThreadQueries().build()): LandingScreenViewModel {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val okta = OktaManager(app)
    val retrofit = loyaltyRetrofit(okta, token)
    db.getLoyaltyLandingBannerDao().insertMyMembership(listOf(Gson().fromJson(
        """{"id":"$membershipId","membershipId":"$membershipId","loyaltyAward":[{"amount":"$points"}]}""", MyMembershipData::class.java)
        .copy(individualEncrypt = individual?.let { AIUtils.encryptStringWithAES(it) })))
    val store = PreferenceStore(app).apply { claimPointLastUpdatedTime = 0L } // a new database: the airline list's stamp starts over
    val vm = LandingScreenViewModel(
        LoyaltyLandingUseCase(loyaltyLandingRepository(app, retrofit, db, store, idle(), idle()), store), store,
        fake(), fake(), fake(), app, fake(), fake(), okta, GetMinorUseCase(fake()),
    )
    settle { vm.uiState.value.membershipDetails.isNotEmpty() }
    return vm
}

/** Runs the main looper until [done] holds; the stand-in answers on other threads. */
fun settle(done: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("the view model never settled")
}
