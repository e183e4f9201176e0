/*
 * Empty subclass of BaseActivity, keeping its binding, scaling and pause tracking.
 */
package com.tools.fast.phoneclean.clean.ui

import androidx.viewbinding.ViewBinding
import com.tools.fast.phoneclean.base.BaseActivity

abstract class AbsCleanerActivity<T : ViewBinding> : BaseActivity<T>() {

}
