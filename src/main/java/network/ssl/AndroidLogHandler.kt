/*
 * Forwards java.util.logging records to Android's Log. Levels above INFO become WARN, INFO stays
 * INFO, and anything lower becomes DEBUG. The tag comes from LogTagRegistry.knownLoggerTags when
 * the logger name is registered there. A thrown exception's stack trace is appended to the
 * message, and the text is printed in pieces, split at newlines and at MAX_LOG_LENGTH characters.
 */
package network.ssl

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.math.min
import kotlin.text.y_2

object AndroidLogHandler : Handler() {
    override fun close() {}
    override fun flush() {}
    override fun publish(record: LogRecord) {
        val loggerName = record.loggerName
        val level = when {
            // Both WARNING and SEVERE land here, since both have int values above INFO.
            record.level.intValue() > Level.INFO.intValue() -> Log.WARN.toInt()
            record.level.intValue() == Level.INFO.intValue() -> Log.INFO.toInt()
            else -> Log.DEBUG.toInt()
        }
        val message = record.message
        val thrown = record.thrown
        val tag = LogTagRegistry.knownLoggerTags[loggerName] ?: y_2.i0(
            MAX_TAG_LENGTH,
            loggerName
        )

        // The tag and level are checked before the message is built, so filtered records cost no
        // string work.
        if (Log.isLoggable(tag, level)) {
            val message = if (thrown == null) {
                message
            } else {
                message + '\n' + Log.getStackTraceString(thrown)
            }
            // Split by line in case there are embedded newlines, and each line into chunks
            // of at most MAX_LOG_LENGTH characters.
            var line = 0
            val length = message.length
            // For example, 9000 characters with no newline: newline is 9000, chunks 0-4000,
            // 4000-8000 and 8000-9000 print, line reaches 9000, becomes 9001, and the loop exits.
            while (line < length) {
                var newline = message.indexOf('\n', line)
                if (newline == -1) newline = length
                do {
                    val end = min(newline, line + MAX_LOG_LENGTH)
                    Log.println(level, tag, message.substring(line, end))
                    line = end
                } while (line < newline)
                // Steps past the newline character itself so it is never printed.
                line++
            }
        }
    }

    const val MAX_LOG_LENGTH = 4000
    const val MAX_TAG_LENGTH = 23
}
