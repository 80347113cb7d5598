/*
 * Runs the launch screen: a privacy consent view is shown until the user agrees, then SDKs start,
 * the version is checked, permissions are asked once, a splash ad is shown, and location and
 * weather are preloaded. Two independent paths must both finish before leaving. The version-check
 * result sets isVersionChecked, the ad path sets isAdChecked, and each calls jumpToMain, which
 * opens MainActivity only when both flags are set. The ad path chains the ad switch request, then
 * the app config request, then the ad itself; each step runs its continuation even when its
 * request fails, using values cached in AppPrefs. Push messages that arrive in intent extras or
 * through the global callback bus are forwarded to the shared view model.
 */
package com.tornebex.weather.live.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.patronus.Patrons
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.addViewSafely
import com.tornebex.common.ext.context
import com.tornebex.common.ext.hideStatusBar
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.navigate
import com.tornebex.common.ext.requestCallback
import com.tornebex.common.ext.requestCallbackOrNull
import com.tornebex.common.ext.restoreStatusBar
import com.tornebex.common.utils.NetUtils
import com.tornebex.common.utils.PermissionHelper
import com.tornebex.common.utils.UMConfig
import com.tornebex.gromore.GroMore
import com.tornebex.gromore.data.GmConfig
import com.tornebex.gromore.data.GmUserInfo
import com.tornebex.gromore.views.SplashAdLayout
import com.tornebex.weather.common.callback.GlobalCallbackManager
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.AppConfigResponse
import com.tornebex.weather.live.data.bean.LocationResponse
import com.tornebex.weather.live.data.bean.UMPushResponse
import com.tornebex.weather.live.data.bean.WeatherResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.tornebex.weather.live.databinding.ActivitySplashBinding
import com.tornebex.weather.live.databinding.LayoutSplashAdBinding
import com.tornebex.weather.live.databinding.LayoutSplashGuideBinding
import com.tornebex.weather.live.ext.openWebPage
import com.tornebex.weather.live.ui.base.BaseActivity
import com.tornebex.weather.live.utils.AgentEvent
import com.tornebex.weather.live.utils.LocationHelper
import com.tornebex.weather.live.utils.PushHelper
import com.tornebex.weather.live.utils.ReportHelper
import com.tornebex.weather.live.utils.showSplashAd
import com.blankj.utilcode.util.SpanUtils
import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.huawei.hms.analytics.HiAnalytics
import com.welsalix.databinding.delegate.dataBindingDelegate
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.gson.GsonFactory

import app.core.base.ad.config.AdSwitch
import app.common.config.utils.BitmapUtils.getColor
import app.common.config.utils.ResourcesAdapter
import app.core.weather.data.cache.store.CacheStore
import app.weather.store.AppPrefs
import app.core.weather.event.callback.EventCallback

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import g.d.a.f_2
import g.d.a.k_2
import com.google.gson.reflect.TypeToken
import support.base.binding.ext.inflateBinding
import app.mvvm.core.ext.clickNoRepeat

/**
 * State shared across launches lives in AppPrefs, AdSwitch and CacheStore; the four flags below
 * only coordinate this instance.
 */
class SplashActivity : BaseActivity() {

