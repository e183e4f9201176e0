package app.clean

import android.content.Context

/**
 * Held by CleanMaster beside the ProcessKiller; nothing reads anything from it.
 */
class CacheScanner(context: Context)
