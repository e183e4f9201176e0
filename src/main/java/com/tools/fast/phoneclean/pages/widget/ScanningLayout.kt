/*
 * Custom view that shows a junk-scan panel in one of three looks: a Lottie running animation, a
 * rotating scanning icon, or a finished icon with a clean label. Every constructor inflates the
 * layout and caches its children in initViews, which has to run before updateState touches them.
 * Callers drive the view through updateState, which refreshes the size text on every call but
 * switches visuals only when the state changes.
 */
package com.tools.fast.phoneclean.pages.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.phone.speed.appmanager.R
import utils.SizeFormatter
import java.text.DecimalFormat

class ScanningLayout : RelativeLayout {

    enum class State(value: String) {
        RUNNING("running"), SCANNING("scanning"), SCANNED("scanned"), IDLE("idle")
    }

    private lateinit var group: Group

    private lateinit var ivScanning: ImageView

    private lateinit var lottie: LottieAnimationView

    private lateinit var rotateAnim: Animation

    private lateinit var tvScan: TextView

    private lateinit var tvJunk: TextView

    private lateinit var tvFound: TextView

    /**
     * Starts as IDLE, so a first call with IDLE changes no visuals.
     */
    private var state = State.IDLE

    private lateinit var txtFormatScanning: String

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    fun updateState(state: State, junkSize: Long) {

        // The size text is refreshed on every call, even when the state is unchanged. A size of
        // zero or less clears both texts.
        if (junkSize > 0) {
            updateJunkSize(junkSize)
        } else {
            tvJunk.text = ""
            tvFound.text = ""
        }


        // Repeated calls with the same state stop here, so animations are not restarted.
        if (this.state==state){
            return
        }

        this.state = state
        when (state) {
            State.RUNNING -> {
                group.visibility = INVISIBLE
                lottie.visibility= VISIBLE
                ivScanning.clearAnimation()
                lottie.playAnimation()
            }
            State.SCANNING -> {
                group.visibility = VISIBLE
                lottie.visibility= INVISIBLE
                ivScanning.setImageResource(R.mipmap.scanning)
                ivScanning.startAnimation(rotateAnim)
                tvScan.text = context.getString(R.string.scanning)
                // Unlike the first check, this runs even for zero. For example, switching to
                // SCANNING with 0 shows "0" with the unit B.
                updateJunkSize(junkSize)
            }
            State.SCANNED -> {
                group.visibility= VISIBLE
                lottie.visibility= INVISIBLE
                ivScanning.setImageResource(R.mipmap.scaned_done)
                ivScanning.clearAnimation()
                tvScan.text = context.getString(R.string.clean)
                updateJunkSize(junkSize)
            }

            // IDLE only records the state and leaves the current visuals in place.
            State.IDLE -> {
            }
        }
    }

    private fun updateJunkSize(junkSize: Long) {
        val decimalFormat= DecimalFormat("#.##")

        // The thresholds are strict, so exactly 1024 bytes falls to the byte branch and shows
        // "1024 B".
        val totalSize = if (junkSize > (1024L * 1024L * 1024L)) {
            SizeFormatter.format(junkSize, 1024L * 1024L * 1024L,decimalFormat, " GB")
        } else if (junkSize > (1024L * 1024L)) {
            SizeFormatter.format(junkSize, 1024L * 1024L,decimalFormat, " MB")
        } else if (junkSize > 1024L) {
            SizeFormatter.format(junkSize, 1024L,decimalFormat, " KB")
        } else {
            "${decimalFormat.format(junkSize)} B"
        }
        // The split relies on the single space before the unit. tvJunk gets the number, and
        // tvFound gets the unit inserted into the found-format string.
        val items = totalSize.split(" ")
        if (items.size == 2) {
            tvJunk.text = items[0]

            tvFound.text = String.format(txtFormatScanning, items[1])
        }
    }

    private fun initViews() {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below search them.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_scanning, this, true)

        group = findViewById(R.id.group_idle)
        ivScanning = findViewById(R.id.iv_scan)
        tvScan = findViewById(R.id.tv_scan)
        tvJunk = findViewById(R.id.tv_junk)
        tvFound = findViewById(R.id.tv_found)
        lottie = findViewById(R.id.lottie_running)

        rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate)
        txtFormatScanning = context.getString(R.string.format_junk_found)
    }
}
