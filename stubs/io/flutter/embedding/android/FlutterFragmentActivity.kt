// Stand-in for the Flutter embedding (not served): io.flutter.embedding.android.FlutterFragmentActivity.
// The engine and the Dart side are a host; messages pass as plain objects through the engine's messenger.
package io.flutter.embedding.android

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * A FragmentActivity that, once created, makes its FlutterEngine and hands it to
 * [configureFlutterEngine], where subclasses register their channels.
 */
open class FlutterFragmentActivity : FragmentActivity() {

    /**
     * The engine made in onCreate; null before that. The Dart side (a test, the session player)
     * reaches the channels through its dartExecutor.binaryMessenger.
     */
    var flutterEngine: FlutterEngine? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        configureFlutterEngine(engine)
    }

    /**
     * Called once per engine, after super.onCreate has returned.
     */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    }
}
