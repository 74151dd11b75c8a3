package com.dramevik.aware

import android.app.Application

/**
 * The Application of the app; AppContext.get() (AppContext.Companion.get() from Java) returns it.
 */
class AppContext : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: AppContext

        fun get(): AppContext = instance
    }
}
