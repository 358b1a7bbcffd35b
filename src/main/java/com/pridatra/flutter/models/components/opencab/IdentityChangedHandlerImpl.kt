/*
 * Turns identity events (a login or info-change broadcast, a session restart from stored data, and
 * a logout) into drive-service commands and stored identity. The login path fetches a JSON payload
 * from a provider app and validates it into a Valid, Recoverable or Invalid result. When the
 * payload differs from the saved one, it purges the old identity. It then binds to the drive
 * service, runs INITIALIZE and then START, and registers listeners that finish the flow once the
 * service reports identityReady. Identity lives in LocalStorage under "flutter." keys, and the
 * methods that write or clear them end with a refresh-ui event to Flutter. Callers get true on
 * success and false on failure or missing permissions.
 */
package com.pridatra.flutter.models.components.opencab

import android.content.Context
import com.pridatra.flutter.PridatraApp
import com.pridatra.flutter.LocalStorage
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.MainActivityObserver
import com.pridatra.flutter.R
import com.pridatra.flutter.ResultWrapper
import com.pridatra.flutter.extensions.getEntityInfoFromLocalStorage
import com.pridatra.flutter.extensions.removeSelectedVehicleForDriver
import com.pridatra.flutter.extensions.toMap
import com.pridatra.flutter.extensions.updateVehicleForCurrentDriver
import com.pridatra.flutter.helper.NotificationHelper
import com.pridatra.flutter.models.analytics.Analytics
import com.pridatra.flutter.models.channels.NativeEventObserver
import com.pridatra.flutter.models.components.drive.DriveManagerPropertyChangedObserver
import com.pridatra.flutter.models.components.drive.DrivePropertyChange
import com.pridatra.flutter.models.components.drive.DriveServiceCommand
import com.pridatra.flutter.models.components.drive.DriveServiceManager
import com.pridatra.flutter.models.components.drive.ExceptionListener
import com.pridatra.flutter.models.components.drive.ExceptionObserver
import com.pridatra.flutter.models.components.drive.PropertyChangeListener
import com.pridatra.flutter.models.components.permissions.PermissionHandlerFactory
import com.pridatra.flutter.models.datamodels.DriverVehicleReseller
import com.pridatra.flutter.persistence.AppWorker
import com.pridatra.flutter.utils.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Unless one is injected, errorNotificationHandler comes from
 * ErrorNotificationHandler.getInstance, built from the same logger, notification helper, drive
 * service manager and storage passed to this class.
 */
