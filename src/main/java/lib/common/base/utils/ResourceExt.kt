package lib.common.base.utils

import com.blankj.utilcode.util.Utils

/** This string-array resource's items. */
fun Int.toStringArray(): Array<String> = Utils.getApp().resources.getStringArray(this)
