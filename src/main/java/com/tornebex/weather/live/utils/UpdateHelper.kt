/*
 * Checks for an app update, then shows an update dialog or downloads quietly, checks the
 * downloaded APK and starts installation. checkUpdate() fetches and parses the update info once
 * and caches it in updateResponse. The internal checkUpdate then chooses between the forced,
 * silent and optional update paths. download reuses a saved APK when isCompare confirms that
 * package name, version code and signatures match; otherwise it starts a new download, and the
 * success handler checks the file again before installApp. The helper registers as a lifecycle
 * observer in init, and the isDestroy flag set in onDestroy makes later callbacks return early.
 */
package com.tornebex.weather.live.utils

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.weather.store.AppPrefs
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.requestCallback
import com.tornebex.common.ui.views.CustomProgressBar
import com.tornebex.common.utils.isAppStoreInstalled
import com.tornebex.common.utils.launchAppStore
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.UpdateResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.FlyDialogs
import com.welsalix.fly.http.callback.FileCallback
import com.welsalix.fly.http.model.Progress
import com.welsalix.fly.http.model.Response
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.navigation.page.FlyLifecycleObserver
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File

class UpdateHelper(private val activity: FragmentActivity) : FlyLifecycleObserver {

    /**
     * Set in onDestroy and read by the progress, success and update-response callbacks, so they
     * stop acting once the activity is destroyed.
     */
    private var isDestroy = false
    /**
     * Cached update info; while it is set, checkUpdate() skips the network request.
     */
    private var updateResponse: UpdateResponse? = null
    /**
     * Last update dialog shown, dismissed by installApp before installation starts.
     */
    private var dialog: BaseFlyDialogFragment? = null

    init {
        // Registering here is what lets onDestroy later set isDestroy and unregister the helper.
        activity.lifecycle.addObserver(this)
    }

    private fun download(
        apkPath: String,
        response: UpdateResponse,
        progressCallback: (Float) -> Unit = {}
    ) {
        // A saved APK is installed only if it still matches the target package, version code and
        // signatures; e.g. a saved version 12 APK when the server offers 13 leads to a fresh
        // download.
        if (FileUtils.isFileExists(apkPath) && isCompare(apkPath, response)) {
            installApp(apkPath)
        } else {
            startDownload(response, progressCallback)
        }
    }

    @Suppress("DEPRECATION")
    private fun getApkInfo(apkPath: String): PackageInfo? {
        val packageManager = Utils.getApp().packageManager
        // Reads package name, version code and signatures from an APK file that is not installed,
        // returning null when the file cannot be parsed.
        return packageManager.getPackageArchiveInfo(
            apkPath,
            PackageManager.GET_ACTIVITIES or PackageManager.GET_SIGNATURES
        )
    }

