package com.pridatra.model

import com.pridatra.DriveManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Job 18: reading the SDK's UI events. */
@RunWith(RobolectricTestRunner::class)
class UiEventTest {
    // The app's host (Segment's one client per process left complete for the tests after)
    @org.junit.Before fun host() { com.pridatra.flutter.AppHost() }

    private val body = """{"action":"show","name":"speed","scrn":"recall","frameName":"top","priority":5,
        "minDuration":2,"maxDuration":9,"speed":{"layouts":{"html":{"content":"<b>Slow</b>"},"url":"https://x"},
        "tts":{"text":"Langsam","en-text":"Slow"},"chime":{"repeat":3,"beep":"@res/b:@file/b.wav:@data/QkVFUA=="}}}"""

    private fun read(e: UiEvent) = listOf(e.action, e.visualContent.type, e.visualContent.data, e.speechText,
        e.getSpeechText(true), e.audibleRepeat, e.minDisplaySeconds, e.maxDisplaySeconds, e.alertPriority,
        e.screenName, e.frameName)

    private fun audible(e: UiEvent) = e.audibleResource.let { "${it.type} ${it.data}" }

    /** The SDK's "audible" option, as the current DriveManager holds it. */
    private fun <T> withAudible(value: String?, block: () -> T): T {
        val manager = DriveManager(null, null, null, null, RuntimeEnvironment.getApplication())
        manager.setOption("audible", value)
        try { return block() } finally { manager.close() }
    }

    @Test
    fun everyGetterReadsTheBody() {
        assertEquals(listOf("show", VisualContentType.HTML, "<b>Slow</b>", "Langsam", "Slow", 3, 2, 9, 5, "recall", "top"),
            read(UiEvent(body)))
    }

    @Test
    fun missingFieldsGiveDefaultsAndNamesAreDottedPaths() {
        val defaults = listOf("", VisualContentType.NONE, "", "", "", 1, 0, 0, 100, "", "alert")
        assertEquals(defaults, read(UiEvent("{}")))
        assertEquals(defaults, read(UiEvent("not json")))
        // A name that is not an object along the path reads nothing below it; mistyped fields default
        assertEquals(defaults, read(UiEvent("""{"name":"a","a":"text","priority":"high"}""")))
        // A dotted name descends; without html the URL is the content
        val nested = UiEvent("""{"name":"alerts.speed","alerts":{"speed":{"layouts":{"url":"https://x"},"tts":{"text":"t"}}}}""")
        assertEquals(listOf(VisualContentType.URL, "https://x", "t"), read(nested).subList(1, 4))
    }

    @Test
    fun audibleCandidatesAreTriedInOrderOnlyWithTheOptionSet() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "chimes").apply { mkdirs() }
        val event = UiEvent(body, dir.path)
        for (off in listOf(null, "", "NONE")) assertEquals("NONE ", withAudible(off) { audible(event) })
        // @res/ is only logged, a missing @file/ is skipped, @data/ answers
        assertEquals("B64DATA QkVFUA==", withAudible("beep") { audible(event) })
        File(dir, "b.wav").writeText("RIFF")
        assertEquals("FILE ${File(dir, "b.wav").absolutePath}", withAudible("beep") { audible(event) })
        // Another chime name, or a chime without a usable candidate, gives none
        assertEquals("NONE ", withAudible("horn") { audible(event) })
        assertEquals("NONE ", withAudible("beep") {
            audible(UiEvent("""{"name":"n","n":{"chime":{"beep":"@res/b:@data/"}}}"""))
        })
    }

    @Test
    fun cloneAndSerialisationKeepTheEvent() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "c").apply { mkdirs() }
        File(dir, "b.wav").writeText("RIFF")
        val json = JSONObject(body)
        val event = UiEvent(json, dir.path)
        json.put("action", "hide")
        val clone = event.clone()
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(event) }.toByteArray()
        val restored = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as UiEvent
        for (copy in listOf(clone, restored)) {
            assertEquals(read(event), read(copy))
            assertEquals(event.jsonString, copy.jsonString)
            assertEquals("FILE ${File(dir, "b.wav").absolutePath}", withAudible("beep") { audible(copy) })
        }
        assertEquals("show", event.action)
        // The copy handed out is the event's own: changing it changes nothing
        event.getJSONObject().put("action", "hide")
        assertEquals("show", clone.action)
        assertEquals("show", event.action)
    }
}
