/*
 * Starts DriveService and tracks which contexts are bound to it. A bind waits in
 * pendingConnections until the connected callback moves it to activeConnections, and commands go
 * through the binder of the most recently connected context. Unbinding a connected context drops
 * it and stops the service once none remain, while unbinding a pending one cancels the bind and
 * reports false.
 */
package com.pridatra.flutter.models.components.drive

import android.content.Context
import android.content.ServiceConnection
import android.os.Build

import com.pridatra.flutter.PridatraApp
import com.pridatra.flutter.LogTag
import com.pridatra.flutter.ResultWrapper
import com.pridatra.flutter.utils.Logger

import java.util.NoSuchElementException

import javax.inject.Inject

/**
 * Central place for binding contexts to DriveService.
 *
 * Tracks one connection per bound context and stops the DriveService once the last tracked connection is removed.
 */
open class DriveServiceManagerImpl @Inject constructor(
    private val driveServiceIntentFactory: DriveServiceIntentFactory,
    private val driveServiceConnectionFactory: DriveServiceConnectionFactory,
    private val logger: Logger
) : DriveServiceManager {
    private val tag = LogTag.svc("mgr")

    /**
     * Keeps insertion order, since mutableMapOf gives a LinkedHashMap, so the last value belongs
     * to the most recently connected context.
     */
    private val activeConnections: MutableMap<Context, DriveServiceConnection> = mutableMapOf()

    /** Binds still waiting for onServiceConnected, so an unbind can cancel them. */
    private val pendingConnections: MutableMap<Context, ServiceConnection> = mutableMapOf()

    override fun startService(context: Context) {
        PridatraApp.setIgnoreWakeUpBroadcast(true, logger, tag);

        context.startService(driveServiceIntentFactory.create(context))
    }

    override fun startForegroundService(context: Context) {
        PridatraApp.setIgnoreWakeUpBroadcast(true, logger, tag);

        // startForegroundService exists only from API 26 (O), so older devices fall back to a
        // plain startService with the same intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(driveServiceIntentFactory.create(context))
        } else {
            context.startService(driveServiceIntentFactory.create(context))
        }
    }

    private fun getAnActiveConnection(): DriveServiceConnection? {
        // last() throws NoSuchElementException on an empty map, and returning null here makes
        // callers skip sending.
        return try {
            activeConnections.values.last()
        } catch (e: NoSuchElementException) {
            null
        }
    }

    override fun bindToContext(context: Context, result: ((Boolean) -> Unit)?) {
        // Only connected contexts are found here, because a context whose bind is still pending is
        // not in this map.
        if (activeConnections.keys.contains(context)) {
            val hasConnected = true
            result?.invoke(hasConnected)

            logger.d(tag, "$context is already bound. Ignoring bind request.", true)
            return
        }

        logger.d(tag, "$context will attempt to bind to DriveService")
        // The connection goes into pendingConnections before bindService is called, so an early
        // unbind can cancel it. On connect it moves to activeConnections and the caller gets true.
        // A disconnect is only logged, so the context stays tracked until unbindFromContext.
        val didBind = context.bindService(
            driveServiceIntentFactory.create(context),
            driveServiceConnectionFactory.create(
                onConnectedCallback = {
                    pendingConnections.remove(context)
                    activeConnections[context] = it as DriveServiceConnection
                    logger.d(tag, "$context connected to DriveService")
                    val hasConnected = true
                    result?.invoke(hasConnected)

                },
                onDisconnectedCallback = {
                    logger.d(tag, "$context disconnected from DriveService")
                }
            ).also { pendingConnections[context] = it },
            Context.BIND_AUTO_CREATE
        )
        // didBind is only logged, and result is answered from the connected callback rather than
        // from this return value.
        logger.d(tag, "$context did attempt to bind to DriveService | result: $didBind", true)
    }

    override fun sendCommandToDriveService(
        command: DriveServiceCommand,
        result: ResultWrapper?,
        args: Map<String, Any>?
    ) {
        // With no connection or a null binder nothing runs, and result is never answered.
        val connection = getAnActiveConnection()
        connection?.let {
            it.serviceBinder?.runAction(
                command,
                args,
                onSuccess = { data: Any -> result?.success(data) },
                onFail = { error: Error ->
                    logger.d("$tag Error upon send command with name: "+command.name+" to drive service: ", error.message.toString(),true);
                    result?.error("ERROR", command.name, error.message);
                },
            )
        }
    }

    override fun unbindFromContext(context: Context, result: ((Boolean) -> Unit)?) {
        // If the context did not connect, activeConnections won't contain it: a pending bind is
        // cancelled, and false is reported
        activeConnections[context]?.let {
            // The removed connection still holds its binder, which removeConnectionForContext may
            // use to stop the service.
            context.unbindService(it)
            removeConnectionForContext(context)

            val didUnbind = true
            result?.invoke(didUnbind)

            logger.d(tag, "$context unbound from DriveService", true)
        } ?: run {
            // A context that was never bound has no pending entry either, so it just gets false.
            pendingConnections.remove(context)?.let { context.unbindService(it) }
            result?.invoke(false)
        }
    }

    /**
     * Stops the service only when this removal empties the map. For example, with A and B bound,
     * unbinding A keeps the service running, and then unbinding B calls stopService on B's binder.
     * An untracked context gives a null connection, so nothing is stopped.
     */
    private fun removeConnectionForContext(context: Context) {
        val connection = activeConnections.remove(context)

        if (activeConnections.isEmpty()) {
            connection?.let { activeConnection ->
                activeConnection.serviceBinder?.let { binder ->
                    logger.d(tag, "No active connections exist. Stopping DriveService.", true)
                    binder.stopService()
                }
            }
        }

        logger.d(tag, "$context's connection to DriveService is no longer tracked.", true)
    }
}
