// Stand-in for the Flutter embedding (not served): io.flutter.embedding.engine.FlutterEngine.
// No Dart VM runs; the engine only carries the messenger the channels are registered on.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * One engine per activity; its [dartExecutor] holds the messenger shared by every channel.
 */
class FlutterEngine(context: Context) {
    val dartExecutor: DartExecutor = DartExecutor()
}
