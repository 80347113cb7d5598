package app.gromore.config.insert

/**
 * 插屏广告加载器，交给 [InsertAdCallbacks.onAdLoader]
 */
interface InsertAdLoader
