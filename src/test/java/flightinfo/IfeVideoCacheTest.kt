package flightinfo

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.ife.IfeRepositoryImpl
import app.ife.viewmodel.IFEViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import ifeusecase.IfeUseCaseImpl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleUntil
import start.phoneRunsQueuedWork

// The guide's trailer is cached through the download manager and played from the cache
// once recorded (streamed until then); a guide that can't be fetched, with none stored, shows the error page
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IfeVideoCacheTest {
    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    companion object {
        // the app's clients are made with the application, before a test's body runs
        @JvmStatic @BeforeClass fun start() { BackendStub.start() }
        @JvmStatic @AfterClass fun stop() { BackendStub.stop() }
    }

    @Test
    fun trailerIsDownloadedRecordedAndPlayedFromTheCache() {
        phoneRunsQueuedWork(app)
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).ifeProvider.get() as IFEViewModel
        runBlocking { viewModel.onEvent(WhatsOnMyAIIfeEvents.Initialize) }
        idleUntil { viewModel.actions.value == WhatsOnMyAIIfeActions.ShowIfeContents }
        val trailer = viewModel.ifeContents.value!!.filterIsInstance<WhatsOnMyAIUIData.IFEContents>().single().videoUrl!!
        assertEquals(BackendStub.url() + "www.carrier.example/ife/trailer.mp4", trailer)

        val cached = File(app.filesDir, "IFEVideos/trailer.mp4")
        // The opening queued the trailer, and the phone runs the queued work
        idleUntil { runBlocking(Dispatchers.IO) { component.aiFileDao.get().exists(cached.path) } }
        assertTrue(cached.readText().startsWith("%PDF"))

        runBlocking { viewModel.onEvent(WhatsOnMyAIIfeEvents.OnVideoPlayRequested(trailer, "Now showing")) }
        assertEquals(WhatsOnMyAIIfeActions.ShowVideoPlayer(cached.path, "Now showing"), viewModel.actions.value)
    }

    @Test
    fun trailerFileNotYetRecordedIsStreamed() {
        // A download still running, or cut off, has begun the file but not recorded it
        File(app.filesDir, "IFEVideos").mkdirs()
        File(app.filesDir, "IFEVideos/trailer.mp4").writeText("%PDF-1.4 cut")
        val viewModel = ViewModelProviderModule(app.generatedComponent() as AppComponent, null, SavedStateHandle()).ifeProvider.get() as IFEViewModel
        val trailer = "https://www.carrier.example/ife/trailer.mp4"
        runBlocking { viewModel.onEvent(WhatsOnMyAIIfeEvents.OnVideoPlayRequested(trailer, "Now showing")) }
        assertEquals(WhatsOnMyAIIfeActions.ShowVideoPlayer(trailer, "Now showing"), viewModel.actions.value)
    }

    @Test
    fun unreachableGuideWithNoneStoredShowsTheErrorPage() {
        val service = FlightInfoBackend.service<app.ife.remote.IFERemoteDataSource>()
        BackendStub.stop()
        BackendStub.start() // on another port: the service's stays out of reach; back for the class's other tests
        val db = Room.inMemoryDatabaseBuilder(app, AIDataBase::class.java).allowMainThreadQueries().build()
        val useCase = IfeUseCaseImpl(IfeRepositoryImpl(service, db, db.getPageDao(), db.getPageContentDao(),
            db.getPageContentLanguageDao(), db.getPageContentTabDao(), db.getKidsContentDao(), db.getIfeTabCategoryDao(),
            db.getIfeSectionDao(), db.getTabCategoryItemDao(), app), app)
        val component = app.generatedComponent() as AppComponent
        val viewModel = IFEViewModel(useCase, app, component.appUseCase.get(), component.workScheduler.get())
        runBlocking { viewModel.onEvent(WhatsOnMyAIIfeEvents.Initialize) }
        idleUntil { viewModel.actions.value !is WhatsOnMyAIIfeActions.ShowLoading }
        assertEquals(WhatsOnMyAIIfeActions.ShowError("Network error"), viewModel.actions.value)
        db.close()
    }
}
