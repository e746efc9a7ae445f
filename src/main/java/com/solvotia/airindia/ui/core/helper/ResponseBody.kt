/*
 * Streams an OkHttp response body into a file under the app's internal files directory and reports
 * progress as a flow of DownloadState. The work runs on the IO dispatcher, and
 * distinctUntilChanged drops repeated equal states, so each percent value appears once.
 */
package com.solvotia.airindia.ui.core.helper

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

fun ResponseBody.saveFile(
	context: Context, fileName: String, directory: String, replaceExisting: Boolean = false
): Flow<DownloadState> =
	flow<DownloadState> {
		emit(DownloadState.Downloading(0))
		try {
			val folder = File(context.filesDir.path + File.separator + directory + File.separator)
			if (!folder.exists()) {
				folder.mkdir()
			}
			var file = File(folder.path, fileName)
			// Without replaceExisting, an existing file is still overwritten, because
			// FileOutputStream truncates it; the flag only deletes it first.
			if (file.exists() && replaceExisting) {
				file.delete()
				file = File(folder.path, fileName)
			}

			source().inputStream().use { inputStream ->
				FileOutputStream(file).use { outputStream ->
					val total = contentLength()
					val buffer = ByteArray(8 * 1024)
					var progress = 0L
					var read = inputStream.read(buffer)
					while (read >= 0) {
						outputStream.write(buffer, 0, read)
						progress += read
						read = inputStream.read(buffer)
						// Percent is progress*100/total; for example, 4096 of 8192 bytes gives 50.
						// With an unknown length of -1, no progress is emitted.
						if (total > 0) emit(DownloadState.Downloading(progress = ((progress * 100) / total).toInt()))
					}
				}
			}

			emit(DownloadState.Finished(file.path))
		} catch (e: Exception) {
			emit(DownloadState.Failed(e))
		}
	}.flowOn(Dispatchers.IO).distinctUntilChanged()
