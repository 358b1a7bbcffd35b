package com.pridatra.flutter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationIsCreatedFromTheManifestAndInjected() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PridatraApp)
        assertEquals("Not now", app.getString(R.string.not_now))
        (app as PridatraApp).logger.d("test", "injected")
    }
}
