package com.tornebex.common.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.tornebex.common.ext.context
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions through the platform's permission request.
 */
object PermissionHelper {

    private val requestKey = AtomicInteger()

    /** Whether every one of [permissions] is granted. */
    @JvmStatic
    fun isGranted(vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED
    }

    /** A request made from the page [owner]. */
    @JvmStatic
    fun with(owner: LifecycleOwner): Builder = Builder(owner.context)

    class Builder internal constructor(private val activity: FragmentActivity) {
        private var permissions: List<String> = emptyList()
        private var showRationale: () -> Boolean = { false }
        private var showSetting: () -> Boolean = { false }

        fun permissions(vararg permissions: String): Builder = apply {
            this.permissions = permissions.distinct()
        }

        /** Whether to explain the request in a dialog first, when the system advises it. */
        fun showRationaleDialog(block: () -> Boolean): Builder = apply { showRationale = block }

        /** Whether to offer the app's settings page when a permission is denied for good. */
        fun showSettingDialog(block: () -> Boolean): Builder = apply { showSetting = block }

        /**
         * Asks for the permissions; [callback] gets (granted, denied, all granted, some denied
         * for good).
         */
        fun request(callback: (granted: List<String>, denied: List<String>, isAll: Boolean, isNever: Boolean) -> Unit) {
            val missing = permissions.filterNot { isGranted(it) }
            if (missing.isEmpty()) {
                callback(permissions, emptyList(), true, false)
                return
            }
            val needRationale = missing.any {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            if (needRationale && showRationale()) {
                AlertDialog.Builder(activity)
                    .setMessage("需要以下权限才能继续使用该功能：\n" + missing.joinToString("\n"))
                    .setNegativeButton("取消") { _, _ ->
                        callback(permissions - missing.toSet(), missing, false, false)
                    }
                    .setPositiveButton("去授权") { _, _ -> launch(missing, callback) }
                    .show()
            } else {
                launch(missing, callback)
            }
        }

        private fun launch(
            missing: List<String>,
            callback: (List<String>, List<String>, Boolean, Boolean) -> Unit
        ) {
            val key = "permission_helper_" + requestKey.incrementAndGet()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                key, ActivityResultContracts.RequestMultiplePermissions()
            ) {
                launcher?.unregister()
                val granted = permissions.filter { isGranted(it) }
                val denied = permissions - granted.toSet()
                val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback(granted, denied, denied.isEmpty(), never)
                if (never && showSetting()) showSettingDialog(denied)
            }
            launcher.launch(missing.toTypedArray())
        }

        private fun showSettingDialog(denied: List<String>) {
            if (activity.isFinishing || activity.isDestroyed) return
            AlertDialog.Builder(activity)
                .setMessage("以下权限已被拒绝，请在设置中开启：\n" + denied.joinToString("\n"))
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置") { _, _ ->
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", activity.packageName, null))
                    )
                }
                .show()
        }
    }
}
