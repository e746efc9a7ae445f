/*
 * Downloads one URL into a named folder under the app's private files directory as WorkManager
 * work, then records the file name and folder through appUseCase. The companion's download
 * enqueues unique work named "url-directory" and skips it when work with that name is already
 * enqueued or running. doWork reads the same three input keys back. When background download is
 * allowed, the worker promotes itself to foreground work with an ongoing silent notification,
 * built by createForegroundInfo, which also creates the notification channel on Android O and
 * later.
 */
package com.solvotia.airindia.ui.core.helper

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.solvotia.airindia.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.ChannelSetup as NotificationSetup
import app.usecase2.AppUseCase
import util.SignatureUtil

class AIDownloadManager(
    val context: Context,
    params: WorkerParameters,
    private val appUseCase: AppUseCase
) : CoroutineWorker(context, params) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Runs on the IO dispatcher. It returns failure when either input string is null or empty, or
     * when any step throws. It returns success only after the whole body has been copied and the
     * session saved.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Declared outside the try so the catch block can close whichever streams were opened
            // before the failure.
            var openedInput: InputStream? = null
            var openedOutput: FileOutputStream? = null
            try {
                val url = inputData.getString(KEY_URL)
                val directory = inputData.getString(KEY_DIRECTORY)

                if (directory.isNullOrEmpty() || url.isNullOrEmpty()) {
                    return@withContext Result.failure()
                }

                // The folder is resolved against filesDir, so "guides" maps to filesDir/guides;
                // mkdir creates only that last level.
                val downloadDirectory = File(context.filesDir, directory)

                if (!downloadDirectory.exists()) {
                    downloadDirectory.mkdir()
                }

                val url2Download = URL(url)

                val inputStream = url2Download.openConnection().getInputStream()
                openedInput = inputStream

                val fileName = url.substringAfterLast("/")

                // This is the same folder as downloadDirectory, and FileOutputStream truncates any
                // existing file with this name.
                val filePath = File("${context.filesDir}", "$directory/${fileName}")

                val outputStream = FileOutputStream(filePath)
                openedOutput = outputStream

                // Copies in chunks of 1024 bytes; read returns -1 at the end of the stream, which
                // ends the loop.
                val buffer = ByteArray(1024)

                var bufferLength: Int

                // Set Foreground Info
                val allowBackgroundDownload = inputData.keyValueMap[KEY_ALLOW_BACKGROUND_DOWNLOAD]
                // The raw map value is checked, so only a Boolean true triggers foreground mode,
                // before the copy loop runs.
                if (allowBackgroundDownload is Boolean && allowBackgroundDownload) {
                    setForeground(createForegroundInfo())
                }

                while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                    outputStream.write(buffer, 0, bufferLength);
                }

                outputStream.close()

                inputStream.close()

                if (fileName != null && directory != null) {
                    // Reached only after the loop and both closes finish, so a recorded name
                    // refers to a fully written file.
                    appUseCase.saveUserSession(fileName, directory)
                }

            } catch (e: Exception) {
                // Any exception ends here, such as a malformed URL, a failed connection or a write
                // error. Closes are wrapped in runCatching so a second error cannot stop the
                // failure result.
                e.printStackTrace()
                runCatching { openedOutput?.close() }
                runCatching { openedInput?.close() }
                return@withContext Result.failure()
            }

            return@withContext Result.success()
        }
    }

    /**
     * Returns the download notification only when the input flag is true; otherwise it defers to
     * the base implementation.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return when (inputData.keyValueMap[KEY_ALLOW_BACKGROUND_DOWNLOAD]) {
            true -> createForegroundInfo()
            else -> super.getForegroundInfo()
        }
    }

    /**
     * Builds the ongoing, silent download notification. On Q and later it declares the data-sync
     * foreground service type; earlier versions pass 0.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        val message = context.getString(R.string.ai_downloads_message_downloading_files)
        val sdkVersion = Build.VERSION.SDK_INT

        // Channels exist only from Android O, so the channel is created before the notification
        // that names it.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val notification = NotificationCompat.Builder(applicationContext, AI_DOWNLOADS_NOTIFICATION_CHANNEL)
            .setContentTitle(message)
            .setTicker(message)
            .setSmallIcon(R.drawable.ic_aakasha_queries)
            .setSilent(true)
            .setOngoing(true)
            .build()

        if (sdkVersion >= Build.VERSION_CODES.Q) {
            return ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            return ForegroundInfo(NOTIFICATION_ID, notification, 0)
        }
    }

    /**
     * The annotation holds because the only caller checks SDK_INT against O first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        NotificationSetup.prepare()
        val channel3 = NotificationChannelFactory.create()
        SignatureUtil.configure(channel3)

        notificationManager.createNotificationChannel(channel3)
    }

    companion object {

        private const val AI_DOWNLOADS_NOTIFICATION_CHANNEL = "AI_DOWNLOADS_NOTIFICATION_CHANNEL"

        private const val KEY_URL = "url"
        private const val KEY_DIRECTORY = "directory"
        private const val KEY_ALLOW_BACKGROUND_DOWNLOAD = "allowBackgroundDownload"

        private const val NOTIFICATION_ID = 10185478

        /**
         * A call is dropped while matching work is enqueued or running. With REPLACE, a finished,
         * failed or cancelled earlier run under the same name is replaced by the new request.
         */
        fun download(url: String, directory: String, workManager: WorkManager, allowBackgroundDownload: Boolean) {

            val downloading = isDownloadingInProgress(url, directory, workManager)

            if (downloading == true) return

            val downloaderWorker =
                OneTimeWorkRequestBuilder<AIDownloadManager>().setInputData(
                    workDataOf(
                        KEY_URL to url,
                        KEY_DIRECTORY to directory,
                        KEY_ALLOW_BACKGROUND_DOWNLOAD to allowBackgroundDownload
                    )
                ).build()

            // Must match the name that isDownloadingInProgress builds, or the duplicate check will
            // miss running work.
            val workerTag = "$url-$directory"

            workManager.enqueueUniqueWork(workerTag, ExistingWorkPolicy.REPLACE, listOf(downloaderWorker))
        }

        /**
         * Blocks the calling thread on get() until WorkManager answers. It returns true if any
         * work under the name is running or enqueued, and false for none or only finished work.
         */
        fun isDownloadingInProgress(url: String, directory: String, workManager: WorkManager): Boolean {
            val workInfos = workManager.getWorkInfosForUniqueWork("$url-$directory").get()
            for (workInfo in workInfos) {
                if (workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED) {
                    return true
                }
            }
            return false
        }
    }
}
