// Stand-in for the MoEngage SDK (not served): com.moengage.core.model.SdkState, with the state the app uses.
package com.moengage.core.model

enum class SdkState {
    ENABLED
}
