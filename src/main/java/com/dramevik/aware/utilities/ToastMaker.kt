package com.dramevik.aware.utilities

import android.widget.Toast

import com.dramevik.aware.AppContext

/**
 * Short toasts on the application context, for code that has no page at hand.
 */
object ToastMaker {
    fun showToast(text: String) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show()
    }
}
