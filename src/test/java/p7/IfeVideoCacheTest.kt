package p7

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import app.di.ViewModelProviderModule
import app.ife.IfeRepositoryImpl
import app.ife.viewmodel.IFEViewModel
import backend.BackendStub
import com.solvotia.airindia.ui.AIApplication
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.core.helper.AIDownloadManager
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeActions
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIIfeEvents
import com.solvotia.airindia.ui.features.whatsonmyai.ife.data.ui.WhatsOnMyAIUIData
import ifeusecase.IfeUseCaseImpl
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.idleUntil

// I3/O2: the guide's trailer is cached through the download manager and played from the cache
// once recorded (streamed until then); a guide that can't be fetched, with none stored, shows the error page
@RunWith(RobolectricTestRunner::class)
@Config(application = AIApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class IfeVideoCacheTest {
    private val app = ApplicationProvider.getApplicationContext<AIApplication>()

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun trailerIsDownloadedRecordedAndPlayedFromTheCache() {
        BackendStub.start()
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelProviderModule(component, null, SavedStateHandle()).ifeProvider.get() as IFEViewModel
        runBlocking { viewModel.onEvent(WhatsOnMyAIIfeEvents.Initialize) }
        idleUntil { viewModel.actions.value == WhatsOnMyAIIfeActions.ShowIfeContents }
        val trailer = viewModel.ifeContents.value!!.filterIsInstance<WhatsOnMyAIUIData.IFEContents>().single().videoUrl!!
        assertEquals(BackendStub.url() + "www.carrier.example/ife/trailer.mp4", trailer)

        // The opening queued the trailer; the queued request is run here through the app's worker factory
        val workManager = component.workScheduler.get() as WorkManagerImpl
        val spec = runBlocking(Dispatchers.IO) {
            val id = workManager.getWorkInfosForUniqueWork("$trailer-IFEVideos").get().single().id
            workManager.workDatabase.workSpecDao().getWorkSpec(id.toString())!!
        }
        val params = WorkerParameters(UUID.randomUUID(), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = app.workManagerConfiguration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, params)
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as AIDownloadManager).doWork() })
        val cached = File(app.filesDir, "IFEVideos/trailer.mp4")
        assertTrue(cached.readText().startsWith("%PDF"))
        assertTrue(runBlocking(Dispatchers.IO) { component.aiFileDao.get().exists(cached.path) })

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
        BackendStub.start()
        val service = P7Backend.service<app.ife.remote.IFERemoteDataSource>()
        BackendStub.stop()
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
