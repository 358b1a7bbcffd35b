/*
 * Looks for an identity token that another installed app publishes through a content provider. It
 * lists installed packages with their providers and keeps those whose authority ends in
 * .org.opencabstandard.identity. It calls getLoginCredentials on each of them and returns the
 * token from the first login_credentials parcel that carries one. Failures along the way are
 * logged, and the last error text is kept. Analytics records found, identity-found or not-found
 * events; a null result means no provider yielded a token.
 */
package com.pridatra.flutter.models.components.opencab

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Bundle

import com.pridatra.flutter.Host
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.utils.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import org.opencabstandard.provider.IdentityContract
import org.opencabstandard.provider.IdentityContract.LoginCredentials

class FetchEntityInfoFromProviderImpl
@Inject
constructor(
    @ApplicationContext private val appContext: Context,
    private val host: Host,
    private val analytics: Analytics,
    private val logger: Logger,
) : FetchEntityInfoFromProvider {

    private val logTag = LogTag.util("fetch_identity")

    override fun getEntityInfoPayloadFromProviderApp(): String? {
        logger.d(logTag, "Attempting to get entity info payload from ProviderApp", isKeyPointOfInterest = true)
        val installedApps = getInstalledPackages()
        // Holds only the latest error seen. A later provider's error overwrites an earlier one,
        // and a provider that fails without an error string leaves it unchanged, so the not-found
        // event may carry null.
        var errorMsg: Map<String, String>? = null

        installedApps.forEach { info ->
            // get provider app to get entity information string
            val providers = info.providers
            if (providers.isNullOrEmpty()) return@forEach
            val identityProviders = providers.filter {
             !it.authority.isNullOrEmpty() && it.authority.endsWith(".org" +
             ".opencabstandard.identity")
            }

            // Each matching provider is tried in turn; return@suspectApp moves on to the next one.
            identityProviders.forEach suspectApp@{ suspectApp ->
                val appBundle: Bundle? = getProviderAppBundle(suspectApp)
                if(appBundle == null) return@suspectApp
                analytics.logEvent(
                    "prvdr_opencab_found", mapOf(
                        "packageName" to info.packageName, "authority" to suspectApp.authority
                    )
                )
                logger.d(logTag, "Identity contract provider app found successfully", isKeyPointOfInterest = true)
                // Setting the class loader lets the bundle unparcel the LoginCredentials type from
                // the IdentityContract library when login_credentials is read.
                appBundle.classLoader = IdentityContract::class.java.classLoader

                if (!appBundle.containsKey("login_credentials")) {
                    logger.d(
                        logTag, "providerAppBundle does not contain login-credentials", isKeyPointOfInterest = true
                    )
                    // A bundle without credentials records its error string when it has one;
                    // otherwise that provider is skipped with nothing recorded.
                    if (appBundle.containsKey("error")) {
                        appBundle.getString("error")?.let { error ->
                            logger.d(logTag, "providerAppBundle contains error $error", isKeyPointOfInterest = true)

                            errorMsg = mapOf("error" to error)
                            return@suspectApp
                        }
                    }
                    return@suspectApp
                }
                // A null here covers both a missing or unreadable parcel and credentials without a
                // token.
                val identityToken = getIdentityTokenFromAppBundle(appBundle)
                    ?: run {
                        errorMsg = mapOf("error" to "unable to serialize provider data into an" +
                            " IdentityContract")
                        return@suspectApp
                    }
                analytics.logEvent(
                    "prvdr_opencab_identity_found", null
                )
                logger.d(logTag, "Identity Contract Found with identityToken", isKeyPointOfInterest = true)
                // Returning from inside both forEach lambdas ends the whole search at the first
                // token, so later providers are not queried and no not-found event is logged.
                return identityToken
            }
        }
        analytics.logEvent(
            "prvdr_opencab_identity_not_found", errorMsg
        )

        return null
    }

    // GET_PROVIDERS fills PackageInfo.providers, which the search needs; without it providers
    // would be null and every package skipped.
    private fun getInstalledPackages(): List<PackageInfo> =
        appContext.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)

    private fun getProviderAppBundle(provider: ProviderInfo): Bundle? = run {
        logger.d(logTag, "getting provider app bundle for $provider", isKeyPointOfInterest = true)
        try {
            appContext.contentResolver.call(
                Uri.parse("content://${provider.authority}"),
                "getLoginCredentials",
                "0.2",
                null
            )
        } catch (e: Exception) {
            logger.d(logTag, "Error calling provider: $e", isKeyPointOfInterest = true)
            null
        }
    }

    private fun getIdentityTokenFromAppBundle(appBundle: Bundle): String? {
        logger.d(logTag, "Trying to get IdentityToken token from app bundle", isKeyPointOfInterest = true)
        // Android T and above use the typed getParcelable overload; older versions fall back to
        // the deprecated untyped call on the same key.
        val loginCredentials: LoginCredentials? = if (host.isAndroidTAndAbove()) {
            appBundle.getParcelable(
                "login_credentials", LoginCredentials::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            appBundle.getParcelable("login_credentials")
        }
        // Logs only whether a token exists, never the token itself.
        logger.d(logTag, "Retrieved loginCredentials, token present: ${loginCredentials?.token != null}", isKeyPointOfInterest = true)

        return loginCredentials?.token
    }
}
