/*
 * Hilt entry point class whose behavior comes entirely from its base class.
 */
package com.pridatra.flutter.models.components.opencab

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenCabBroadcastProcessingJob: Hilt_OpenCabBroadcastProcessingJob() {}
