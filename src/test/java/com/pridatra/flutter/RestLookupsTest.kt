/*
 * Starts a JDK HttpServer on a loopback port the system picks, points NetworkModule's base URL
 * property at it and builds ApiHelperImpl over the service NetworkModule provides. Each test makes
 * one or more lookups, then checks what the server recorded in `seen` and what the helper parsed.
 * The handler builds every reply from the request path and query value, and it uses the status
 * held in `status`. JUnit makes a new instance for each test, so each test gets its own server;
 * @After stops it and clears the property.
 */
package com.pridatra.flutter

import com.pridatra.flutter.models.dagger.modules.NetworkModule
import com.pridatra.flutter.network.ApiHelperImpl
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** Job 17: ApiHelperImpl over the ApiService NetworkModule makes, against a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class RestLookupsTest {
    // The app's host (Segment's one client per process left complete for the tests after)
    @org.junit.Before fun host() { AppHost() }

    /** What the server saw: "<path?query> <Authorization>". */
    private val seen = mutableListOf<String>()
    /**
     * This is read on every reply, so setting it before a call changes the code of all later
     * replies in that test.
     */
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context matches by prefix, so every path under /api/ reaches this handler.
        createContext("/api/") { exchange ->
            val uri = exchange.requestURI
            // A request without a query records "?null", and one without the header records
            // "null".
            seen += "${uri.path}?${uri.query} ${exchange.requestHeaders.getFirst("Authorization")}"
            // Everything after the first '=': "externalId__exact=v9" gives "v9". URI.getQuery is
            // decoded, so "d 9" keeps its space.
            val id = uri.query?.substringAfter("=")
            val body = when (uri.path) {
                "/api/login/me/" -> """{"id":"u1","firstName":"Ann","email":"ann@example.org"}"""
                "/api/driver/" -> """{"objects":[{"id":"d-$id","externalId":"$id","name":{"firstName":"Bo","lastName":"Li"}}]}"""
                else -> """{"objects":[{"id":"${uri.path.split("/")[2]}-$id","externalId":"$id"}]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val api = run {
        // Port 0 was bound, so the real port comes from the server's address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/api/")
        ApiHelperImpl(NetworkModule().provideApiService())
    }
    private val auth = api.toHttpAuthString("ann", "pw")

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun loginDetailIsFetchedWithTheBasicHeader() = runBlocking {
        assertEquals("Basic YW5uOnB3", auth)
        val login = api.getLoginDetail(auth).body()!!
        // The login lookup sends no query, hence "?null".
        assertEquals(listOf("/api/login/me/?null Basic YW5uOnB3"), seen)
        assertEquals(listOf("u1", "Ann", null, "ann@example.org"), listOf(login.id, login.firstName, login.lastName, login.email))
    }

    @Test
    fun externalIdsAreConvertedToVehicleDriverAndReseller() = runBlocking {
        val vehicle = api.convertExternalVehicleId(auth, "v9").body()!!.objects.single()
        val driver = api.convertExternalDriverId(auth, "d 9").body()!!.objects.single()
        val reseller = api.convertExternalResellerId(auth, "r9").body()!!.objects.single()
        // The calls run one after another, so `seen` is in call order.
        assertEquals(listOf("/api/vehicle/?externalId__exact=v9", "/api/driver/?externalId__exact=d 9",
            "/api/reseller/?externalId__exact=r9").map { "$it $auth" }, seen)
        assertEquals("vehicle-v9 v9", "${vehicle.id} ${vehicle.externalId}")
        assertEquals("d-d 9 d 9 Bo Li null", "${driver.id} ${driver.externalId} ${driver.name?.firstName} ${driver.name?.lastName} ${driver.email}")
        assertEquals("reseller-r9 r9", "${reseller.id} ${reseller.externalId}")
    }

    @Test
    fun anHttpErrorStatusComesBackInsideTheResponse() = runBlocking {
        status = 401
        val response = api.convertExternalVehicleId(auth, "v9")
        assertFalse(response.isSuccessful)
        assertEquals(401, response.code())
        // Retrofit leaves body() null for a non-2xx reply even though the handler wrote one, and
        // the single entry shows the request was sent once.
        assertNull(response.body())
        assertEquals(1, seen.size)
    }
}
