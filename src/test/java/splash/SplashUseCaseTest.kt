package splash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.onboarding.OnBoardingRepository
import app.splash.dao.SplashDao
import backend.BackendStub
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse.Data.SplashList.SplashItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import splash.api.SplashApi
import splash.repository.SplashRepositoryImpl

/** Each start shows the next CMS splash item, fetched from the back end. */
@RunWith(RobolectricTestRunner::class)
class SplashUseCaseTest {
    @Before
    fun startBackend() {
        BackendStub.start()
    }

    @After
    fun stopBackend() {
        BackendStub.stop()
    }

    @Test
    fun eachStartShowsTheNextSplashItem() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = Retrofit.Builder().baseUrl(BackendUrl.of("https://www.airline.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(SplashApi::class.java)
        val store = PreferenceStore(context)
        val useCase = SplashUseCase(SplashRepositoryImpl(api, NoSplashRows, store), OnBoardingRepository(context), store)

        assertTrue(useCase.fetchSplashDataFromServer())
        assertEquals("splash-taj", useCase.getSplashItem()?.id)
        assertTrue(useCase.fetchSplashDataFromServer())
        assertEquals("splash-kerala", useCase.getSplashItem()?.id)
        assertTrue(BackendStub.requests().any { "getSplash" in it && "version=v3" in it })
    }

    private object NoSplashRows : SplashDao {
        override fun insert(splashItem: SplashItem) {}
        override fun insertAll(splashItem: List<SplashItem>) {}
        override fun getRandomItemExcept(excludeId: String): SplashItem? = null
        override fun getAll(): ArrayList<*> = ArrayList<SplashItem>()
        override fun deleteById(id: String) {}
    }
}
