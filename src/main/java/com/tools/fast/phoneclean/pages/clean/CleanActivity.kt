/*
 * Runs the junk scan page. It needs both storage permissions and jumps to ResultActivity if the
 * last clean was under two minutes ago. Otherwise it fills one CleanItem per junk category, shows
 * them through JunkAdapter and passes itself to CleanMaster.startClean as the CleanListener. The
 * listener callbacks add reported files and sizes to the matching item and to totalSize, and
 * refresh the number and unit views. Changing the selection recomputes totalSize from the selected
 * items only and shows or hides the clean button. When cleaning finishes, a background transition
 * runs and ShowResultRunnable is posted on the main handler.
 */
package com.tools.fast.phoneclean.pages.clean

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clean.CleanMaster
import app.soldania.ActionClickListener
import soldania.CleanBackListener
import soldania.ShowResultRunnable
import com.airbnb.lottie.LottieAnimationView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.clean.engine.CacheEnum
import com.tools.fast.phoneclean.pages.main.MainActivity
import com.tools.fast.phoneclean.pages.result.ResultActivity
import settings.AppSettings
import databinding.CleanBinding
import kotlinx.coroutines.Job
import adapter.JunkAdapter
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import model.CleanItem
import ads.AdManager
import util.FirebaseLog

class CleanActivity : BaseActivity<CleanBinding>(), CleanMaster.CleanListener {

    lateinit var mJunkAdapter: JunkAdapter
    /**
     * Holds one item per category. onCacheFileFound indexes this list by cacheEnum.ordinal and
     * onSizeCounted always uses index 0, so it must be filled before the scan is started.
     */
    val mJunkList = ArrayList<CleanItem>()
    /**
     * Byte count behind tvNum and tvUnit. During the scan it adds up every reported size. After
     * any selection change it becomes the sum of the selected items alone.
     */
    var totalSize: Long = 0
    lateinit var mFormatScanning: String

    /**
     * Main-thread handler used to delay ShowResultRunnable. onDestroy clears it.
     */
    val handler = Handler(Looper.getMainLooper())
    var scanJob: Job? = null
    var timestamp: Long = 0

    val cleanBinding: CleanBinding
        get() = binding as CleanBinding

