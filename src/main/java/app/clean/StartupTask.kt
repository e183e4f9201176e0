package app.clean

import android.content.Context

/**
 * Made once when CleanMaster is created; the engine needs nothing more from it.
 */
class StartupTask(context: Context)
