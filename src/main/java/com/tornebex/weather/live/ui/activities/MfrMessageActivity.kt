/*
 * Handles a tap on a push notification delivered through the Umeng vendor channel and routes the
 * parsed message into the app. onMessage turns the "body" extra into a message. It then brings an
 * existing MainActivity forward and passes the message, on the main thread, to the callback
 * registered as "EVENT_UM_PUSH". Otherwise it starts SplashActivity with the message in its
 * bundle.
 */
package com.tornebex.weather.live.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.tornebex.weather.common.callback.GlobalCallbackManager
import com.tornebex.weather.live.ext.parseUMPushResponse
import com.tornebex.weather.live.utils.AgentEvent
import com.umeng.message.UmengNotifyClickActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import lib.frame.core.thread.MainThreadRunner
import org.json.JSONObject

class MfrMessageActivity : UmengNotifyClickActivity() {

    private var fromPermanentNotify = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or extra counts as false.
        fromPermanentNotify = intent.extras?.getBoolean(EXTRA_FROM_PERMANENT_NOTIFY) ?: false

        if (fromPermanentNotify) {
            AgentEvent.logEvent10422()
        }
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)

        val body = intent?.getStringExtra("body")
        // A body that is absent or not valid JSON gives a null message, and routing still goes
        // ahead with null.
        val message = try {
            body?.let(::JSONObject)?.parseUMPushResponse()
        } catch (e: Exception) {
            LogUtils.dTag(TAG, "$TAG --- error:${e.message}")
            null
        }

        LogUtils.dTag(TAG, "$TAG --- onMessage:$message")

        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            LogUtils.dTag(TAG, "$TAG --- MainActivity")
            ActivityUtils.startActivity(MainActivity::class.java)

            // With no callback registered, MainActivity is still brought forward but the message
            // is dropped.
            GlobalCallbackManager.instance.getCallback("EVENT_UM_PUSH")
                ?.let { callback ->
                    MainThreadRunner.runOnMainThread {
                        callback.invoke(message)
                    }
                }
        } else {
            LogUtils.dTag(TAG, "$TAG --- SplashActivity")
            ActivityUtils.startActivity(
                bundleOf(SplashActivity.UM_PUSH_MSG to message),
                SplashActivity::class.java
            )
        }
    }

    companion object {

        const val TAG = "MfrMessageActivity"

        const val EXTRA_FROM_PERMANENT_NOTIFY = "FROM_PERMANENT_NOTIFY"
    }
}
