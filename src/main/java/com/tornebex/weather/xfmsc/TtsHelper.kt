/*
 * Wraps Android's TextToSpeech in one lazily created player that TtsHelper shares. The engine
 * starts asynchronously: until onInit succeeds, speak only keeps the latest request, and onInit
 * then replays it. Each spoken text gets a new utterance id mapped to its start callback. The
 * progress listener posts to the main handler, which takes the callback out of the map and runs
 * it.
 */
package com.tornebex.weather.xfmsc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.blankj.utilcode.util.Utils
import java.util.Locale

/** The app's one speech player, over Android's [TextToSpeech]. */
object TtsHelper {
    val player: TtsPlayer by lazy { TtsPlayer(Utils.getApp()) }

    /**
     * Returns the same object as player.
     */
    val instance: TtsPlayer get() = player
}

/**
 * Speaks one text at a time in Chinese. A text asked for before the engine is ready is spoken once
 * it is; `speechCallback` runs on the main thread when the text starts to be spoken.
 */
class TtsPlayer(context: Context) : TextToSpeech.OnInitListener {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tts = TextToSpeech(context.applicationContext, this)
    private var isReady = false
    /**
     * Holds only one waiting request, so a second speak before the engine is ready replaces the
     * first.
     */
    private var pending: Pair<String, () -> Unit>? = null
    private val startCallbacks = HashMap<String, () -> Unit>()
    private var utteranceCount = 0

    val isSpeaking: Boolean
        get() = pending != null || (isReady && tts.isSpeaking)

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                mainHandler.post { startCallbacks.remove(utteranceId)?.invoke() }
            }

            override fun onDone(utteranceId: String) {
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                mainHandler.post { startCallbacks.remove(utteranceId) }
            }
        })
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            // After a failed init the waiting text is dropped and isReady stays false, so later
            // speak calls only store a pending text.
            pending = null
            return
        }
        tts.language = Locale.CHINESE
        isReady = true
        pending?.let { (text, callback) ->
            pending = null
            speak(text, callback)
        }
    }

    fun speak(text: String, speechCallback: () -> Unit = {}) {
        if (!isReady) {
            pending = text to speechCallback
            return
        }
        // Ids such as "tts_1" and "tts_2" keep each text's start callback separate in the map.
        val utteranceId = "tts_${++utteranceCount}"
        startCallbacks[utteranceId] = speechCallback
        // QUEUE_FLUSH cuts off whatever is being spoken, so only the newest text plays.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun stop() {
        pending = null
        // After the map is cleared, a text the engine has already queued runs no callback when it
        // starts.
        startCallbacks.clear()
        if (isReady) tts.stop()
    }
}
