package com.pridatra.flutter

import java.util.Locale

class LogTag {

    companion object {
        fun gen(name: String? = null): String {
            val suffix = if (name.isNullOrEmpty()) "" else "_${name.lowercase(Locale.ROOT)}"
            // Capped at 23 characters, the Android log tag limit. gen() gives "uma" and gen("app")
            // gives "uma_app"; longer names are cut at the end.
            return "uma$suffix".take(23)
        }

        // Core application logtag
        fun app(): String {
            return gen("app")
        }

        // logtag for various activties
        fun activity(name: String): String {
            // The name is lowercased here and again in gen, so a mixed-case name always yields a
            // lowercase tag.
            return gen("act_${name.lowercase(Locale.ROOT)}")
        }

        // logtag for broadcast receivers
        fun broadcast(name: String): String {
            return gen("bcast_${name.lowercase(Locale.ROOT)}")
        }

        // logtag for various services
        fun svc(name: String): String {
            return gen("svc_${name.lowercase(Locale.ROOT)}")
        }

        // logtag for method channel
        fun methodChannel(name: String): String {
            return gen("m_chnl_${name.lowercase(Locale.ROOT)}")
        }

        // logtag for event channel
        fun eventChannel(name: String): String {
            return gen("e_chnl_${name.lowercase(Locale.ROOT)}")
        }

        // logtag for various utility classes
        fun util(name: String): String {
            return gen("util_${name.lowercase(Locale.ROOT)}")
        }
    }
}