    private val dataBinding: ActivitySplashBinding by dataBindingDelegate()
    /**
     * Set only by onAdComplete, which runs when the ad closes, fails to load, or is switched off.
     */
    private var isAdChecked: Boolean = false//广告操作是否结束
    /**
     * Set on success and on exception alike, so a failed request never blocks the jump.
     */
    private var isVersionChecked: Boolean = false//版本检测是否结束
    /**
     * Once true, jumpToMain does nothing more, and onResume opens MainActivity again whenever the
     * user returns here.
     */
    private var isJumpToMain: Boolean = false//是否已经进行过主页跳转
    /**
     * Guards showAd so SDK setup, requests and the ad view happen only once per instance.
     */
    private var isShowAdPage: Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_splash)

    override fun isLaunchPage(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to come before super.onCreate for the theme to apply to views created
        // there.
        window.setBackgroundDrawable(null)
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        AgentEvent.logEvent10995()
    }

    override fun initParameters(bundle: Bundle?) {
        // With no extras or no entry under UM_PUSH_MSG nothing is posted, so any earlier message
        // in the view model is kept.
        val umPushMsg = bundle?.getParcelable<UMPushResponse>(UM_PUSH_MSG)
        if (umPushMsg != null) {
            sharedViewModel.updateUmPushMsg.value = umPushMsg
        }
    }

    override fun initEvent() {
        // Later push messages take the same route; values of any other type are dropped by the
        // safe cast.
        GlobalCallbackManager.instance.callbacks()
            .register("EVENT_UM_PUSH", object : EventCallback<Any>() {
                override fun invoke(value: Any?) {
                    val umPushMsg = value as? UMPushResponse
                    if (umPushMsg != null) {
                        sharedViewModel.updateUmPushMsg.value = umPushMsg
                    }
                }
            })
    }

    override fun initView(rootView: View?) {
        showPrivacy()
    }

    override fun doBusiness() {
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // The caller's block is not passed on; only dark status-bar text is configured.
        super.statusBarConfig {
            statusBarDarkFont(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A relaunch into the live activity has its push extras parsed the same way as the first
        // launch.
        initParameters(intent?.extras)
    }

    override fun onResume() {
        super.onResume()
        // Reached only after the jump has already happened; before that, the jump is driven by the
        // two checks.
        if (isJumpToMain) {
            jumpMain()
        }
    }

    /**
     * Left empty so the back key cannot close the launch screen.
     */
    override fun onBackPressedSupport() {
    }

    private fun showPrivacy() {
        // AppPrefs.showPrivacy stays true until the user taps agree, so the consent view appears
        // on every launch until then.
        if (!AppPrefs.showPrivacy) {
            showAd()
            return
        }

        AgentEvent.logEvent10994()

        val splashGuideBinding = R.layout.layout_splash_guide.inflateBinding<LayoutSplashGuideBinding>()
        splashGuideBinding?.let { binding ->
            dataBinding.splashFlContainer.addViewSafely(binding.root)
            val appName = CommonConfig.getAppName()
            SpanUtils.with(binding.splashGuideTvWelcome)
                .append("欢迎使用\n$appName")
                .create()

            // The leading margin of twice the text size indents the first line of the second
            // sentence, e.g. 40 px text gives an 80 px indent.
            val spanUtils = SpanUtils.with(binding.splashGuideTvPrompt)
                .append("感谢您使用${appName}APP！\n")
                .append("为了给您提供精准的天气预报信息与更优质的服务，${appName}将会使用您的以下信息。请在使用前阅读并同意")
                .setLeadingMargin(binding.splashGuideTvPrompt.textSize.toInt() * 2, 0)
                .append("《隐私政策》").setClickSpan(PrivacyPolicySpan())

            // The user-agreement link is added only when Config allows it, so the sentence carries
            // either one link or two.
            if (Config.isShowUserAgreement()) {
                spanUtils
                    .append("与")
                    .append("《用户协议》").setClickSpan(UserAgreementSpan())
            }

            spanUtils.append("，若选择不同意，将无法使用我们的产品与服务。").create()

            binding.splashGuideTvAgree.clickNoRepeat {
                // The flag is cleared first, so later launches go straight to showAd.
                AppPrefs.showPrivacy = false
                showAd()
            }

            binding.splashGuideTvDisAgree.clickNoRepeat {
                // Declining only shows a toast; the screen stays and nothing else runs.
                showToast("需要您的同意后才可继续使用${appName}")
            }
        }
    }

    private fun showAd() {
        if (isShowAdPage) return
        isShowAdPage = true
        // SDK setup and the version check start before the permission dialog, so the version
        // result may arrive while the dialog is still open.
        initSDK()
        httpRequest()
        ReportHelper.reportAction("init")
        // The callback runs whether or not permissions were requested or granted.
        requestPermission {
            ResourcesAdapter.adapt(resources)
            val adBinding = R.layout.layout_splash_ad.inflateBinding<LayoutSplashAdBinding>()
            adBinding?.let { binding ->
                binding.splashAdIvIcon.loadImage(R.mipmap.ic_launcher)
                dataBinding.splashFlContainer.addViewSafely(binding.root)

                // The nesting shows the ad only after both the ad switch and the app config have
                // answered.
                adSwitch {
                    appConfig {
                        showSplashAd(binding.splashAdFlAd)
                    }
                }

                // Runs right after the ad view is added, without waiting for the switch request.
                startLocation()
            }
        }
    }

    private fun showSplashAd(splashAdLayout: SplashAdLayout) {
        // With ads off, the ad path ends at once and the jump then depends only on the version
        // check.
        if (!AdSwitch.instance.adEnabled) {
            onAdComplete()
            return
        }

        splashAdLayout.showSplashAd(
            this,
            GdtNetworkRequestInfo("YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_CODE_ID")
        ) {
            // The status bar is hidden for the full-screen ad; onAdComplete restores it.
            setOnAdRenderSuc {
                hideStatusBar()
                initJPush()
            }
            setOnAdLoadFail {
                // Push setup runs after either a successful render or a load failure.
                initJPush()
                onAdComplete()
            }
            setOnAdClose {
                onAdComplete()
            }
        }
    }

    private fun onAdComplete() {
        // Marks the ad path done; the jump still waits for the version check.
        isAdChecked = true
        restoreStatusBar()
        jumpToMain()
    }

    private fun initJPush() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(Utils.getApp())
        LogUtils.dTag("ztg", "JPush-regId = ${JPushInterface.getRegistrationID(this)}")
    }

    private fun httpRequest() {
        versionCheck()
    }

    private fun versionCheck() {
        DataRepository.instance.checkVersion(requestCallback(false) {
            onResult {
                isVersionChecked = true
                if (exception != null) {
                    //请求异常时使用缓存的结果
                    AdSwitch.instance.versionUpdate = AppPrefs.lastAuditStatus
                } else {
                    // A negative response code is read as "under review", e.g. code -1 gives true
                    // and code 0 gives false. The result is cached for the next failed request.
                    val isReviewing = code < 0
                    AppPrefs.lastAuditStatus = isReviewing
                    AdSwitch.instance.versionUpdate = isReviewing
                }

                // Called on both branches so a network error cannot stop the launch.
                jumpToMain()
            }
        })
    }

    private fun adSwitch(block: () -> Unit) {
        DataRepository.instance.adSwitch(
            Config.getChannel(),
            requestCallback(false) {
                onResult {
                    if (!isSuccess) {
                        //请求失败时使用缓存的结果
                        AdSwitch.instance.adEnabled = AppPrefs.lastShowAd
                    } else {
                        val jsonObject = getJSONObj()
                        if (jsonObject != null) {
                            // A "show" value of exactly 1 enables ads; {"show":0} or a missing key
                            // turns them off. If the body has no JSON object, adEnabled keeps its
                            // current value and nothing is cached.
                            val showAd = jsonObject.optInt("show") == 1
                            AppPrefs.lastShowAd = showAd
                            AdSwitch.instance.adEnabled = showAd
                        }
                    }

                    if (!AdSwitch.instance.adEnabled) {
                        // The Huawei market check runs only when ads end up disabled.
                        checkByHwMarket()
                    }

                    block()
                }
            })
    }

    private fun appConfig(block: () -> Unit) {
        DataRepository.instance.fetchConfig(requestCallback(false) {
            onResult {
                // A parse error is printed and leaves appConfig null.
                val dataJson = data
                var appConfig: AppConfigResponse? = null
                if (dataJson != null) {
                    try {
                        val type = object : TypeToken<AppConfigResponse>() {}.type
                        appConfig = GsonFactory.getGson().fromJson<AppConfigResponse>(dataJson, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Only a parsed config is cached and sets direct download, where 1 means on and
                // any other value means off.
                if (appConfig != null) {
                    CacheStore.instance.saveAppConfig(appConfig)
                    GroMore.setOpenDirectDownload(appConfig.isOpenDirectDownload() == 1)
                    LogUtils.dTag("susu", "appConfig:$appConfig")
                }

                // Runs even when the request or parsing failed, so the splash ad is still
                // attempted.
                block()
            }
        })
    }

    private fun checkByHwMarket() {
        // For Huawei market builds, the version name from the request is compared with the
        // installed one, and a match is reported as the max version.
        if (!Config.isHuaweiMarket()) return
        NetUtils.instance.request {
            if (CommonConfig.getVersionName() == it?.appVersionName) {
                reportMaxVer(CommonConfig.getVersionName())
            }
        }
    }

    private fun reportMaxVer(maxVer: String) {
        DataRepository.instance.reportMaxVer("huawei", maxVer, requestCallbackOrNull(false))
    }

    private fun initSDK() {
        // Reached only from showAd, so every SDK starts only after consent has been given.
        initUM()
        initTopOn()
        initHwAnalytics()
        initPatrons()
        initRangersAppLog()
    }

    private fun initRangersAppLog() {
        // Built from Config.rangersAppId and the channel, with RangersLogger passed in.
        val rangersConfig = k_2(Config.rangersAppId, Config.getChannel())
        rangersConfig.U0(0)
        rangersConfig.m0(true)
        rangersConfig.D0(RangersLogger)

        g.d.a.a_2.G(this, rangersConfig)
    }

    private object RangersLogger : f_2 {
        override fun log(s: String?, throwable: Throwable?) {
            // Logs only the throwable's message, not its stack trace.
            LogUtils.dTag("Rangers", "s:$s throwable:${throwable?.message}")
        }
    }

    private fun initPatrons() {
        Patrons.init(context, null)
    }

    private fun initHwAnalytics() {
        // Obtaining the instance is the only setup; the returned object is not kept.
        HiAnalytics.getInstance(context)
    }

    private fun initTopOn() {
        val customUserInfo = GmUserInfo(
            channel = Config.getChannel()
        )

        val config = GmConfig(
            appId = Config.gmAppId,
            appName = Config.gmAppKey,
            logEnabled = false,
            userInfo = customUserInfo
        )
        GroMore.init(config)
    }

    private fun initUM() {
        // Key, channel, push secret and platform keys are set before PushHelper starts push and
        // records the app start.
        with(UMConfig) {
            init(
                appKey = Config.umAppKey,
                channel = Config.getChannel(),
                pushSecret = Config.umSecret,
                logEnabled = false
            )
            setPlatformKeys(
                appId = Config.platformKey,
                appSecret = Config.platformSecret,
            )
            PushHelper.initPush()
            PushHelper.onAppStart(this@SplashActivity.context)
        }
    }

    private fun jumpToMain() {
        // For example, if the version check returns first, its call does nothing, and the later
        // onAdComplete call performs the jump.
        if (isVersionChecked && isAdChecked && !isJumpToMain) {
            isJumpToMain = true
            AgentEvent.logEvent10996()
            jumpMain()
        }
    }

    private fun jumpMain() {
        navigate {
            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity::class.java)
        }
    }

    private fun requestPermission(callback: () -> Unit = {}) {
        // The dialog is shown at most once per install because the flag is cleared before
        // requesting. It is skipped entirely while Config reports review.
        if (AppPrefs.requestPermission && !Config.isReviewing()) {
            AppPrefs.requestPermission = false
            PermissionHelper.with(this)
                .permissions(
                    *Permission.Group.STORAGE,
                    Permission.READ_PHONE_STATE,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.ACCESS_FINE_LOCATION
                )
                .request { _, _, _, _ ->
                    callback()

                    // Grant events are logged separately for storage and phone state after the
                    // callback has run.
                    if (PermissionHelper.isGranted(*Permission.Group.STORAGE)) {
                        AgentEvent.logEvent10071()
                    }
                    if (PermissionHelper.isGranted(Permission.READ_PHONE_STATE)) {
                        AgentEvent.logEvent10070()
                    }
                }
        } else {
            callback()
        }
    }

    private fun startLocation() {
        // Starts only when location permission is already held, so it never asks by itself; the
        // permission and error callbacks are left empty.
        if (!LocationHelper.hasLocationPermission()) return

        LocationHelper.instance.startLocation(
            this,
            locationCallback = object : LocationHelper.LocationCallback {
                override fun onPermissionGranted() {

                }

                override fun onPermissionDenied() {

                }

                override fun onLocationError(errorCode: Int?) {

                }

                override fun onLocationSuccess(locationResponse: LocationResponse?) {
                    if (locationResponse != null) {
                        // The location is shared for preloading and then used to fetch weather.
                        sharedViewModel.updatePreloadLocation.value = locationResponse
                        weatherData(locationResponse)
                    }
                }
            }
        )
    }

    private fun weatherData(locationResponse: LocationResponse) {
        DataRepository.instance
            .fetchWeatherComponent(locationResponse, 0, requestCallback(false) {
                onResult {
                    // A failed request leaves the weather cache unchanged.
                    if (!isSuccess) return@onResult

                    val dataJson = data
                    var weatherResponse: WeatherResponse? = null
                    if (dataJson != null) {
                        try {
                            val type = object : TypeToken<WeatherResponse>() {}.type
                            weatherResponse = GsonFactory.getGson().fromJson<WeatherResponse>(dataJson, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Called even when the data is missing or fails to parse, in which case null
                    // is saved.
                    CacheStore.instance.saveWeather(weatherResponse)
                }
            })
    }

    /**
     * Opens the privacy-policy page with the link text as its title.
     */
    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openWebPage(
                "http://policy.example:8088/html/newprivate",
                "《隐私政策》"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // Without calling super, the default underline and link colour are not applied; only
            // colorPrimary is.
            ds.color = getColor(R.color.colorPrimary)
        }
    }

    private class UserAgreementSpan : ClickableSpan() {
        /**
         * Opens the user-agreement page with the link text as its title.
         */
        override fun onClick(widget: View) {
            openWebPage(
                "http://policy.example:8088/html/server",
                "《用户协议》"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.colorPrimary)
        }
    }

    companion object {
        /**
         * initParameters reads an UMPushResponse parcelable under this key.
         */
        const val UM_PUSH_MSG = "UM_PUSH_MSG"
    }
}
