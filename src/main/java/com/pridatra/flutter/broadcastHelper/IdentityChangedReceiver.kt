/*
 * Declares an empty-bodied Hilt entry-point receiver, so all of its behaviour comes from the
 * generated Hilt_IdentityChangedReceiver base.
 */
package com.pridatra.flutter.broadcastHelper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IdentityChangedReceiver : Hilt_IdentityChangedReceiver()
