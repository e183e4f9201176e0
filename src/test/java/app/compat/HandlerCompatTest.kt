/*
 * Checks that HandlerCompat.createAsyncHandler marks messages asynchronous to match its flag and
 * still delivers them.
 */
package app.compat

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerCompatTest {

    @Test
    fun asyncHandlerRunsAPostedMessage() {
        val ran = mutableListOf<Boolean>()
        for (async in listOf(true, false)) {
            val handler = HandlerCompat.createAsyncHandler(Looper.getMainLooper(), async)
            // The message's callback records which handler ran it.
            val message = Message.obtain(handler) { ran += async }
            handler.sendMessage(message)
            assertEquals(async, message.isAsynchronous)
        }
        // Running the looper delivers both in send order, so the list reads true then false.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), ran)
    }
}
