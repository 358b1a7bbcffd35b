// Stand-in for the Flutter embedding (not served): io.flutter.embedding.engine.dart.DartExecutor.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

/**
 * Gives access to the engine's [binaryMessenger].
 */
class DartExecutor {
    val binaryMessenger: BinaryMessenger = BinaryMessenger()
}
