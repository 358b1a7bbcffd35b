// Stand-in for the MoEngage SDK (not served): com.moengage.core.DataCenter, with the data centre the app uses.
package com.moengage.core

enum class DataCenter {
    DATA_CENTER_2
}
