/*
 * Initializes MMKV key-value storage in the application's onCreate.
 */
package com.tools.fast.phoneclean.base

import android.app.Application
import com.tencent.mmkv.MMKV

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this);
    }
}
