package splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.datastore.PreferenceStore
import app.di.modules.BackendUrl
import app.onboarding.OnBoardingRepository
import app.splash.dao.SplashDao
import backend.BackendStub
import com.solvotia.airindia.ui.features.splash.core.helper.SplashFileDownloadWorker_AssistedFactory
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse.Data.SplashList.SplashItem
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import splash.api.SplashApi
import splash.repository.SplashRepositoryImpl

/** The splash worker downloads the CMS splash image into filesDir/Media and keeps the item with its local path. */
@RunWith(RobolectricTestRunner::class)
class SplashMediaDownloadTest {
    @Before
    fun startBackend() {
        BackendStub.start()
    }

    @After
    fun stopBackend() {
        BackendStub.stop()
    }

    private fun runWorker(useCase: SplashUseCase, imageUrl: String): ListenableWorker.Result = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val item = """{"id":"splash-taj","type":"image","img":{"mobileImage":{"path":"/content/dam/splash/taj.jpg"}}}"""
        val params = WorkerParameters(
            UUID.randomUUID(),
            workDataOf("DOWNLOAD_WORKER_KEY_SPLASH_IMAGE_URL" to imageUrl, "DOWNLOAD_WORKER_OBJECT" to item),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        val worker = SplashFileDownloadWorker_AssistedFactory({ useCase }, { app }).create(app, params)
        worker.doWork()
    }

    @Test
    fun splashImageIsDownloadedAndKeptWithItsLocalPath() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val api = Retrofit.Builder().baseUrl(BackendUrl.of("https://www.airline.example/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(SplashApi::class.java)
        val store = PreferenceStore(app)
        val useCase = SplashUseCase(SplashRepositoryImpl(api, NoRows, store), OnBoardingRepository(app), store)

        assertEquals(ListenableWorker.Result.success(), runWorker(useCase, BackendUrl.of("https://www.airline.example/content/dam/splash/missing.jpg")))
        assertNull(useCase.repository.getSplashItem())

        assertEquals(ListenableWorker.Result.success(), runWorker(useCase, BackendUrl.of("https://www.airline.example/content/dam/splash/taj.jpg")))
        val local = useCase.repository.getSplashItem()?.img?.mobileImage?.localPath
        assertEquals(File(app.filesDir, "Media/taj.jpg").path, local)
        assertTrue(File(local!!).length() > 0)
    }

    private object NoRows : SplashDao {
        override fun insert(splashItem: SplashItem) {}
        override fun insertAll(splashItem: List<SplashItem>) {}
        override fun getRandomItemExcept(excludeId: String): SplashItem? = null
        override fun getAll(): ArrayList<*> = ArrayList<SplashItem>()
        override fun deleteById(id: String) {}
    }
}
