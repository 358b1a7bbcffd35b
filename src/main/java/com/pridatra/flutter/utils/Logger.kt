/*
 * Logs messages to Logcat and appends entries marked as key points to a rotating text file under
 * the app's files directory. Writes always go to logs/UMA-app.txt. Once it reaches 500 KB it
 * becomes UMA-app-1.txt and older numbered files shift up, so the directory holds at most
 * LOG_FILE_COUNT_LIMIT log files. The init block creates the directory and the file and writes a
 * launch marker before any other call can run.
 */
package com.pridatra.flutter.utils

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

const val LOG_FILE_PREFIX = "UMA-app"
const val LOG_FILE_COUNT_LIMIT = 10

class Logger @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val logDir = File(context.filesDir.path + "/logs")
    private val logFilePath = "${logDir.path}/$LOG_FILE_PREFIX"
    /**
     * Its time zone is set to UTC in buildLogMessage before each format.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    /**
     * After rotation this is reassigned to a new File for the same UMA-app.txt path, and
     * appendText creates that file on the next write.
     */
    private var logFile: File

    init {
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        logFile = File(logDir, "${LOG_FILE_PREFIX}.txt")
        if (!logFile.exists()) {
            logFile.createNewFile()
        }

        // The launch marker goes to the file regardless of the key-point flag, because logToFile
        // is called directly.
        logToFile(LogType.DEBUG, "new_app_launch", "--------- UMA launched and Logger initialized ---------\n")
    }

    fun i(tag: String, message: Any, isKeyPointOfInterest: Boolean = false) =
        log(LogType.INFO, tag, message, isKeyPointOfInterest)

    fun d(tag: String, message: Any, isKeyPointOfInterest: Boolean = false) =
        log(LogType.DEBUG, tag, message, isKeyPointOfInterest)

    fun w(tag: String, message: Any, isKeyPointOfInterest: Boolean = false) =
        log(LogType.WARNING, tag, message, isKeyPointOfInterest)

    fun e(tag: String, message: Any, isKeyPointOfInterest: Boolean = false) =
        log(LogType.ERROR, tag, message, isKeyPointOfInterest)

    private fun log(logType: LogType, tag: String, message: Any, isKeyPointOfInterest: Boolean = false) {
        when (logType) {
            LogType.INFO -> Log.i(tag, message.toString())
            LogType.DEBUG -> Log.d(tag, message.toString())
            LogType.WARNING -> Log.w(tag, message.toString())
            LogType.ERROR -> Log.e(tag, message.toString())
        }

        // Only key points reach the file; all other messages stay in Logcat.
        if (isKeyPointOfInterest) {
            logToFile(logType, tag, message)
        }
    }

    private fun logToFile(logType: LogType, tag: String, message: Any) {
        val logMessage = buildLogMessage(logType, tag, message)
        // The size check runs before writing. The message that crosses the limit lands in the old
        // file, and the next one starts a fresh file.
        if (isFileSizeUpTo500KB()) {
            renameLogFiles()
            logFile = File(logDir, "${LOG_FILE_PREFIX}.txt")
        }
        logFile.appendText(logMessage)
    }

    private fun isFileSizeUpTo500KB(): Boolean {
        val bytes = logFile.length()
        // For example, 512000 bytes is 500.0 KB and already triggers rotation.
        val kilobytes = (bytes / 1024.0)
        return kilobytes >= 500
    }

    private fun renameLogFiles() {
        // The current file sorts first under the key UMA-app-0, and numbered files follow by name,
        // so the list runs from newest to oldest.
        val logFiles = logDir.listFiles { file ->
            file.name.contains(LOG_FILE_PREFIX) && file.path.endsWith(".txt")
        }?.sortedBy { it.name }?.sortedWith(compareBy { if (it.name == "${LOG_FILE_PREFIX}.txt") "${LOG_FILE_PREFIX}-0" else it.name }) ?: emptyList()

        // With only the current file there is nothing to shift, so it simply becomes
        // UMA-app-1.txt.
        if (logFiles.size == 1) {
            logFile.renameTo(File("${logFilePath}-1.txt"))
            return
        } else if (logFiles.size == LOG_FILE_COUNT_LIMIT) {
            // At the limit, the last and oldest file is deleted to make room before the others are
            // shifted.
            val logFileToDelete = logFiles.last()
            logFileToDelete.delete()
        }

        // rename in reverse order
        logFiles.reversed().forEachIndexed { index, file ->
            file.renameTo(File("${logFilePath}-${logFiles.size - index}.txt"))
        }
    }

    /**
     * A Map message is written on a new line as space-separated {key: value} pairs; for example,
     * mapOf("id" to 7) gives {id: 7}. Other messages follow a dash via toString, and every entry
     * ends with a blank line.
     */
    private fun buildLogMessage(logType: LogType, tag: String, message: Any): String {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val time: String = dateFormat.format(Calendar.getInstance().time)

        val log: String = when (message) {
            is Map<*, *> -> {
                val entries = message.entries.joinToString(" ") { "{${it.key}: ${it.value}}" }
                "[${logType.value}] $time  $tag , with params:\n$entries"
            }
            else -> "[${logType.value}] $time  $tag - $message"
        }
        return "$log\n\n"
    }

    /**
     * Returns only the current file, not the rotated ones.
     */
    fun getContent(): String {
        return logFile.readText()
    }
}
