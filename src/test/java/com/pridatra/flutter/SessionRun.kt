/*
 * Plays a scripted session against the app running on Robolectric, one file line at a time. `play`
 * starts the app through AppHost and sends each non-blank, non-'#' line to `step`. If a step
 * throws, the exception is printed and playback goes on, and `report` runs after every step either
 * way. `step` chooses the action by the first word and always idles the host afterwards, so queued
 * main-thread work finishes before the report. `report` prints only the events and notifications
 * that are new since the last report. `parse` turns JSON text into plain Kotlin maps, lists and
 * values for the channel codec.
 */
package com.pridatra.flutter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The start: runs the app on Robolectric and plays a session file (-Dsession=…) as the Dart side,
 * the user, Android and the OpenCab provider app would. One step a line, '#' for comments:
 * listen <channel> | cancel <channel> | call <channel> <method> [JSON] | broadcast <action> [JSON extras]
 * | provider <JSON payload> | provider-error <text> | jobs | work | sticky | grant <permission>
 * | deny <permission> | dialog positive|negative | network on|off | notifications | storage | log
 * | destroy. Not a test: normal test runs leave it out.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRun {

    /**
     * This is set in `play` before any step runs.
     */
    private lateinit var host: AppHost
    /**
     * A LinkedHashMap, so the report lists channels in the order they were first listened to.
     * `report` treats any growth of a channel's list as new events.
     */
    private val events = LinkedHashMap<String, MutableList<Any?>>()
    /**
     * For each channel, how many of its events have already been printed.
     */
    private val printed = HashMap<String, Int>()
    private var shownNotifications = emptySet<String>()

    @Test
    fun play() {
        // A missing property gives File(""), which is not a file, so the require fails with its
        // message.
        val file = File(System.getProperty("session").orEmpty())
        require(file.isFile) { "-Dsession=<session file> names no file: '$file'" }
        host = AppHost()
        host.startMain()
        println("started ${host.app.packageName}: ${host.activity!!.get().javaClass.simpleName} resumed")
        // Lines are trimmed first, so an indented '#' line still counts as a comment.
        file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            // Catching Throwable also catches assertion errors, so one bad step does not end the
            // session.
            try {
                step(line)
            } catch (e: Throwable) {
                println("exception ${e.javaClass.simpleName}: ${e.message}")
            }
            report()
        }
    }

    private fun step(line: String) {
        // With limit 2 only the command is split off, and the rest keeps its spaces, e.g. "call ch
        // m {\"a\": 1}" gives "call" and "ch m {\"a\": 1}".
        val parts = line.split(Regex("\\s+"), limit = 2)
        val rest = parts.getOrElse(1) { "" }
        when (parts[0]) {
            "listen" -> events[rest] = host.listen(rest)
            "cancel" -> println("cancel $rest -> ${host.cancel(rest)}")
            "call" -> {
                // The two padding strings let the destructuring work when parts are missing: "ch
                // m" gives ["ch","m","",""], so json is "" and parse gives null.
                val (channel, method, json) = (rest.split(Regex("\\s+"), limit = 3) + listOf("", "")).take(3)
                var answered = false
                val say = { answer: String -> answered = true; println("$channel $method -> $answer") }
                host.messenger.invokeMethod(channel, method, AppHost.decoded(parse(json)), object : MethodChannel.Result {
                    override fun success(result: Any?) = say("success $result")
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                        say("error $errorCode $errorMessage")
                    override fun notImplemented() = say("notImplemented")
                })
                // Idling first lets replies posted to the main looper arrive before the check.
                host.idle()
                if (!answered) println("$channel $method -> (no answer yet)")
            }
            "broadcast" -> {
                val (action, json) = (rest.split(Regex("\\s+"), limit = 2) + "").take(2)
                // Blank JSON gives no extras, and every value is turned into text, so 5 is sent as
                // "5".
                @Suppress("UNCHECKED_CAST")
                host.broadcast(action, (parse(json) as Map<String, Any?>? ?: emptyMap()).mapValues { "${it.value}" })
            }
            "provider" -> host.provider(rest)
            "provider-error" -> host.provider(null, rest)
            "jobs" -> host.runJobs().forEach { println("job $it") }
            "work" -> println("work ran ${host.runWork()} periodic request(s)")
            "sticky" -> host.driveService.onStartCommand(null, 0, 1)
            "grant", "deny" -> answerPermissionPrompt(host, rest, parts[0] == "grant")
            "dialog" -> clickDialogButton(rest == "positive")
            "network" -> network(rest == "on")
            "notifications" -> host.notifications().forEach { println("notification $it") }
            "storage" -> host.storage().forEach { (k, v) -> println("storage $k = $v") }
            "log" -> host.log().lines()
                .filter { it.isNotBlank() }.forEach { println("log $it") }
            "destroy" -> host.activity!!.destroy()
            else -> println("unknown step '${parts[0]}'")
        }
        host.idle()
    }

    /** Prints what arrived since the last step: events, and notifications newly posted or changed. */
    private fun report() {
        // Events already printed are skipped, and only the rest is printed.
        events.forEach { (channel, list) ->
            list.drop(printed[channel] ?: 0).forEach { println("event $channel $it") }
            printed[channel] = list.size
        }
        // A set difference: a changed notification shows up as a new string, and removed ones are
        // not printed.
        val now = host.notifications().toSet()
        (now - shownNotifications).forEach { println("notification posted $it") }
        shownNotifications = now
    }

    /** The device's network: Android answers the queries and tells the registered callbacks. */
    private fun network(on: Boolean) {
        val manager = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val shadow = shadowOf(manager)
        // When no network is active, a new shadow network with id 100 is used.
        val network = manager.activeNetwork ?: ShadowNetwork.newInstance(100)
        if (on) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadow.setNetworkCapabilities(network, capabilities)
            // Callbacks are told after the capabilities are set, so a callback that queries the
            // network sees Wi-Fi.
            shadow.networkCallbacks.forEach { it.onAvailable(network) }
        } else {
            shadow.setNetworkCapabilities(network, null)
            // Clearing the active network info makes later queries see no connection.
            shadow.setActiveNetworkInfo(null)
            shadow.networkCallbacks.forEach { it.onLost(network) }
        }
    }

    private fun parse(json: String): Any? = when {
        json.isBlank() -> null
        json.startsWith("{") -> toKotlin(JSONObject(json))
        json.startsWith("[") -> toKotlin(JSONArray(json))
        else -> toKotlin(JSONArray("[$json]").get(0))
    }

    /**
     * Works recursively, so nested objects and arrays become nested maps and lists.
     */
    private fun toKotlin(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { toKotlin(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { toKotlin(value.get(it)) }
        // JSON null becomes Kotlin null.
        JSONObject.NULL -> null
        else -> value
    }
}
