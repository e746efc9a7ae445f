package com.solvotia.airindia.ui.features.splash.core.helper

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import media.SplashFileStore
import media.downloadMedia
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import splash.SplashUseCase
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs as a background job that downloads a splash item's audio and image into the app's Media
 * folder, records their local paths on the item and stores it; because the constructor also takes
 * the use case and Application, WorkManager can only build it through a factory that supplies
 * them.
 */
class SplashFileDownloadWorker(context: Context,
                               params: WorkerParameters,
                               private val splashUseCase : SplashUseCase,
                               private val application: Application) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO)
    { val audioUrl = inputData.getString("DOWNLOAD_WORKER_KEY_SPLASH_AUDIO_URL")
        val imageUrl = inputData.getString("DOWNLOAD_WORKER_KEY_SPLASH_IMAGE_URL")
        val objectsSerialized = inputData.getString("DOWNLOAD_WORKER_OBJECT")
        val gson = Gson()
        // Gson returns null for a null string, so later steps use safe calls and a missing object
        // is simply not saved.
        val splashItem = gson.fromJson(objectsSerialized, SplashResponse.Data.SplashList.SplashItem::class.java)

        try {
            withContext(Dispatchers.IO){
                splashItem?.audio?.localPath =
                    withContext(Dispatchers.IO) {
                        // The Ref holder lets the download callback pass its path out of the
                        // lambda; with no URL, or if the callback never runs, it stays null and
                        // localPath becomes null.
                        val localAudioPath = Ref.ObjectRef<String>()
                        audioUrl?.let { url ->
                            val audioPathName = "${application.filesDir?.path}/Media/"
                            val folderName = File(audioPathName)
                            if (!folderName.exists()) {
                                folderName.mkdir()
                            }
                            // The store is rooted at the Media folder, which the image download
                            // below also uses.
                            val fileStore = SplashFileStore(folderName.path ?: "")
                            withContext(Dispatchers.IO) {
                                downloadMedia(url, fileStore) { path ->
                                    localAudioPath.element = path
                                }
                            }}
                        localAudioPath.element
                    }

                // Repeats the audio steps for the image, starting only after the audio block has
                // returned.
                splashItem?.img?.mobileImage?.localPath = withContext(Dispatchers.IO) {
                    val localImagePath = Ref.ObjectRef<String>()
                    imageUrl?.let { url ->
                        val imagePathName = "${application.filesDir?.path}/Media/"
                        val folderName = File(imagePathName)
                        if (!folderName.exists()) {
                            folderName.mkdir()
                        }
                        val fileStore = SplashFileStore(folderName.path ?: "")
                        withContext(Dispatchers.IO) {
                            downloadMedia(url, fileStore) { path ->
                                localImagePath.element = path
                            }

                        }
                    }

                  localImagePath.element
                }

            // The item is only stored once its image has a local copy.
            val imagpath =splashItem?.img?.mobileImage?.localPath
            // Audio is not checked, so an item can be saved with a null audio localPath.
            if(imagpath!=null) {
                if(splashItem!=null) {
                    splashUseCase.repository.saveSplashItem(splashItem)
                }
            }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from folder creation, download or saving fails the work; WorkManager
            // does not retry a failure result.
            return@withContext Result.failure()
        }
        // Success is returned even when nothing was stored because the item or its image path was
        // null.
        Result.success()
    }

}
