package com.pridatra.flutter.models.components.opencab

interface IdentityChangedHandler {

    /**
     * Called when the logged in user or its info has changed.
     * @param source The source of the login or set info payload
     * @param trigger The condition that triggered the current broadcast
     */
    suspend fun executeLoginOrInfoChanged(source: String, trigger: String, completion: (Any?) -> Unit)

    /** Called when the logged in entity was logged out. */
    fun executeLogout(completion: ((Any?) -> Unit)? = null)

    /** Restarts the user session after the logged in entity info has changed. */
    suspend fun executeRestartUserSession(trigger: String, completion: (Any?) -> Unit)
}
