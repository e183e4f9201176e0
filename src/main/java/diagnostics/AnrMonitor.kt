/*
 * Detects when this app's own process is reported as not responding and records the main thread's
 * stack. AnrCheckTask gets the ActivityManager from the SDK application context and passes it to
 * checkAnrState. checkAnrState scans processes in error state and turns the main thread's frames
 * into a JSON array string. It saves that string through InstrumentData only when it differs from
 * lastStackTrace and InstrumentUtility accepts the thread. Failures in both paths go to
 * CrashShieldHandler instead of propagating.
 */
package diagnostics

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * ANR 监控类：
 * 检测是否发生 ANR（Application Not Responding），并在发生时上报信息及主线程堆栈。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrMonitor {

    // 当前应用的 UID，用于判断是否是本应用的 ANR 状态
    @JvmField
    val myUid = Process.myUid()

    // 定时任务调度器
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    // 上一次记录的堆栈，防止重复上报
    @JvmField
    var lastStackTrace: String = ""

    /**
     * 检查是否出现 ANR 的任务。
     */
    object AnrCheckTask : Runnable {
        override fun run() {
            // Skips the run while CrashShieldHandler has disabled this task. An Exception is dropped
            // silently; any other Throwable goes to CrashShieldHandler.
            if (CrashShieldHandler.isObjectCrashing(this)) return // 如果功能禁用，直接跳过
            try {
                // 获取 ActivityManager 实例并开始检查是否 ANR
                val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkAnrState(am)
            } catch (ignored: Exception) {
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, this) // 捕获异常，防止崩溃
            }
        }
    }

    /**
     * Exposes the same singleton task, so every use of checkTask shares one object and its
     * CrashShieldHandler state.
     */
    @JvmField
    val checkTask: Runnable = AnrCheckTask

    /**
     * 检查本应用是否处于 ANR 状态，并收集主线程堆栈信息进行上报。
     */
    @JvmStatic
    @VisibleForTesting
    fun checkAnrState(manager: ActivityManager?) {
        // Returns at once while CrashShieldHandler reports the AnrMonitor class as crashing; the
        // catch below reports failures under that same class key.
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return

        try {
            // 遍历当前所有错误进程，查找是否有本应用的 ANR
            for (process in manager!!.processesInErrorState ?: return) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    process.uid != myUid
                ) continue

                val mainLooper = Looper.getMainLooper()
                val mainThread = mainLooper.thread

                // 获取主线程堆栈信息并格式化为 JSON 数组字符串
                val stackTrace = JSONArray().apply {
                    mainThread.stackTrace.forEach { put(it.toString()) }
                }.toString()

                // 如果堆栈未变化，则跳过上报
                if (stackTrace == lastStackTrace) continue

                // 使用 InstrumentUtility 校验主线程
                if (!InstrumentUtility.isSDKRelatedThread(mainThread)) continue

                // Updated only after both filters pass, so a trace rejected by isSDKRelatedThread
                // is examined again on the next check.
                lastStackTrace = stackTrace
                // 上报 ANR 信息及堆栈
                InstrumentData.Builder.build(process.shortMsg, stackTrace).save()
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
        }
    }
}
