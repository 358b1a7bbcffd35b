/*
 * Activity that Hilt injects through its generated Hilt_MainActivity base class.
 */
package com.pridatra.flutter

import dagger.hilt.android.AndroidEntryPoint
import io.flutter.embedding.android.FlutterFragmentActivity

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity()
