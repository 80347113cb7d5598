package app.gromore.config.insert

/**
 * 小插屏广告加载器
 */
interface IInsertAdLoader : InsertAdLoader
