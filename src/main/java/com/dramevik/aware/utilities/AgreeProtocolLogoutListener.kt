/*
 * Click handler that reports "logout" through the callback without dismissing any dialog itself.
 */
package com.dramevik.aware.utilities

import android.view.View
import me.add1.iris.Callback

class AgreeProtocolLogoutListener(private val callback: Callback<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.callback("logout")
    }
}