    @Suppress("DEPRECATION")
    private fun hasSameSignatures(apkInfo: PackageInfo): Boolean {
        // Signatures of the installed app; if the lookup throws, null makes the comparison below
        // fail.
        val installed = try {
            Utils.getApp().packageManager.getPackageInfo(
                Utils.getApp().packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val archive = apkInfo.signatures
        // Missing signatures on either side count as a mismatch, so such an archive is rejected.
        if (installed.isNullOrEmpty() || archive.isNullOrEmpty()) return false
        // Compared as sets, so the order within the signature arrays does not matter.
        return installed.toSet() == archive.toSet()
    }

    /**
     * 跳转应用安装
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun installApp(apkPath: String) {
        // Closes the update dialog before handing off to the installer or the settings screen.
        FlyDialogs.dismiss(dialog)

        // From Android O on, installing APKs needs the per-app unknown-sources permission; earlier
        // versions skip the check.
        val haveInstallPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.getApp().packageManager.canRequestPackageInstalls()
        } else {
            true
        }

        if (haveInstallPermission) {
            AppUtils.installApp(apkPath)
        } else {
            // Without the permission, the user is sent to this app's unknown-sources settings
            // page, and the result reaches the activity under CODE_INSTALL_APP.
            val uri =
                Uri.parse("package:" + Utils.getApp().packageName)
            val intent = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                uri
            )
            com.blankj.utilcode.util.ActivityUtils.startActivityForResult(
                activity,
                intent,
                CODE_INSTALL_APP
            )
        }
    }

    /**
     * 今天是否已经提醒过更新了
     */
    private fun isTodayUpdated(): Boolean {
        // True when the stored time of the last dialog dismissal, written by cancelAction, falls
        // on today's date.
        return TimeUtils.isToday(AppPrefs.lastUpdateTime)
    }

    /**
     * 开始下载
     */
    private fun startDownload(
        response: UpdateResponse,
        progressCallback: (Float) -> Unit = {}
    ) {
        val downurl = response.downurl
        // Kept under another name because the callbacks' own response parameter shadows the outer
        // one.
        val updateInfo = response
        DataRepository.instance.downloadApk(downurl, object : FileCallback() {

            override fun downloadProgress(progress: Progress) {
                if (isDestroy) return
                // The fraction is passed on as reported; the forced-update path scales it by 100
                // for the progress bar.
                LogUtils.dTag("ztg", "precent = " + progress.fraction)
                progressCallback.invoke(progress.fraction)
            }

            override fun onSuccess(response: Response<File>) {
                if (isDestroy) return
                val apkFile = response.body
                val apkPath = apkFile?.absolutePath
                LogUtils.dTag("ztg", "apkPath = $apkPath")
                // The downloaded file is checked again; a mismatch deletes it and shows a failure
                // toast instead of installing.
                if (apkPath != null && apkPath.isNotEmpty()) {
                    if (!isCompare(apkPath, updateInfo)) {
                        apkFile.delete()
                        ToastUtils.showShort("下载失败~")
                        return
                    }
                    // Saved so a later download() call can install this file without fetching it
                    // again.
                    AppPrefs.downloadApkPath = apkPath
                    installApp(apkPath)
                }
            }

            override fun onError(response: Response<File>) {
                ToastUtils.showShort("下载失败~")
            }

            override fun onFinish() {}
        })
    }

    /**
     * 检查更新
     * @param noUpdate
     */
    fun checkUpdate(noUpdate: () -> Unit = {}) {
        // Cached info skips the network request and goes straight to the decision logic.
        val update = updateResponse
        if (update != null) {
            checkUpdate(update, noUpdate)
            return
        }
        DataRepository.instance.appUpdate(
            this.requestCallback(false)
            {
                onResponse {
                    if (isDestroy) return@onResponse
                    if (it.isSuccess()) {
                        val data = it.data
                        var parsed: UpdateResponse? = null
                        if (data != null) {
                            try {
                                // TypeToken gives Gson the target type; a parse failure is logged
                                // and leaves parsed null.
                                val type = object : com.google.gson.reflect.TypeToken<UpdateResponse>() {}.type
                                parsed = GsonFactory.getGson().fromJson(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // When data is missing or cannot be parsed, the handler returns without
                        // calling noUpdate.
                        val notNullData = parsed ?: return@onResponse
                        checkUpdate(notNullData, noUpdate)
                    } else {
                        // A failed response counts as no update.
                        noUpdate.invoke()
                    }
                }
            }
        )
    }

    /**
     * 判断要升级的版本号是否大于当前版本号，并且获取到下载地址
     * @param response
     * @return
     */
    fun isNeedUpdate(response: UpdateResponse): Boolean {
        // Needs a download URL and a strictly higher version code; e.g. server 13 against
        // installed 12 gives true, 12 against 12 gives false.
        return response.downurl.isNotEmpty() && response.version > CommonConfig.getVersionCode()
    }

    /**
     * 判断本地已下载的安装包是否是要升级的安装包，根据包名，版本号
     * @param apkPath 本地安装包路径
     * @param response 要升级的信息
     * @return true　同一个安装包，false 不一致
     */
    fun isCompare(apkPath: String?, response: UpdateResponse): Boolean {
        var isCompare = false
        // A null path can never match, so it fails before any package lookup.
        if (apkPath == null) return false
        val apkInfo = getApkInfo(apkPath)
        if (null != apkInfo
            && apkInfo.packageName == CommonConfig.getPackageName()
            && apkInfo.versionCode == response.version
            && hasSameSignatures(apkInfo)
        ) {
            isCompare = true
        }
        return isCompare
    }

    fun setUpdateResponse(response: UpdateResponse?) {
        updateResponse = response
    }

    internal fun checkUpdate(response: UpdateResponse, noUpdate: () -> Unit = {}) {
        // Caching here lets later checkUpdate() calls reuse this info.
        this.updateResponse = response
        if (!isNeedUpdate(response)) {
            noUpdate.invoke()
            return
        }

        // Path of the APK saved after an earlier successful download, or empty if none was saved.
        val downloadPath = AppPrefs.downloadApkPath.orEmpty()
        // 强制更新
        if (response.isupload == 1) {
            // isupload == 1 marks a forced update: the dialog ignores the daily reminder limit,
            // and confirming downloads while showing progress.
            dialog = DialogHelper.showUpdateDialog(
                response = response,
                activity = activity,
                cancelAction = { AppPrefs.lastUpdateTime = System.currentTimeMillis() })
            { _, contentView ->
                download(downloadPath, response) {
                    // Each progress update hides both buttons and shows the bar; e.g. fraction
                    // 0.25 sets progress 25.
                    val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tv_cancel)
                    val tvEnsure = contentView.findViewById<AppCompatTextView>(R.id.tv_ensure)
                    val progressBar =
                        contentView.findViewById<CustomProgressBar>(R.id.customProgressBar)
                    tvCancel.visibility = View.GONE
                    tvEnsure.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    progressBar.setProgress(it * 100)
                }
            }
        } else {
            // 一般更新
            if (isTodayUpdated()) return
            // Optional updates are skipped for the rest of the day once a dialog has been
            // dismissed today.
            if (response.flag == 1) {
                // info.flag=1表示不提醒更新
                download(downloadPath, response)
            } else {
                dialog = DialogHelper.showUpdateDialog(
                    response = response,
                    activity = activity,
                    cancelAction = { AppPrefs.lastUpdateTime = System.currentTimeMillis() })
                { fragment, view ->
                    FlyDialogs.dismiss(fragment)
                    // Only when no app store is installed does the helper download the APK itself.
                    if (isAppStoreInstalled()) {
                        //跳转应用市场更新
                        launchAppStore()
                    } else {
                        download(downloadPath, response)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the unknown-sources settings screen started by installApp.
         */
        const val CODE_INSTALL_APP = 100
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters and sets isDestroy so pending download and request callbacks return early.
        owner.lifecycle.removeObserver(this)
        isDestroy = true
    }
}