class IdentityChangedHandlerImpl @Inject constructor(
    @ApplicationContext internal val appContext: Context,
    private val analytics: Analytics,
    private val localStorage: LocalStorage,
    private val driveServiceManager: DriveServiceManager,
    private val mainActivityObserver: MainActivityObserver,
    private val nativeEventObserver: NativeEventObserver,
    private val notificationHelper: NotificationHelper,
    private val fetchEntityInfoFromProvider: FetchEntityInfoFromProvider,
    private val validationHandler: ValidationHandler,
    private val propertyChangeObserver: DriveManagerPropertyChangedObserver,
    private val driveManagerGetDataCallback: DriveManagerGetDataCallback,
    private val exceptionObserver: ExceptionObserver,
    internal val logger: Logger,
    private val permissionHandlerFactory: PermissionHandlerFactory,
    internal val errorNotificationHandler: ErrorNotificationHandler = ErrorNotificationHandler.getInstance(
        logger,
        notificationHelper,
        driveServiceManager,
        localStorage
    ),
) : IdentityChangedHandler {

    /**
     * Tag passed to every logger call here, and appended to by storeEntityInfo.
     */
    internal val logTag = LogTag.broadcast("idntity_handlr")

    /**
     * Clears local identity before sending STOP to the drive service. The completion, if given,
     * always gets true, because STOP is sent without a result wrapper and nothing waits for it.
     */
    override fun executeLogout(
        completion: ((Any?) -> Unit)?
    ) {

        logout()

        driveServiceManager.sendCommandToDriveService(DriveServiceCommand.STOP)
        completion?.let { it(true) }
    }

    /**
     * Clears notifications, logs the logout and resets the analytics identity, then removes the
     * stored identity keys. It does not stop the drive service; callers that need that send STOP
     * themselves.
     */
    private fun logout() {
        notificationHelper.clearNotifications()
        logLogoutEvent()
        clearCurrentEntityInfoFromLocalStorage()
    }

    /**
     * Compares parsed maps rather than raw strings, so a payload that differs only in key order or
     * whitespace is not new. For example, {"a":1,"b":2} against a stored {"b":2,"a":1} gives equal
     * maps and returns false. Nothing is written here; saveNewOpenCabUserInfo stores the payload.
     */
    fun isNewBroadcast(entityInfo: String?): Boolean {
        val oldBroadcast = Gson().fromJson(localStorage.getString("flutter.broadcast_payload", ""), MutableMap::class.java)
        val newBroadcast = Gson().fromJson(entityInfo, MutableMap::class.java)
        if (oldBroadcast == newBroadcast) {
            logger.d(logTag, "Same payload received", true)
            return false
        }
        logger.d(logTag, "New payload received", true)
        return true
    }

    /**
     * The completion is called from inside the drive callbacks, so it can arrive after this
     * function returns. Valid entities that already have driver data are stored at once.
     * Recoverable entities are stored only after getData delivers driver and vehicle ids. Invalid
     * entities cause a logout.
     */
    override suspend fun executeLoginOrInfoChanged(source: String, trigger: String, completion: (Any?) -> Unit) {
        // May be null. The validator decides what a missing payload means.
        val entityInfo = getEntityInfoPayloadFromProviderApp()

        try {
            when (val result = validateMinimumViableEntity(entityInfo, source, trigger)) {
                is ValidEntity -> {

                    // Inside this block `this` is the validated entity map, used for init, start,
                    // storage and analytics.
                    with(result.entityMap) {

                        // We check for new payload to trigger logout and delete data before doing login
                        if (isNewBroadcast(entityInfo)) {
                            // The purge runs before the save. As a result, the new payload and the
                            // partner-user flag survive, while the old credential, driver and
                            // vehicle keys are gone.
                            logout()
                            saveNewOpenCabUserInfo(entityInfo)
                        }

                        // Runs before initDrive. It logs and swallows its own errors, so a
                        // malformed map cannot abort the login here.
                        updateCrashlyticsUserProperties(this)

                        // A missing or non-String serverUrl throws here, synchronously, and the
                        // outer catch reports false.
                        initDrive(this["serverUrl"] as String, "config_partner") { initialised ->
                            if (initialised) {
                                // Storing happens before the foreground and permission checks, so
                                // the new identity is saved even when the drive is not started in
                                // this call.
                                storeEntityInfo(this)

                                // With the activity in the foreground, the drive is left unstarted
                                // and the caller gets true.
                                if (isActivityInForeground()) {
                                    logger.d(logTag, "Activity is in foreground, so did not startDrive", true)
                                    completion(true)
                                } else if (!permissionsGranted()) {
                                    logger.d(logTag, "Permissions have not been granted, will show notification asking for permissions", true)
                                    // The activity is known to be in the background here, so the
                                    // warning notification is posted and completion gets false.
                                    notifyActionRecoverable(completion)
                                } else {
                                    // Permissions granted and activity not in foreground
                                    startDrive(this) { success ->
                                        if (success) {
                                            try {
                                                // Reads the driver entity written by storeEntityInfo
                                                // above. A failure is only logged, so listeners are
                                                // still set.
                                                recordLoginEvent(this)
                                            } catch (e: Exception) {
                                                logger.e(logTag, e.message.toString(), true)
                                            }
                                            // Completion is deferred to the identityReady property
                                            // change, which then calls
                                            // notifyThatPridatraIsRunning.
                                            setListeners(result, completion)
                                        } else {
                                            errorNotificationHandler.notifyActionUnrecoverable(
                                                InvalidEntityError.START_DRIVE_FAILED, appContext, completion
                                            )
                                        }
                                    }
                                }

                            } else {
                                errorNotificationHandler.notifyActionUnrecoverable(
                                    InvalidEntityError.INIT_DRIVE_FAILED, appContext, completion
                                )
                            }
                        }
                    }
                }

                is RecoverableEntity -> {

                    // If this is a new broadcast, we need to purge the old info, and then save new user info
                    if (isNewBroadcast(entityInfo)) {
                        // Same purge-then-save as the valid branch, but done before the map is
                        // used. The map is not stored yet; storage waits for getData.
                        logout()
                        saveNewOpenCabUserInfo(entityInfo)
                    }

                    with(result.entityMap) {

                        updateCrashlyticsUserProperties(this)

                        initDrive(this["serverUrl"] as String, "config_partner") { initialised ->
                            if (initialised) {
                                // Unlike the valid branch, this starts the drive without checking
                                // foreground or permissions. Permissions are checked later in the
                                // getData listener.
                                startDrive(this) { success ->
                                    if (success) {
                                        setListeners(result, completion)
                                    } else {
                                        errorNotificationHandler.notifyActionUnrecoverable(
                                            InvalidEntityError.START_DRIVE_FAILED, appContext, completion
                                        )
                                    }
                                }
                            } else {
                                errorNotificationHandler.notifyActionUnrecoverable(
                                    InvalidEntityError.INIT_DRIVE_FAILED, appContext, completion
                                )
                            }
                        }
                    }
                }

                is InvalidEntity -> {

                    // Clears identity and stops the drive service. The unrecoverable-error handler
                    // then receives the completion, so the caller's answer comes from there.
                    executeLogout()

                    errorNotificationHandler.notifyActionUnrecoverable(result.error, appContext, completion)

                }
            }
        } catch (e: Exception) {
            // Covers only exceptions thrown synchronously in this call, such as the serverUrl cast
            // or validation. Errors inside later callbacks do not reach it.
            logger.e(logTag, "executeLoginOrInfoChanged caught exception ${e.message}", true)
            completion(false)
        }

    }

    /**
     * A null or empty payload is ignored. The flag set here is what executeRestartUserSession
     * reads to pick the server URL and config path.
     */
    private fun saveNewOpenCabUserInfo(entityInfo: String?) {
        if (entityInfo.isNullOrEmpty()) return
        localStorage.setString("flutter.broadcast_payload", entityInfo)
        localStorage.setBool("flutter.is_opencab_user", true)
        triggerRefresh()
    }

    /**
     * Rebuilds a session from storage only. Both the stored credential and the stored entity info
     * are required; if either is missing, the background worker is cancelled and completion gets
     * false.
     */
    override suspend fun executeRestartUserSession(trigger: String, completion: (Any?) -> Unit) {

        val credentialMap = localStorage.getString("flutter.credential", null)

        if (credentialMap == null) {
            logger.d(logTag, "Unable to fetch credentials from localStorage, cancelling worker", true)
            AppWorker.cancelWorker(appContext)
            completion(false)
            return
        }

        val entityInfo = localStorage.getEntityInfoFromLocalStorage()

        // Removing "credential" keeps the token out of the log.
        logger.d(logTag, "Starting executeRestartUserSession with entity from storage: ${entityInfo?.minus("credential")}", true)

        if (entityInfo == null) {
            logger.d(logTag, "Unable to fetch entity info from localStorage, cancelling worker", true)
            AppWorker.cancelWorker(appContext)
            completion(false)
            return
        }

        updateCrashlyticsUserProperties(entityInfo)

        // Replaces any stored login entry, so the START arguments carry this call's trigger and
        // the last stored login source.
        entityInfo["login"] = mapOf(
            "trigger" to trigger,
            "source" to localStorage.getString("flutter.user_login_source", null)
        )

        val serverUrl: String
        val configPath: String

        // If OpenCab user, use the server url from the stored entity info
        if (localStorage.getBool("flutter.is_opencab_user", false)) {
            serverUrl = entityInfo["serverUrl"] as String
            configPath = "config_partner"
        } else {
            serverUrl = "https://api.example"
            configPath = "config_dm"
        }

        initDrive(serverUrl, configPath) { success ->
            if (success) {

                // There is no foreground check on this path. Permissions are checked after
                // INITIALIZE but before START, and return@initDrive leaves only the callback.
                if (!permissionsGranted()){
                    logger.d(logTag, "Permissions have not been granted, will show notification asking for permissions", true)
                    notifyActionRecoverable(completion)
                    return@initDrive
                }

                startDrive(entityInfo) { started ->
                    if (started) {
                        try {
                            recordLoginEvent(entityInfo)
                        } catch (e: Exception) {
                            logger.e(logTag, e.message.toString(), true)
                        }
                        // With result null, the identityReady handler treats the session as
                        // non-recoverable, so completion comes from notifyThatPridatraIsRunning.
                        setListeners(completion = completion)
                    } else {
                        errorNotificationHandler.notifyActionUnrecoverable(InvalidEntityError.START_DRIVE_FAILED, appContext, completion)
                    }
                }

            } else {
                errorNotificationHandler.notifyActionUnrecoverable(InvalidEntityError.INIT_DRIVE_FAILED, appContext, completion)
            }
        }
    }



    /**
     * Registers the property and exception listeners. The completion is invoked from their
     * callbacks, possibly long after this returns. A null result is handled like a valid entity.
     */
    internal fun setListeners(result: EntityValidationResult? = null, completion: (Any?) -> Unit) {
        // Delegates connectivity handling to the error notification handler.
        errorNotificationHandler.setInternetListener(appContext)

        logger.d(logTag, "Listening to property observer: $result", true)
        propertyChangeObserver.setListener(object : PropertyChangeListener {
            override fun onPropertyChange(drivePropertyChange: DrivePropertyChange) {
                // Set flag to ignore wakeup broadcast
                if (drivePropertyChange.name == "started") {
                    // toBoolean is true only for "true" (case-insensitive); any other value clears
                    // the ignore flag.
                    PridatraApp.setIgnoreWakeUpBroadcast(drivePropertyChange.newValue.toBoolean(), logger, logTag)
                }
                // Only the exact string "true" counts. Other values of identityReady are ignored.
                if (drivePropertyChange.name == "identityReady" && drivePropertyChange.newValue == "true") {
                    logger.d(
                        logTag,
                        "Drive Manager started successfully with EntityInfo: $result", true
                    )
                    // Initiate getData call as it is only available after identityReady is received
                    if (result is RecoverableEntity) {
                        // The data is delivered to the listener set in setListenerForDataFromDriveSdk
                        driveServiceManager.sendCommandToDriveService(DriveServiceCommand.GET_DATA)
                        // For a recoverable entity, driver and vehicle ids are known only after
                        // getData. The data listener therefore stores the entity and answers the
                        // caller.
                        setListenerForDataFromDriveSdk(result, completion)
                    }
                    // Starts the foreground service, then sends RUN_IN_FOREGROUND_MODE through
                    // notifyThatPridatraIsRunning.
                    driveServiceManager.startForegroundService(appContext)
                    // A RecoverableEntity is answered by the getData listener instead
                    notifyThatPridatraIsRunning { if (result !is RecoverableEntity) completion(it) }
                }
            }
        })

        // Every exception is logged, but only exType "identFail" causes a logout and an
        // INVALID_CRED error with the caller's completion.
        exceptionObserver.setListener(object : ExceptionListener {
            override fun onException(exceptionInfo: HashMap<String, String?>) {
                logger.e(logTag, "propertyChangedObserver received error: $exceptionInfo", true)
                if (exceptionInfo["exType"] == "identFail") {
                    executeLogout()
                    errorNotificationHandler.notifyActionUnrecoverable(InvalidEntityError.INVALID_CRED, appContext, completion)
                }
            }
        })
    }

    /**
     * Mutates the recoverable entity's own map. The driver and vehicle entries are replaced by
     * maps holding only the returned ids, so any externalId is lost. Example: driverId "42"
     * becomes driver {"id":"42"}, stored as {"id":"42","externalId":""}.
     */
    private fun setListenerForDataFromDriveSdk(result: RecoverableEntity, completion: (Any) -> Unit) {
        driveManagerGetDataCallback.setListener(object : DriveSdkDataListener {
            override fun onDataReceive(driverVehicleReseller: DriverVehicleReseller) {
                logger.d(logTag, "Drive Manager getData returned: $driverVehicleReseller", true)
                with(result.entityMap) {
                    put("driver", mutableMapOf("id" to driverVehicleReseller.driverId))
                    put("vehicle", mutableMapOf("id" to driverVehicleReseller.vehicleId))
                    // The map now has the driver entry that storeEntityInfo and recordLoginEvent
                    // require.
                    storeEntityInfo(this)
                    try {
                        recordLoginEvent(this)
                    } catch (e: Exception) {
                        logger.e(logTag, e.message.toString(), true)
                    }
                    // Here the drive is already running, so it is stopped before the permission
                    // notification. The caller gets false; otherwise it gets true.
                    if (!permissionsGranted()) {
                        // Stop the drive service before asking for permissions
                        driveServiceManager.sendCommandToDriveService(DriveServiceCommand.STOP)
                        notifyActionRecoverable(completion)
                    } else {
                        completion(true)
                    }
                }
            }
        })
    }

    /**
     * Fetch entityInfo from the provider app
     * */
    private fun getEntityInfoPayloadFromProviderApp(): String? {
        // Returns the raw JSON string, or null, as the provider gave it.
        return fetchEntityInfoFromProvider.getEntityInfoPayloadFromProviderApp()
    }

    private fun permissionsGranted(): Boolean {
        // A fresh permission handler is created on every check, so each call reflects current
        // grants and settings.
        return permissionHandlerFactory.create().areMandatoryDrivePermissionsAndSettingsGranted()
    }

    /**
     * Validate the entity to be minimum viable for driveManager.
     * */
    private fun validateMinimumViableEntity(entityInfoJson: String?, source: String, trigger: String): EntityValidationResult {
        // Passes the logger along, so validation logs under its own calls.
        return validationHandler.validate(entityInfoJson, source, trigger, logger)
    }

    /**
     * Initiate DriveManager SDK
     * */
    fun initDrive(serverUrl: String, configPath: String, completion: (Boolean) -> Unit) {
        // Binding comes first. A failed bind reports false without sending INITIALIZE.
        logger.d(logTag, "initDrive started", true)
        driveServiceManager.bindToContext(appContext) { bound ->
            if (!bound) {
                logger.e(logTag, "$appContext cannot bind to DriveService, DriveManager did not initiate", true)
                completion(false)
                return@bindToContext
            }

            // INITIALIZE takes the server URL as baseURL and the config path as configFilePath. A
            // success reports the returned Boolean, and any error reports false.
            driveServiceManager.sendCommandToDriveService(
                DriveServiceCommand.INITIALIZE,
                result = ResultWrapper(
                    onSuccess = { result -> completion(result as Boolean) },
                    onError = { _, _, _ -> completion(false) }),
                args = mapOf(
                    "baseURL" to serverUrl,
                    "configFilePath" to configPath
                )
            )
        }
    }

    /**
     * Start DriveManager
     * */
    fun startDrive(entityInfo: Map<String, Any>, completion: (Boolean) -> Unit) {
        // The log omits the credential, but START below receives the whole map, credential
        // included.
        logger.d(logTag, "startDrive started with entity ${entityInfo - "credential"}", true)

        driveServiceManager.bindToContext(appContext) { bound ->
            if (!bound) {
                logger.e(logTag, "$appContext cannot bind to DriveService", true)
                completion(false)
                return@bindToContext
            }
            // The entity map is passed unchanged as START arguments. The service's Boolean result,
            // or false on error, goes to the caller.
            driveServiceManager.sendCommandToDriveService(
                DriveServiceCommand.START,
                result = ResultWrapper(
                    onSuccess = { result -> completion(result as Boolean) },
                    onError = { _, _, _ -> completion(false) }),
                args = entityInfo
            )
        }
    }

    /**
     * Posts the user-warning notification, which opens the main activity, only when the activity
     * is not in the foreground. The callback always gets false either way.
     */
    private fun notifyActionRecoverable(result: (Any) -> Unit) {
        if (!isActivityInForeground()) {
            notificationHelper.notify(
                NotificationHelper.NOTIFICATION_ID_USER_WARNING, notificationHelper.getNotification(
                    appContext.getString(R.string.action_required_notification_title),
                    appContext.getString(R.string.action_required_notification_text),
                    errorNotificationHandler.pendingMainActivityIntent(appContext),
                    "Pridatra"
                )
            )
        }
        result(false)
    }

    /**
     * Asks the drive service to run in foreground mode. Bind failure or a command error report
     * false.
     */
    private fun notifyThatPridatraIsRunning(completion: (Boolean) -> Unit) {
        driveServiceManager.bindToContext(appContext) { bound ->
            if (!bound) {
                logger.e(logTag, "$appContext cannot bind to DriveService", true)

                completion(false)
                return@bindToContext
            }

            driveServiceManager.sendCommandToDriveService(
                DriveServiceCommand.RUN_IN_FOREGROUND_MODE,
                result = ResultWrapper(
                    onSuccess = { result -> completion(result as Boolean) },
                    onError = { _, _, _ -> completion(false) }),
                args = null
            )
        }
    }

    /**
     * Requires login.source, login.trigger, credential.id, credential.token and a driver map. A
     * missing value throws through the !! or the cast, and nothing is written in that case. The
     * vehicle map is optional.
     */
    private fun storeEntityInfo(args: Map<String, Any>) {
        logger.d("${logTag}Will store entity info", args - "credential", true)
        val loginSource = (args["login"] as Map<*, *>)["source"]!!
        val loginTrigger = (args["login"] as Map<*, *>)["trigger"]!!
        val loginInfo = mapOf(
            "source" to loginSource,
            "trigger" to loginTrigger
        )
        val credentialId = (args["credential"] as Map<*, *>)["id"]!!
        val credentialToken = (args["credential"] as Map<*, *>)["token"]!!
        val credentials = mapOf(
            "id" to credentialId,
            "token" to credentialToken
        )
        // The cast throws when the driver entry is absent.
        val driver = args["driver"] as Map<*, *>
        // Absent values become "". Example: {"id":"7"} becomes {"id":"7","externalId":""}.
        val driverInfo = mapOf(
            "id" to (driver["id"] ?: ""),
            "externalId" to (driver["externalId"] ?: "")
        )
        // A vehicle entry updates the driver's selected vehicle. Without one, the stored selection
        // for this driver id is removed instead.
        val vehicleInfo = if (args.containsKey("vehicle")) {
            val vehicle = args["vehicle"] as Map<*, *>
            mapOf(
                "id" to (vehicle["id"] ?: ""),
                "externalId" to (vehicle["externalId"] ?: "")
            )
        } else null

        // The source must be a String, or this cast throws before any key is written.
        localStorage.setString("flutter.user_login_source", loginInfo["source"] as String)
        localStorage.setString("flutter.drive_server_url", args["serverUrl"] as String)
        // Stored as a JSON object with id and token. executeRestartUserSession treats the absence
        // of this key as "no session".
        localStorage.setString("flutter.credential", GsonBuilder().create().toJson(credentials))
        localStorage.setString("flutter.driver_entity", GsonBuilder().create().toJson(driverInfo))
        if (vehicleInfo != null) {
            try {
                // A malformed vehicle map is logged and skipped, so the refresh below still runs.
                localStorage.updateVehicleForCurrentDriver(vehicleInfo)
            } catch (e: Exception) {
                localStorage.logger.d(
                    localStorage.logTag,
                    "Vehicle payload in incorrect format",
                    true
                )
            }
        } else {
            localStorage.removeSelectedVehicleForDriver(driverInfo["id"].toString())
        }

        // Runs after all writes, so Flutter receives the new values in one event.
        triggerRefresh()
    }

    /**
     * Also removes the stored payload and the partner flag, so the next broadcast has no stored
     * payload to compare against.
     */
    private fun clearCurrentEntityInfoFromLocalStorage() {
        logger.d(logTag, "Clearing entityInfo from LocalStorage", true)
        localStorage.remove("flutter.credential")
        localStorage.remove("flutter.driver_entity")
        localStorage.remove("flutter.reseller_entity")
        localStorage.remove("flutter.can_manage_account")
        localStorage.remove("flutter.multiple_vehicles_on_account")
        localStorage.remove("flutter.selected_truck_image_url")
        localStorage.remove("flutter.recent_vehicle_id")
        localStorage.remove("flutter.is_opencab_user")
        localStorage.remove("flutter.broadcast_payload")
        triggerRefresh()
    }

    /**
     * Takes the driver id from stored driver_entity rather than from args, so storeEntityInfo must
     * run first. It throws when that key is missing. The id must be a String.
     */
    internal fun recordLoginEvent(args: Map<String, Any>) {
        val driver = Gson().toMap(
            localStorage.getString(
                "flutter.driver_entity", null
            )
        ) ?: throw Exception("Driver Entity is null, thus preventing setting login identification")

        analytics.logIdentification(driver["id"] as String)
        updateAnalyticsUserProperties(args)
    }

    /**
     * The logout event is logged before resetIdentity.
     */
    private fun logLogoutEvent() {
        analytics.logEvent("native_app_logout")
        analytics.resetIdentity()
    }

    private fun updateAnalyticsUserProperties(args: Map<String, Any>) {
        val propertiesValues = buildAnalyticsPropertiesFromEntity(args)

        analytics.updateUserProperties(propertiesValues)
    }

    /**
     * The builder throws when credential.id is missing or not a String. That failure is logged and
     * swallowed here.
     */
    private fun updateCrashlyticsUserProperties(args: Map<String, Any>) {
        try {
            val propertiesValues = buildAnalyticsPropertiesFromEntity(args)
            // credential_id is dropped from the log only; the properties sent keep it.
            logger.d(logTag, "Updating Crashlytics user properties: ${propertiesValues - "credential_id"}", true)
            analytics.updateUserCrashlyticsProperties(propertiesValues)
        } catch (e: Exception) {
            logger.e(logTag, "Error updating Crashlytics user properties: ${e.message}", true)
        }
    }

    /**
     * Sends the current local storage values to the Flutter side so it refreshes its UI
     * */
    private fun triggerRefresh() {
        // Sends a snapshot of the keys read by localStorageSyncPayload. It does not report which
        // keys changed.
        nativeEventObserver.didTrigger(localStorageSyncPayload())
    }

    /**
     * Missing strings are sent as null and a missing partner flag as false. recent_vehicle_id and
     * reseller_entity are included even though nothing here writes them.
     */
    private fun localStorageSyncPayload(): HashMap<String, Any?> {
        return hashMapOf(
            "eventType" to "refresh-ui",
            "args" to hashMapOf<String, Any?>(
                "drive_server_url" to localStorage.getString("flutter.drive_server_url", null),
                "user_login_source" to localStorage.getString("flutter.user_login_source", null),
                "credential" to localStorage.getString("flutter.credential", null),
                "driver_entity" to localStorage.getString("flutter.driver_entity", null),
                "is_opencab_user" to localStorage.getBool("flutter.is_opencab_user", false),
                "recent_vehicle_id" to localStorage.getString("flutter.recent_vehicle_id", null),
                "reseller_entity" to localStorage.getString("flutter.reseller_entity", null)
            )
        )
    }

    @Suppress("unused")
    private fun isActivityAtLeastRunning(): Boolean {
        // Logs the lifecycle check before returning it.
        val atLeastRunning = mainActivityObserver.isAtLeastRunning()
        logger.d(logTag, "isActivityAtLeastRunning: $atLeastRunning", true)
        return atLeastRunning
    }

    private fun isActivityInForeground(): Boolean {
        // Decides whether the login path starts the drive and whether the warning notification is
        // shown.
        return mainActivityObserver.isInForeground()
    }

    /**
     * credential.id is required as a String. An absent driver, vehicle or reseller map yields ""
     * entries, while a present map with null fields omits those keys. Example:
     * {"credential":{"id":"c1"},"driver":{"id":"d1"}} gives credential_id c1, driver_id d1,
     * vehicle_id "", external_vehicle_id "" and reseller_id "", with no external_driver_id.
     */
    private fun buildAnalyticsPropertiesFromEntity(args: Map<String, Any>): Map<String, String> {
        val propertiesValues = mutableMapOf<String, String>(
            "credential_id" to (args["credential"] as Map<*, *>)["id"] as String
        )

        when {
            args.containsKey("driver") -> {
                val driverData = args["driver"] as Map<*, *>
                if (driverData.containsKey("id") && driverData["id"] != null) {
                    propertiesValues["driver_id"] = driverData["id"] as String
                }
                if (driverData.containsKey("externalId") && driverData["externalId"] != null) {
                    propertiesValues["external_driver_id"] = driverData["externalId"] as String
                }
            }
            else -> {
                propertiesValues["driver_id"] = ""
                propertiesValues["external_driver_id"] = ""
            }
        }

        when {
            args.containsKey("vehicle") -> {
                val vehicleData = args["vehicle"] as Map<*, *>
                if (vehicleData.containsKey("id") && vehicleData["id"] != null) {
                    propertiesValues["vehicle_id"] = vehicleData["id"] as String
                }
                if (vehicleData.containsKey("externalId") && vehicleData["externalId"] != null) {
                    propertiesValues["external_vehicle_id"] = vehicleData["externalId"] as String
                }
            }
            else -> {
                propertiesValues["vehicle_id"] = ""
                propertiesValues["external_vehicle_id"] = ""
            }
        }

        when {
            // The reseller's externalId, not an id field, fills reseller_id.
            args.containsKey("reseller") -> {
                val resellerData = args["reseller"] as Map<*, *>
                if (resellerData.containsKey("externalId") && resellerData["externalId"] != null) {
                    propertiesValues["reseller_id"] = resellerData["externalId"] as String
                }
            }
            else -> {
                propertiesValues["reseller_id"] = ""
            }
        }

        // Returns a mutable map, typed read-only to callers.
        return propertiesValues
    }
}
