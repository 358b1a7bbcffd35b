/*
 * Android service that Hilt injects. Its body is empty, so it takes all behaviour from
 * Hilt_DriveService.
 */
package com.pridatra.flutter.models.components.drive

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DriveService : Hilt_DriveService()
