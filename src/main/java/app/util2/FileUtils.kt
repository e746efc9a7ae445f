/*
 * Small file helpers for deleting, copying with the source removed afterward, reading a file as
 * UTF-8 text, and writing a stream to a file. copyFile reports failure by throwing, while readText
 * and writeStream turn caught exceptions into a null or false result.
 */
package app.util2

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun deleteFile(target: File, recursive: Boolean): Boolean = if (recursive) target.deleteRecursively()
    else target.delete()

@Throws(FileAlreadyExistsException::class, NoSuchFileException::class, IOException::class)
fun copyFile(src: File, dest: File) {
    if (dest.parentFile != null && !dest.parentFile.exists()) {
        dest.parentFile.mkdirs()
    }

    if (!dest.exists()) {
        dest.createNewFile()
    }

    if (!src.exists()) {
        throw NoSuchFileException(file = src, reason = "The source file doesn't exist.")
    }

    // dest always exists here because of the creation above, so whatever was at dest is removed
    // first; a non-empty directory there cannot be deleted this way and raises the exception.
    if (dest.exists() && !dest.delete()) {
        throw FileAlreadyExistsException(
            file = src,
            other = dest,
            reason = "Tried to overwrite the destination, but failed to delete it."
        )
    }

    if (src.isDirectory) {
        if (!dest.mkdirs()) {
            throw FileSystemException(src, dest, "Failed to create target directory.")
        }

    } else {
        dest.parentFile?.mkdirs()

        src.inputStream().use { input ->
            dest.outputStream().use { output ->
                input.copyTo(output, DEFAULT_BUFFER_SIZE)
            }
        }
    }

    // Removing the source afterward makes this a move; a non-empty source directory stays because
    // the delete is not recursive.
    deleteFile(src, recursive = false)
}

fun readText(file: File): String? {
    try {
        if (!file.exists() || !file.canRead() || !file.isFile) {
            file.toString()
            return null
        }
    } catch (SE: SecurityException) {
        file.toString()
        SE.toString()
        return null
    }

    // readLine strips line terminators and nothing is appended between lines, so a file holding
    // "a\nb" yields "ab".
    return StringBuilder().apply {
        try {
            BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8)).use {
                var line = it.readLine()
                while (line != null) {
                    this.append(line)
                    line = it.readLine()
                }
            }
        } catch (e: Exception) {
            file.toString()
            e.toString()
            return null
        }
    }.toString()
}

fun writeStream(file: File, inputStream: InputStream): Boolean {
    try {
        // append = false truncates existing content; only the output stream is closed here, so the
        // caller still owns and must close inputStream.
        FileOutputStream(file, /* append = */ false).use {
            inputStream.copyTo(it, bufferSize = 4 * 1024)
        }
    } catch (e: Exception) {
        file.path
        e.toString()
        return false
    }

    return true
}
