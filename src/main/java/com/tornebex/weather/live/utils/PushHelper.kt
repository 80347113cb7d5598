/*
 * Sets up Umeng push for the app. initPush attaches a message handler and a click handler to the
 * PushAgent, registers the device and then registers the Xiaomi, Huawei, Oppo and Vivo channels.
 * Incoming messages are shown as a custom-layout notification built from the parsed payload. Any
 * notification click parses the raw payload and passes it, on the main thread, to the global
 * callback stored under "EVENT_UM_PUSH". A successful registration keeps the device token and
 * reports it to the server once a user-info request succeeds.
 */
package com.tornebex.weather.live.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.dp
import com.tornebex.weather.common.callback.GlobalCallbackManager
import com.tornebex.weather.common.config.Config
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.UMPushResponse
import com.tornebex.weather.live.data.net.repository.DataRepository
import com.tornebex.weather.live.domain.request.UserViewModel
import com.tornebex.weather.live.ext.parseUMPushResponse
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.blankj.utilcode.util.LogUtils
import app.common.config.utils.BitmapUtils
import lib.frame.core.thread.MainThreadRunner
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

//友盟推送
object PushHelper {
    private val TAG = PushHelper::class.java.simpleName
    /**
     * Null until registration succeeds or setDeviceToken is called. A failed registration leaves
     * the earlier value.
     */
    private var deviceToken: String? = null

    fun initPush() {
        val mPushAgent = PushAgent.getInstance(Utils.getApp())

        configurePushAgent(mPushAgent)
        // The handlers are attached before register is called.
        registerPushAgent(mPushAgent)

        registerVendorChannels()
    }

    fun onAppStart(context: Context) {
        PushAgent.getInstance(context).onAppStart()
    }

    fun getDeviceToken(): String? = deviceToken

    /**
     * With a null payload the title falls back to the app name and the text is empty. The same
     * title is used for the ticker and the layout.
     */
    private fun buildNotification(body: UMPushResponse?): Notification {
        // The channel is created with high importance, while the builder below sets default
        // priority.
        val channelConfig = NotificationUtils.ChannelConfig(
            "notify_push_id",
            "推送通知",
            NotificationManager.IMPORTANCE_HIGH
        )
        val titleText = body?.title ?: CommonConfig.getAppName()
        return NotificationUtils.getNotification(channelConfig) { builder ->
            builder.apply {
                setTicker(titleText)
                setWhen(System.currentTimeMillis())
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setAutoCancel(true)
                setOngoing(false)
                setDefaults(Notification.DEFAULT_ALL)
                setLargeIcon(BitmapUtils.getBitmap(R.mipmap.ic_launcher))
                setSmallIcon(R.mipmap.ic_launcher)

                // The body uses the notify_push layout, with a 44 dp launcher icon, the title and
                // the payload text.
                val remoteViews =
                    RemoteViews(CommonConfig.getPackageName(), R.layout.notify_push)
                remoteViews.setImageViewBitmap(
                    R.id.notifyPush_ivIcon,
                    BitmapUtils.getBitmap(R.mipmap.ic_launcher, 44.dp, 44.dp)
                )
                remoteViews.setTextViewText(R.id.notifyPush_tvTitle, titleText)
                val content = body?.body ?: ""
                remoteViews.setTextViewText(R.id.notifyPush_tvText, content)
                setContent(remoteViews)
            }
        }
    }

    private fun handleClick(msg: UMessage) {
        LogUtils.dTag(TAG, "onClickHandler:" + msg.getRaw()?.toString())
        // Nothing is sent when the raw payload is missing or fails to parse. The callback is
        // looked up on the calling thread and may be null, in which case the posted block does
        // nothing.
        msg.getRaw()?.let {
            val message = it.parseUMPushResponse()
            if (message != null) {
                // 通过全局回调分发推送消息
                val callback = GlobalCallbackManager.instance.getCallback("EVENT_UM_PUSH")
                MainThreadRunner.runOnMainThread {
                    // 回调消息
                    callback?.invoke(message)
                }
            }
        }
    }

    /**
     * configure push
     */
    private fun configurePushAgent(pushAgent: PushAgent) {
        pushAgent.apply {
            //设置图标包名
            setResourcePackageName(CommonConfig.getPackageName())
            //设置通知栏最多显示的通知条数
            displayNotificationNumber = 0

            //设置消息处理句柄类
            messageHandler = object : UmengMessageHandler() {
                override fun getNotification(context: Context, msg: UMessage): Notification {
                    return buildNotification(msg.getRaw()?.parseUMPushResponse())
                }

                override fun handleMessage(context: Context, msg: UMessage) {
                    super.handleMessage(context, msg)

                    LogUtils.dTag(this@PushHelper.TAG, "messageHandler handleMessage:" + msg.getRaw()?.toString())
                    // After the default handling, each received message is reported with the ROM
                    // name.
                    AgentEvent.reportPushReceived(RomUtils.getRomInfo().name)
                }
            }

            // 设置消息触发行为
            notificationClickHandler = object : UmengNotificationClickHandler() {
                // All three click paths run the default action first and then the same
                // handleClick, so the payload is sent however the notification opens the app.
                override fun launchApp(context: Context, msg: UMessage) {
                    super.launchApp(context, msg)

                    // 推送打开应用
                    handleClick(msg)
                }

                override fun openActivity(context: Context, msg: UMessage) {
                    super.openActivity(context, msg)

                    // 推送打开指定Activity界面
                    handleClick(msg)
                }

                override fun openUrl(context: Context, msg: UMessage) {
                    super.openUrl(context, msg)

                    // 推送打开URL
                    handleClick(msg)
                }
            }
        }
    }

    /**
     * register push
     */
    private fun registerPushAgent(pushAgent: PushAgent) {
        pushAgent.register(object : IUmengRegisterCallback {
            // The token is stored before it is reported, so getDeviceToken returns it even if the
            // report is skipped.
            override fun onSuccess(deviceToken: String) {
                //注册成功会返回device token
                setDeviceToken(deviceToken)
                LogUtils.dTag(TAG, "deviceToken --> $deviceToken")
                reportPushToken(deviceToken)
            }

            // A failure is only logged. Nothing retries and deviceToken stays unchanged.
            override fun onFailure(code: String, desc: String) {
                LogUtils.dTag(TAG, "register failure：--> code:$code,desc:$desc")
            }
        })
    }

    /**
     * register other vendor push
     */
    private fun registerVendorChannels() {
        // Xiaomi and Oppo take app credentials from Config, while Huawei and Vivo take only the
        // application.
        MiPushRegistar.register(
            Utils.getApp(),
            Config.miPushAppId,
            Config.miPushAppKey
        )
        HuaWeiRegister.register(Utils.getApp())
        OppoRegister.register(
            Utils.getApp(),
            Config.oppoAppKey,
            Config.oppoAppSecret
        )
        VivoRegister.register(Utils.getApp())
    }

    /**
     * [上传友盟推送token]
     */
    fun reportPushToken(token: String) {
        // The token is reported only when the user-info request succeeds, and then twice, with
        // type 1 and type 2. If the request fails, nothing is sent and nothing retries.
        UserViewModel().userInfo {
            if (it.isSuccess()) {
                DataRepository.instance.reportToken(token, 1)

                DataRepository.instance.reportToken(token, 2)
            }
        }
    }

    /**
     * updateDeviceToken
     */
    fun setDeviceToken(token: String?) {
        deviceToken = token
    }
}
