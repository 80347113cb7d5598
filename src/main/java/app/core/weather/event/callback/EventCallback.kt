package app.core.weather.event.callback

/**
 * A callback registered by name in [com.tornebex.weather.common.callback.GlobalCallbackManager].
 */
abstract class EventCallback<T> {

    abstract fun invoke(value: T?)
}
