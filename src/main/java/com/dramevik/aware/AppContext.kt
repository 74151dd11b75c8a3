package com.dramevik.aware

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate

/**
 * The Application of the app; AppContext.get() (AppContext.Companion.get() from Java) returns it.
 */
class AppContext : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startWorkManager()
        startFresco()
    }

    /** WorkManager's own start-up provider sits in a library manifest, which this build does not merge. */
    private fun startWorkManager() {
        val configuration = Configuration.Builder().build()
        if (WorkManager.isInitialized()) {
            // Started by an earlier Application of this process, which only a test host makes.
            WorkManagerImpl.setDelegate(WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        } else {
            WorkManager.initialize(this, configuration)
        }
    }

    /** Fresco without native code: Java memory and transcoding, and no native library loaded at start. */
    private fun startFresco() {
        if (!NativeLoader.isInitialized()) {
            NativeLoader.init(SystemDelegate())
        }
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false)
    }

    companion object {
        private lateinit var instance: AppContext

        fun get(): AppContext = instance
    }
}
