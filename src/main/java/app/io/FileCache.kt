/*
 * Keeps one Store per database name, built the first time that name is asked for and reused after
 * that. getCache looks the name up under the instance lock and, on a miss, looks again inside a
 * second locked block before building a FileStore, so two racing callers still get one instance.
 * That FileStore is built from the path that getDatabaseFile resolves. A blank name, or a missing
 * current context, returns null and caches nothing.
 */
package app.io

import app.lifecycle.ActivityLifecycleTracker
import app.util2.FileUtils
import java.io.File
import java.util.HashMap

class FileCache {
    private val cache = HashMap<String, Store>()

    fun getCache(dbName: String?):Store? {
        if(dbName.isNullOrBlank()) {
            val logger = ServiceRegistry.Holder.INSTANCE.logger
            return null
        }

        var db = synchronized(this) { cache.get(dbName) }
        if(db == null) {
            synchronized(this) {
                db = cache.get(dbName)
                if(db == null) {
                    val dbPath = getDatabaseFile(dbName)?.path
                    if (dbPath == null) {
                        val logger = ServiceRegistry.Holder.INSTANCE.logger
                        return null
                    }
                    db = FileStore(dbPath)
                    cache.put(dbName, db!!)
                }
            }
        }

        return db
    }

    companion object {
        internal fun getDatabaseFile(dbName: String): File? {
            val registry = ServiceRegistry.Holder.INSTANCE
            val ctx = ActivityLifecycleTracker.contextProvider.current() ?: return null

            // strip separators and parent references so the name stays inside the databases directory
            var dbFile = dbName
            if (!dbFile.isBlank()) {
                // Worked example: "a/../b" becomes "a/..b" here, then "a_b" after the next step;
                // no slash is left for the last step to remove.
                dbFile = dbFile.replace("\\.[/\\\\]".toRegex(), "\\.")
                dbFile = dbFile.replace("[/\\\\](\\.{2,})".toRegex(), "_")
                dbFile = dbFile.replace("/".toRegex(), "")
            }

            val dbFilePath = ctx.getDatabasePath(dbFile)

            // An existing database file is returned as it is, and the import directory is not
            // consulted.
            if(dbFilePath.exists()) {return dbFilePath}

            // A failed import is only caught, and the target path is still returned, so a caller
            // can get a path to a file that does not exist yet.
            try {
                val importFile = registry.storage.importDirectory()?.let { File(it, dbFile) }
                if(importFile != null && importFile.exists()) {
                    FileUtils.copyFile(importFile, dbFilePath)
                }
            }
            catch (e: Exception) {
                val logger = ServiceRegistry.Holder.INSTANCE.logger
            }

            return dbFilePath
        }
    }
}