    override fun createBinding(): CleanBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_clean, null, false)
        // As on the other pages, id is advanced before each lookup, so the exception names the
        // first of the sixteen required child views that is absent.
        var id = R.id.back
        val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
        if (back != null) {
            id = R.id.group_clean
            val groupClean = ViewBindings.findChildViewById(view, R.id.group_clean) as Group?
            if (groupClean != null) {
                id = R.id.group_scanning
                val groupScanning = ViewBindings.findChildViewById(view, R.id.group_scanning) as Group?
                if (groupScanning != null) {
                    id = R.id.lottie
                    val lottie = ViewBindings.findChildViewById(view, R.id.lottie) as LottieAnimationView?
                    if (lottie != null) {
                        id = R.id.progress_scanning
                        val progressScanning = ViewBindings.findChildViewById(view, R.id.progress_scanning) as ProgressBar?
                        if (progressScanning != null) {
                            id = R.id.rv_content
                            val rvContent = ViewBindings.findChildViewById(view, R.id.rv_content) as RecyclerView?
                            if (rvContent != null) {
                                id = R.id.tv_clean
                                val tvClean = ViewBindings.findChildViewById(view, R.id.tv_clean) as TextView?
                                if (tvClean != null) {
                                    id = R.id.tv_desc
                                    val tvDesc = ViewBindings.findChildViewById(view, R.id.tv_desc) as TextView?
                                    if (tvDesc != null) {
                                        id = R.id.tv_num
                                        val tvNum = ViewBindings.findChildViewById(view, R.id.tv_num) as TextView?
                                        if (tvNum != null) {
                                            id = R.id.tv_scanning
                                            val tvScanning = ViewBindings.findChildViewById(view, R.id.tv_scanning) as TextView?
                                            if (tvScanning != null) {
                                                id = R.id.tv_unit
                                                val tvUnit = ViewBindings.findChildViewById(view, R.id.tv_unit) as TextView?
                                                if (tvUnit != null) {
                                                    id = R.id.v_bottom
                                                    val vBottom: View? = ViewBindings.findChildViewById(view, R.id.v_bottom)
                                                    if (vBottom != null) {
                                                        id = R.id.v_clean
                                                        val vClean: View? = ViewBindings.findChildViewById(view, R.id.v_clean)
                                                        if (vClean != null) {
                                                            id = R.id.v_cleaning
                                                            val vCleaning: View? = ViewBindings.findChildViewById(view, R.id.v_cleaning)
                                                            if (vCleaning != null) {
                                                                id = R.id.v_scan
                                                                val vScan: View? = ViewBindings.findChildViewById(view, R.id.v_scan)
                                                                if (vScan != null) {
                                                                    id = R.id.v_top
                                                                    val vTop: View? = ViewBindings.findChildViewById(view, R.id.v_top)
                                                                    if (vTop != null) {
                                                                        return CleanBinding(view as ConstraintLayout, back,
                                                                            groupClean, groupScanning, lottie, progressScanning,
                                                                            rvContent, tvClean, tvDesc, tvNum, tvScanning, tvUnit,
                                                                            vBottom, vClean, vCleaning, vScan, vTop)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Rebuilds totalSize from scratch on every change instead of adjusting it. For example,
     * selected items of 3 MB and 2 MB give 5 MB and a visible clean button, while selecting
     * nothing gives 0 and hides the button.
     */
    val selectionListener = object : JunkAdapter.SelectionListener {
        override fun onSelectionChanged() {
            var selectedSize: Long = 0
            for (item in mJunkList) {
                if (item.isSelected) {
                    selectedSize += item.size
                }
            }

            totalSize = selectedSize
            updateSizeText()

            if (selectedSize <= 0) {
                setBottomVisible(false)
            } else {
                setBottomVisible(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is PackageManager.PERMISSION_GRANTED. If either storage permission is not granted, the
        // page closes before any views or scanning are set up.
        val selfPermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        if (selfPermission != 0) {
            finish()
            return
        }
        val selfPermission2 = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
        if (selfPermission2 != 0) {
            finish()
            return
        }

        // A clean ran less than two minutes ago: go straight to the result page
        val currTime = System.currentTimeMillis()
        // The stored time defaults to 0, so when no time was saved the difference is the full
        // epoch time and the scan runs. The limit 2 * 60 * 1000 equals 120000 ms.
        val lastTime = AppSettings.instance.store.getLong("last_clean_tms", 0L)
        if (currTime - lastTime < 2 * 60 * 1000) {
            FirebaseLog.getInstance().logEvent("scan_result_s")
            val i = Intent(this, ResultActivity::class.java)
            i.putExtra("entry", "CleanActivity")
            startActivity(i)
            finish()
            return
        }

        mFormatScanning = getString(R.string.format_scanning)
        mJunkAdapter = JunkAdapter(selectionListener)
        cleanBinding.rvContent.adapter = mJunkAdapter
        cleanBinding.rvContent.layoutManager = LinearLayoutManager(this)

        // This order must match the declaration order of CacheEnum, because the callbacks find
        // each item by its ordinal.
        mJunkList.add(CleanItem(CacheEnum.AppCache))
        mJunkList.add(CleanItem(CacheEnum.ApkFile))
        mJunkList.add(CleanItem(CacheEnum.LogFile))
        mJunkList.add(CleanItem(CacheEnum.AdJunk))
        mJunkList.add(CleanItem(CacheEnum.TempFile))
        mJunkList.add(CleanItem(CacheEnum.AppResidual))
        mJunkAdapter.rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        mJunkAdapter.items.clear()
        // The adapter receives the same CleanItem objects, so sizes changed through mJunkList show
        // up once a row is notified.
        mJunkAdapter.items.addAll(mJunkList)
        mJunkAdapter.notifyDataSetChanged()
        System.currentTimeMillis()
        val cleanMaster = CleanMaster.ins
        // Passes this activity in as the CleanListener. mJunkList and the adapter are already
        // filled at this point, which the callbacks below depend on when they index the list.
        cleanMaster.startClean(this)
        cleanBinding.back.setOnClickListener(CleanBackListener(this))
        cleanBinding.vClean.setOnClickListener(ActionClickListener(this))

        val initialIntent = intent
        handleIntent(initialIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        FirebaseLog.getInstance().logEvent("scan_page_s")
    }

    /**
     * Runs for the launch intent and for later ones. The c_noti_clean event is logged only when
     * not_from equals from_running, and both ad keys are loaded every time.
     */
    fun handleIntent(intent: Intent) {
        val extra = intent.getStringExtra("not_from")
        if (extra == "from_running") {
            FirebaseLog.getInstance().logEvent("c_noti_clean")
        }

        AdManager.instance.loadAd("ph_clean")
        AdManager.instance.loadAd("ph_clean_res")
    }

    /**
     * Cancels scanJob if it is set, and removes all pending callbacks so a queued
     * ShowResultRunnable cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanJob?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * vClean and tvClean always change visibility together, so the button and its label never
     * differ.
     */
    fun setBottomVisible(visible: Boolean) {
        if (visible) {
            cleanBinding.vClean.visibility = View.VISIBLE
            cleanBinding.tvClean.visibility = View.VISIBLE
        } else {
            cleanBinding.vClean.visibility = View.GONE
            cleanBinding.tvClean.visibility = View.GONE
        }
    }

    /**
     * Uses the largest unit the size strictly exceeds and formats to at most two decimals. For
     * example, 1536 bytes gives 1.5 KB, while exactly 1024 stays 1024 B. The text is split at the
     * space, and the views change only when there are exactly two parts. It locks on the activity,
     * like onCacheFileFound.
     */
    @Synchronized
    fun updateSizeText() {
        val totalSize = totalSize
        var text: String
        val dfCleanSize = DecimalFormat("#.##")
        if (totalSize > 1024L * 1024 * 1024) {
            text = dfCleanSize.format(totalSize / (1024.0 * 1024 * 1024)) + " GB"
        } else if (totalSize > 1024L * 1024) {
            text = dfCleanSize.format(totalSize / (1024.0 * 1024)) + " MB"
        } else if (totalSize > 1024L) {
            text = dfCleanSize.format(totalSize / 1024.0) + " KB"
        } else {
            text = dfCleanSize.format(totalSize) + " B"
        }
        val split = text.split(" ")
        if (split.size == 2) {
            cleanBinding.tvNum.text = split[0]
            cleanBinding.tvUnit.text = split[1]
        }
    }

    @Synchronized
    override fun onCacheFileFound(file: File, cacheEnum: CacheEnum) {
        // Adds the file to its category item and to the running total, then refreshes that row and
        // the size text. The lock is the same one updateSizeText uses.
        val cleanItem = mJunkList[cacheEnum.ordinal]
        cleanItem.size = cleanItem.size + file.length()
        cleanItem.files.add(file)
        mJunkAdapter.notifyItemChanged(cacheEnum.ordinal)
        totalSize += file.length()
        updateSizeText()
    }

    override fun onPathScanned(filePath: String) {
        // Fills the scanning format string with the current path on each call.
        cleanBinding.tvScanning.text = String.format(mFormatScanning, filePath)
    }

    override fun onSizeCounted(size: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        // Adds the counted size to the first item, which is the AppCache entry, and marks it as no
        // longer scanning.
        val cleanItem = mJunkList[0]
        cleanItem.size = cleanItem.size + size
        cleanItem.isScanning = false
        mJunkAdapter.notifyItemChanged(0)
        totalSize += size
        updateSizeText()
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onCleanFinished(cleaned: Long) {
        // Fades vTop's background over 800 ms. ShowResultRunnable is posted with the same 800 ms
        // delay, so it runs as the transition ends.
        val transitionDrawable = getDrawable(R.drawable.transition_scan_bg) as TransitionDrawable
        cleanBinding.vTop.background = transitionDrawable
        transitionDrawable.startTransition(800)
        handler.postDelayed(ShowResultRunnable(this), 800L)
    }

    override fun onCleanStart() {
        // Hides the clean button when CleanMaster reports the start of cleaning.
        setBottomVisible(false)
    }

    /**
     * Opens MainActivity and finishes this page instead of returning to the previous one.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
