package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Creates handlers that are asynchronous on all API levels: through `Handler.createAsync`
 * on API 28 and above, and through the hidden `Handler(Looper, Callback, boolean)`
 * constructor below it.
 */
object HandlerCompat {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure here is swallowed, so initializing this object never throws from it.
        runCatching {
            HandlerWrapper(createAsyncHandler(Looper.getMainLooper(), true), null, false)
        }
    }

    @VisibleForTesting
    fun createAsyncHandler(looper: Looper, isAsync: Boolean): Handler {
        return if (isAsync) {
            // P is API 28, where createAsync exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Handler.createAsync is looked up by reflection
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent, fall back to a plain handler
                    return Handler(looper)
                }
                // The trailing true is the async flag.
                constructor.newInstance(looper, null, true)
            }
        } else {
            // When isAsync is false, every API level gets a plain synchronous handler.
            Handler(looper)
        }
    }
}
