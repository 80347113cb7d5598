/*
 * Reports analytics events to Umeng through MobclickAgent, with one public method per event id
 * that supplies either a fixed label or one filled in from its arguments. Every public method
 * passes a private integer constant and a label lambda to sendEvent. sendEvent checks ReportSwitch
 * first and only then builds the label. It wraps the label in a one-entry map keyed "key_<id>",
 * hands the id as a string plus that map to MobclickAgent.onEvent with the application context
 * from Utils.getApp(), and writes a debug log line. The object holds no mutable state of its own,
 * so the methods can be called in any order. The four one-line functions at the end forward to
 * existing numbered methods and report under those methods' ids.
 */
package com.tornebex.weather.live.utils

import com.umeng.analytics.MobclickAgent
import app.weather.store.ReportSwitch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/**
 * 友盟事件打点
 */
object AgentEvent {

    /**
     * This is the single path to MobclickAgent for the whole object. event is the numeric id and
     * eventName is a lambda, so the label string, including any interpolated arguments, is built
     * only once the switch check has passed. It returns Unit and gives the caller no sign of
     * whether the event was sent or skipped.
     */
    private fun sendEvent(event: Int, eventName: () -> String) {
        // While the switch is on, the method returns before the lambda runs. No label is built,
        // nothing is handed to MobclickAgent and nothing is logged.
        if (ReportSwitch.instance.isOn()) return  //开关打开时不上报
        // The map key comes from the id alone: event 10212 gives "key_10212". Each event therefore
        // carries exactly one attribute, whose name differs per event and whose value is the
        // label.
        val key = "key_$event"
        // The caller's lambda runs here. If it threw, the exception would reach the caller before
        // MobclickAgent or the log were touched.
        val lable = eventName.invoke()
        // This map holds a single entry. For logEvent10028 it maps key_10028 to 登录方式.
        val map = mutableMapOf(key to lable)
        // The id is passed as its decimal string, for example "10028". Utils.getApp() supplies the
        // Application context, so callers never pass a Context and can report from code that holds
        // no Activity.
        MobclickAgent.onEvent(Utils.getApp(), event.toString(), map)
        // The log line is written after onEvent and uses the map's toString, giving for example
        // "event:10028   map:{key_10028=登录方式}". The log therefore shows the same id and map that
        // were handed to MobclickAgent.
        LogUtils.dTag("AgentEvent", "event:${event}" + "   map:" + map)
    }

    /**
     * Event ids are private compile-time constants, each declared just above the method or methods
     * that report it. Each constant's name carries its own value, so no two constants hold the
     * same id. The declarations are not in numeric order, so a new id has to be checked against
     * the whole object rather than its neighbours.
     */
    private const val EVENT_10028 = 10028

    //登录方式
    fun logEvent10028() {
        // return@sendEvent returns from the lambda only, not from logEvent10028. It is the same as
        // leaving the string as the lambda's last expression, and every method here uses this
        // form.
        sendEvent(EVENT_10028) {
            return@sendEvent "登录方式"
        }
    }

    private const val EVENT_10168 = 10168

    //qq登录异常
    fun logEvent10168() {
        sendEvent(EVENT_10168) {
            return@sendEvent "qq登录异常"
        }
    }

    private const val EVENT_10339 = 10339

    /**
     * This method and logEvent10340 use separate ids for adding and removing the quick-add entry.
     * Each outcome is counted as its own event rather than as one event with a state argument.
     */
    fun logEvent10339() {
        sendEvent(EVENT_10339) {
            return@sendEvent "添加页快速添加"
        }
    }

    private const val EVENT_10029 = 10029

    //微信登录异常
    fun logEvent10029() {
        sendEvent(EVENT_10029) {
            return@sendEvent "微信登录异常"
        }
    }

    private const val EVENT_10169 = 10169

    //qq登录成功
    fun logEvent10169() {
        sendEvent(EVENT_10169) {
            return@sendEvent "qq登录成功"
        }
    }

    private const val EVENT_10340 = 10340

    /**
     * Counterpart of logEvent10339, reported under id 10340 and key key_10340.
     */
    fun logEvent10340() {
        sendEvent(EVENT_10340) {
            return@sendEvent "移除快速添加"
        }
    }

    private const val EVENT_10030 = 10030

    //微信登录成功
    fun logEvent10030() {
        sendEvent(EVENT_10030) {
            return@sendEvent "微信登录成功"
        }
    }

    private const val EVENT_10170 = 10170

    //我的页面点击登录
    fun logEvent10170() {
        sendEvent(EVENT_10170) {
            return@sendEvent "我的页面点击登录"
        }
    }

    private const val EVENT_10341 = 10341

    //下载应用
    fun logEvent10341() {
        sendEvent(EVENT_10341) {
            return@sendEvent "下载应用"
        }
    }

    private const val EVENT_10031 = 10031

    //下载安装
    fun logEvent10031(cityNum: String) {
        // cityNum is appended after an ASCII colon, so logEvent10031("3") sends 下载安装:3 under
        // key_10031. logEvent10038, logEvent10040 and logEvent10044 send the bare 下载安装 under their
        // own ids.
        sendEvent(EVENT_10031) {
            return@sendEvent "下载安装:$cityNum"
        }
    }

    private const val EVENT_10171 = 10171

    //我的页面点击退出登录
    fun logEvent10171() {
        sendEvent(EVENT_10171) {
            return@sendEvent "我的页面点击退出登录"
        }
    }

    private const val EVENT_10342 = 10342

    //启动广告同意协议
    fun logEvent10342() {
        sendEvent(EVENT_10342) {
            return@sendEvent "启动广告同意协议"
        }
    }

    private const val EVENT_10032 = 10032

    fun logEvent10032() {
        sendEvent(EVENT_10032) {
            return@sendEvent "没wifi直接下载安装"
        }
    }

    private const val EVENT_10172 = 10172

    //我的页面点击夜间模式
    fun logEvent10172() {
        sendEvent(EVENT_10172) {
            return@sendEvent "我的页面点击夜间模式"
        }
    }

    private const val EVENT_10357 = 10357

    /**
     * Ids 10357 through 10370 all report plain English tokens such as this one instead of Chinese
     * phrases. The token is sent exactly as written.
     */
    fun logEvent10357() {
        sendEvent(EVENT_10357) {
            return@sendEvent "selectId6Deny"
        }
    }

    private const val EVENT_10033 = 10033

    fun logEvent10033() {
        sendEvent(EVENT_10033) {
            return@sendEvent "没wifi退出banner"
        }
    }

    private const val EVENT_10173 = 10173

    //我的页面进入分享页
    fun logEvent10173() {
        sendEvent(EVENT_10173) {
            return@sendEvent "我的页面进入分享页"
        }
    }

    private const val EVENT_10359 = 10359

    fun logEvent10359() {
        sendEvent(EVENT_10359) {
            return@sendEvent "selectVoiceLanguge"
        }
    }

    private const val EVENT_10034 = 10034

    fun logEvent10034() {
        sendEvent(EVENT_10034) {
            return@sendEvent "没wifi点击退出banner"
        }
    }

    private const val EVENT_10174 = 10174

    //我的_我的城市_定位自动刷新
    fun logEvent10174() {
        sendEvent(EVENT_10174) {
            return@sendEvent "我的_我的城市_定位自动刷新"
        }
    }

    private const val EVENT_10360 = 10360

    fun logEvent10360() {
        sendEvent(EVENT_10360) {
            return@sendEvent "allowVoicelisten"
        }
    }

    private const val EVENT_10035 = 10035

    fun logEvent10035() {
        sendEvent(EVENT_10035) {
            return@sendEvent "有wifi直接下载安装"
        }
    }

    private const val EVENT_10175 = 10175

    //我的_我的城市_定位权限
    fun logEvent10175() {
        sendEvent(EVENT_10175) {
            return@sendEvent "我的_我的城市_定位权限"
        }
    }

    private const val EVENT_10361 = 10361

    fun logEvent10361() {
        sendEvent(EVENT_10361) {
            return@sendEvent "toSettingVoiceListen"
        }
    }

    private const val EVENT_10036 = 10036

    fun logEvent10036() {
        sendEvent(EVENT_10036) {
            return@sendEvent "有wifi退出banner"
        }
    }

    private const val EVENT_10176 = 10176

    //我的_我的消息_点击标签跳转
    fun logEvent10176() {
        // Both overloads of logEvent10176 report under id 10176 and key_10176. This one sends the
        // label with no suffix, so a report can hold the bare form and the suffixed form side by
        // side under one id.
        sendEvent(EVENT_10176) {
            return@sendEvent "我的_我的消息_点击标签跳转"
        }
    }

    /**
     * code follows an ASCII colon. For example, code "A1" gives 我的_我的消息_点击标签跳转:A1. An empty code
     * still leaves the trailing colon, which tells it apart from the no-argument overload.
     */
    fun logEvent10176(code: String) {
        sendEvent(EVENT_10176) {
            return@sendEvent "我的_我的消息_点击标签跳转:$code"
        }
    }

    private const val EVENT_10362 = 10362

    fun logEvent10362() {
        sendEvent(EVENT_10362) {
            return@sendEvent "shareBtn"
        }
    }

    private const val EVENT_10037 = 10037

    fun logEvent10037() {
        sendEvent(EVENT_10037) {
            return@sendEvent "有wifi点击退出banner"
        }
    }

    private const val EVENT_10177 = 10177

    /**
     * This sends the same text as the no-argument logEvent10176, but under id 10177 and key
     * key_10177, so only the id tells the two apart in reports.
     */
    fun logEvent10177() {
        sendEvent(EVENT_10177) {
            return@sendEvent "我的_我的消息_点击标签跳转"
        }
    }

    private const val EVENT_10363 = 10363

    fun logEvent10363() {
        sendEvent(EVENT_10363) {
            return@sendEvent "moreBtn"
        }
    }

    private const val EVENT_10038 = 10038

    //下载安装
    fun logEvent10038() {
        // logEvent10038, logEvent10040 and logEvent10044 send the identical label 下载安装. The three
        // differ only in event id and map key.
        sendEvent(EVENT_10038) {
            return@sendEvent "下载安装"
        }
    }

    private const val EVENT_10180 = 10180

    //首页_退出提示框_发送成功
    fun logEvent10180() {
        sendEvent(EVENT_10180) {
            return@sendEvent "首页_退出提示框_发送成功"
        }
    }

    private const val EVENT_10364 = 10364

    fun logEvent10364() {
        sendEvent(EVENT_10364) {
            return@sendEvent "cancelBtn"
        }
    }

    private const val EVENT_10039 = 10039

    fun logEvent10039() {
        sendEvent(EVENT_10039) {
            return@sendEvent "点击退出banner"
        }
    }

    private const val EVENT_10181 = 10181

    //首页_退出提示框_发送失败
    fun logEvent10181() {
        sendEvent(EVENT_10181) {
            return@sendEvent "首页_退出提示框_发送失败"
        }
    }

    private const val EVENT_10365 = 10365

    fun logEvent10365() {
        sendEvent(EVENT_10365) {
            return@sendEvent "clickId7"
        }
    }

    private const val EVENT_10040 = 10040

    //下载安装
    fun logEvent10040() {
        sendEvent(EVENT_10040) {
            return@sendEvent "下载安装"
        }
    }

    private const val EVENT_10182 = 10182

    //首页_退出提示框_点击选择照片
    fun logEvent10182() {
        sendEvent(EVENT_10182) {
            return@sendEvent "首页_退出提示框_点击选择照片"
        }
    }

    private const val EVENT_10366 = 10366

    fun logEvent10366() {
        sendEvent(EVENT_10366) {
            return@sendEvent "clickUserAgreements"
        }
    }

    private const val EVENT_10041 = 10041

    fun logEvent10041() {
        sendEvent(EVENT_10041) {
            return@sendEvent "点击下载安装"
        }
    }

    private const val EVENT_10183 = 10183

    //首页_退出提示框_退出
    fun logEvent10183() {
        sendEvent(EVENT_10183) {
            return@sendEvent "首页_退出提示框_退出"
        }
    }

    private const val EVENT_10367 = 10367

    fun logEvent10367() {
        sendEvent(EVENT_10367) {
            return@sendEvent "clickPrivacyAgreements"
        }
    }

    private const val EVENT_10042 = 10042

    fun logEvent10042() {
        sendEvent(EVENT_10042) {
            return@sendEvent "setting_设置按钮点击"
        }
    }

    private const val EVENT_10184 = 10184

    //点击开屏跳过广告（首次可跳过）
    fun logEvent10184() {
        sendEvent(EVENT_10184) {
            return@sendEvent "点击开屏跳过广告（首次可跳过）"
        }
    }

    private const val EVENT_10368 = 10368

    fun logEvent10368() {
        sendEvent(EVENT_10368) {
            return@sendEvent "disAgreeBtn"
        }
    }

    private const val EVENT_10043 = 10043

    fun logEvent10043() {
        sendEvent(EVENT_10043) {
            return@sendEvent "setting_消息通知"
        }
    }

    private const val EVENT_10185 = 10185

    //点击开屏跳过广告（非首次可跳过）
    fun logEvent10185() {
        sendEvent(EVENT_10185) {
            return@sendEvent "点击开屏跳过广告（非首次可跳过）"
        }
    }

    private const val EVENT_10369 = 10369

    fun logEvent10369() {
        sendEvent(EVENT_10369) {
            return@sendEvent "agreeBtn"
        }
    }

    private const val EVENT_10044 = 10044

    //下载安装
    fun logEvent10044() {
        sendEvent(EVENT_10044) {
            return@sendEvent "下载安装"
        }
    }

    private const val EVENT_10212 = 10212

    /**
     * The three arguments are joined with commas and no escaping, so the label is read by
     * position. logEvent10212("sdkA", "banner", "1200") yields 广告广告请求错误:sdkA,banner,1200 under
     * key_10212. A comma inside an argument would change how many fields the label appears to
     * have.
     */
    fun logEvent10212(adSdk: String, adType: String, errorTime: String) {
        sendEvent(EVENT_10212) {
            return@sendEvent "广告广告请求错误:$adSdk,$adType,$errorTime"
        }
    }

    private const val EVENT_10370 = 10370

    fun logEvent10370() {
        sendEvent(EVENT_10370) {
            return@sendEvent "onViewSelected"
        }
    }

    private const val EVENT_10045 = 10045

    fun logEvent10045() {
        sendEvent(EVENT_10045) {
            return@sendEvent "setting_清理缓存"
        }
    }


    private const val EVENT_10213 = 10213

    //fiedLoadAd广告请求错误
    fun logEvent10213(adSdk: String, adType: String, errorTime: String) {
        // This uses the same comma layout as logEvent10212: adSdk, adType, errorTime in that order
        // after the colon. It is reported under id 10213 and key_10213.
        sendEvent(EVENT_10213) {
            return@sendEvent "fiedLoadAd广告请求错误:$adSdk,$adType,$errorTime"
        }
    }

    private const val EVENT_10391 = 10391

    fun logEvent10391() {
        sendEvent(EVENT_10391) {
            return@sendEvent "friendZoneBtnPressed"
        }
    }

    private const val EVENT_10046 = 10046

    //manager_广告图片
    fun logEvent10046() {
        sendEvent(EVENT_10046) {
            return@sendEvent "manager_广告图片"
        }
    }


    private const val EVENT_10214 = 10214

    //onBannerAdLoadWeached（百度）请求错误
    fun logEvent10214(adSdk: String, adType: String, errorTime: String) {
        // This is the third event with the same three-field comma layout. Only the id 10214 and
        // the prefix before the colon separate it from logEvent10212 and logEvent10213.
        sendEvent(EVENT_10214) {
            return@sendEvent "onBannerAdLoadWeached（百度）请求错误:$adSdk,$adType,$errorTime"
        }
    }

    private const val EVENT_10401 = 10401

    /**
     * time is a Long written in decimal with no conversion here. logEvent10401(5L) gives
     * 开屏广告停留（s时长）:5, so the number sent is whatever unit the caller measured in.
     */
    fun logEvent10401(time: Long) {
        sendEvent(EVENT_10401) {
            return@sendEvent "开屏广告停留（s时长）:$time"
        }
    }

    private const val EVENT_10055 = 10055

    //flution_feed流广告曝光
    fun logEvent10055() {
        sendEvent(EVENT_10055) {
            return@sendEvent "flution_feed流广告曝光"
        }
    }

    private const val EVENT_10232 = 10232

    //广告广告展示
    fun logEvent10232(title: String) {
        sendEvent(EVENT_10232) {
            return@sendEvent "广告广告展示:$title"
        }
    }

    private const val EVENT_10402 = 10402

    fun logEvent10402() {
        sendEvent(EVENT_10402) {
            // The numbers and full-width commas inside the parentheses are fixed text. The method
            // takes no arguments, so every call sends this same label.
            return@sendEvent "弹窗广告（20，21，22，23）选择性关闭"
        }
    }

    private const val EVENT_10056 = 10056

    //flution_feed流广告点击
    fun logEvent10056() {
        sendEvent(EVENT_10056) {
            return@sendEvent "flution_feed流广告点击"
        }
    }

    private const val EVENT_10242 = 10242

    //广告广告关闭
    fun logEvent10242() {
        sendEvent(EVENT_10242) {
            return@sendEvent "广告广告关闭"
        }
    }

    private const val EVENT_10403 = 10403

    fun logEvent10403() {
        sendEvent(EVENT_10403) {
            return@sendEvent "弹窗广告（30，31）操作关闭"
        }
    }

    private const val EVENT_10057 = 10057

    //flution_现在关闭
    fun logEvent10057() {
        sendEvent(EVENT_10057) {
            return@sendEvent "flution_现在关闭"
        }
    }

    private const val EVENT_10243 = 10243

    //广告广告点击
    fun logEvent10243() {
        sendEvent(EVENT_10243) {
            return@sendEvent "广告广告点击"
        }
    }

    private const val EVENT_10404 = 10404

    fun logEvent10404() {
        sendEvent(EVENT_10404) {
            return@sendEvent "背屏模式_主屏幕"
        }
    }

    private const val EVENT_10058 = 10058

    //flution_我要关闭
    fun logEvent10058() {
        sendEvent(EVENT_10058) {
            return@sendEvent "flution_我要关闭"
        }
    }

    private const val EVENT_10244 = 10244

    //我的页面广告展示
    fun logEvent10244() {
        sendEvent(EVENT_10244) {
            return@sendEvent "我的页面广告展示"
        }
    }

    private const val EVENT_10405 = 10405

    fun logEvent10405() {
        sendEvent(EVENT_10405) {
            return@sendEvent "背屏模式_通知展开"
        }
    }

    private const val EVENT_10059 = 10059

    //flution_离开当前页广告
    fun logEvent10059() {
        sendEvent(EVENT_10059) {
            return@sendEvent "flution_离开当前页广告"
        }
    }

    private const val EVENT_10245 = 10245

    //我的页面广告点击
    fun logEvent10245() {
        sendEvent(EVENT_10245) {
            return@sendEvent "我的页面广告点击"
        }
    }

    private const val EVENT_10406 = 10406

    fun logEvent10406() {
        sendEvent(EVENT_10406) {
            return@sendEvent "背屏模式_通知展开缩小"
        }
    }

    private const val EVENT_10060 = 10060

    //flution_查看详情
    fun logEvent10060() {
        sendEvent(EVENT_10060) {
            return@sendEvent "flution_查看详情"
        }
    }

    private const val EVENT_10257 = 10257

    //app启动
    fun logEvent10257(jumpType: Int) {
        // jumpType is joined after a space rather than a colon. A jumpType of 2 gives "app 启动 2",
        // and negative values pass through unchanged, for example "app 启动 -1".
        sendEvent(EVENT_10257) {
            return@sendEvent "app 启动 $jumpType"
        }
    }

    private const val EVENT_10407 = 10407

    fun logEvent10407() {
        sendEvent(EVENT_10407) {
            // This method and logEvent10408, logEvent10410 and logEvent10411 each use their own id
            // for one news-screen action. newsRefresh and newsItemClick at the end reuse two of
            // these ids.
            return@sendEvent "首页_资讯展示"
        }
    }

    private const val EVENT_10061 = 10061

    //flution_非flution点跳转滑动
    fun logEvent10061() {
        sendEvent(EVENT_10061) {
            return@sendEvent "flution_非flution点跳转滑动"
        }
    }

    private const val EVENT_10269 = 10269

    //首次进入app用户地区选择
    fun logEvent10269() {
        sendEvent(EVENT_10269) {
            return@sendEvent "首次进入app用户地区选择"
        }
    }

    private const val EVENT_10408 = 10408

    fun logEvent10408() {
        sendEvent(EVENT_10408) {
            return@sendEvent "首页_资讯_返回"
        }
    }

    private const val EVENT_10062 = 10062

    //flution_icon图引导
    fun logEvent10062() {
        sendEvent(EVENT_10062) {
            return@sendEvent "flution_icon图引导"
        }
    }

    private const val EVENT_10270 = 10270

    //首次进入app会员app切换
    fun logEvent10270() {
        sendEvent(EVENT_10270) {
            return@sendEvent "首次进入app会员app切换"
        }
    }

    private const val EVENT_10409 = 10409

    /**
     * @参数：无
     * @时机：点击首页右上角天气按钮
     */
    fun logEvent10409() {
        sendEvent(EVENT_10409) {
            return@sendEvent "首页_资讯_右上角天气点击"
        }
    }

    private const val EVENT_10001 = 10001

    //我的_城市_check flutter
    fun logEvent10001() {
        sendEvent(EVENT_10001) {
            return@sendEvent "我的_城市_check flutter"
        }
    }

    private const val EVENT_10272 = 10272

    //首次进入app点击已是会员
    fun logEvent10272() {
        sendEvent(EVENT_10272) {
            return@sendEvent "首次进入app点击已是会员"
        }
    }

    private const val EVENT_10410 = 10410

    fun logEvent10410() {
        sendEvent(EVENT_10410) {
            return@sendEvent "首页_资讯_刷新"
        }
    }

    private const val EVENT_10063 = 10063

    //flution_FL预约退订
    fun logEvent10063() {
        sendEvent(EVENT_10063) {
            return@sendEvent "flution_FL预约退订"
        }
    }

    private const val EVENT_10273 = 10273

    //首次进入app归属运营商
    fun logEvent10273(title: String) {
        // title is appended after an ASCII colon with no trimming. An empty title yields
        // 首次进入app归属运营商: with nothing after the colon.
        sendEvent(EVENT_10273) {
            return@sendEvent "首次进入app归属运营商:$title"
        }
    }

    private const val EVENT_10411 = 10411

    fun logEvent10411() {
        sendEvent(EVENT_10411) {
            return@sendEvent "首页_新闻_点击"
        }
    }

    private const val EVENT_10002 = 10002

    //success
    fun logEvent10002() {
        sendEvent(EVENT_10002) {
            // This label is the single English word success, and no further detail is attached.
            return@sendEvent "success"
        }
    }

    private const val EVENT_10064 = 10064

    //flution_前往查看
    fun logEvent10064() {
        sendEvent(EVENT_10064) {
            return@sendEvent "flution_前往查看"
        }
    }

    private const val EVENT_10274 = 10274

    //首次进入app定位
    fun logEvent10274(title: String) {
        // This follows the same single-argument pattern as logEvent10273, with title after an
        // ASCII colon under id 10274.
        sendEvent(EVENT_10274) {
            return@sendEvent "首次进入app定位:$title"
        }
    }

    private const val EVENT_10412 = 10412

    fun logEvent10412() {
        sendEvent(EVENT_10412) {
            return@sendEvent "首页_新闻_详情页_返回"
        }
    }

    private const val EVENT_10003 = 10003

    //flution_预约失败
    fun logEvent10003(showTime: String, placementId: String) {
        // Two fields are joined by a comma: showTime first, then placementId. For example,
        // ("1700", "p9") gives flution_预约失败:1700,p9. logEvent10007 uses the same order for its own
        // label.
        sendEvent(EVENT_10003) {
            return@sendEvent "flution_预约失败:$showTime,$placementId"
        }
    }

    private const val EVENT_10065 = 10065

    //flution_安装流程结束
    fun logEvent10065() {
        sendEvent(EVENT_10065) {
            return@sendEvent "flution_安装流程结束"
        }
    }

    private const val EVENT_10275 = 10275

    //修改定位结果
    fun logEvent10275() {
        sendEvent(EVENT_10275) {
            return@sendEvent "修改定位结果"
        }
    }

    private const val EVENT_10413 = 10413

    /**
     * The entry title follows a full-width colon "：", so it has to be split on that character
     * rather than on ":". For example, title "首页" gives 日历_测算_点击，入口：首页.
     */
    fun logEvent10413(title: String) {
        sendEvent(EVENT_10413) {
            return@sendEvent "日历_测算_点击，入口：$title"
        }
    }

    private const val EVENT_10004 = 10004

    //flution_预约拉起安装
    fun logEvent10004(adSdk: String, placementId: String) {
        // adSdk comes before placementId, separated by a comma. logEvent10008 sends the same two
        // fields in the same order under id 10008.
        sendEvent(EVENT_10004) {
            return@sendEvent "flution_预约拉起安装:$adSdk,$placementId"
        }
    }

    private const val EVENT_10066 = 10066

    //flution_回调无详情
    fun logEvent10066() {
        sendEvent(EVENT_10066) {
            return@sendEvent "flution_回调无详情"
        }
    }

    private const val EVENT_10276 = 10276

    fun logEvent10276() {
        sendEvent(EVENT_10276) {
            return@sendEvent "定位权限变化"
        }
    }

    private const val EVENT_10414 = 10414

    /**
     * This method, logEvent10415 and logEvent10416 use three ids for the request, the successful
     * display and the failed display. Each outcome is counted on its own, and callers decide which
     * one applies.
     */
    fun logEvent10414() {
        sendEvent(EVENT_10414) {
            return@sendEvent "回切开屏请求"
        }
    }

    private const val EVENT_10005 = 10005

    fun logEvent10005() {
        sendEvent(EVENT_10005) {
            return@sendEvent "flution_领取成功"
        }
    }

    private const val EVENT_10067 = 10067

    //flution_首页悬浮窗挂件脉冲
    fun logEvent10067() {
        sendEvent(EVENT_10067) {
            return@sendEvent "flution_首页悬浮窗挂件脉冲"
        }
    }

    private const val EVENT_10277 = 10277

    //触发添加城市逻辑
    fun logEvent10277() {
        sendEvent(EVENT_10277) {
            return@sendEvent "触发添加城市逻辑"
        }
    }

    private const val EVENT_10415 = 10415

    /**
     * Reported under id 10415. It carries no argument, so nothing in the label links it to a
     * particular request from logEvent10414.
     */
    fun logEvent10415() {
        sendEvent(EVENT_10415) {
            return@sendEvent "回切开屏展示成功"
        }
    }

    private const val EVENT_10006 = 10006

    //flution_金币不足
    fun logEvent10006(placementId: String) {
        // placementId is the only field after the colon. An empty string still sends flution_金币不足:
        // with a trailing colon.
        sendEvent(EVENT_10006) {
            return@sendEvent "flution_金币不足:$placementId"
        }
    }

    private const val EVENT_10068 = 10068

    //flution_首页悬浮窗点击挂件
    fun logEvent10068(citySize: String = "") {
        // citySize defaults to the empty string. A call with no argument still sends
        // flution_首页悬浮窗点击挂件: ending in a bare colon, while logEvent10068("3") sends it with 3
        // appended.
        sendEvent(EVENT_10068) {
            return@sendEvent "flution_首页悬浮窗点击挂件:$citySize"
        }
    }

    private const val EVENT_10278 = 10278

    fun logEvent10278() {
        sendEvent(EVENT_10278) {
            return@sendEvent "启动app播报错误"
        }
    }

    private const val EVENT_10416 = 10416

    /**
     * This is the failure counterpart of logEvent10415, reported under id 10416 and key_10416.
     */
    fun logEvent10416() {
        sendEvent(EVENT_10416) {
            return@sendEvent "回切开屏展示失败"
        }
    }

    private const val EVENT_10007 = 10007

    //flution_预约成功
    fun logEvent10007(showTime: String, placementId: String) {
        // The fields are in the same order as logEvent10003, showTime then placementId, but the
        // prefix is different and the id is 10007.
        sendEvent(EVENT_10007) {
            return@sendEvent "flution_预约成功:$showTime,$placementId"
        }
    }

    private const val EVENT_10417 = 10417

    fun logEvent10417(brand: String) {
        sendEvent(EVENT_10417) {
            // This label uses a full-width colon "：", unlike the ASCII ":" in most other labels.
            // A match on ":" will not find it.
            return@sendEvent "设备收到推送，品牌：$brand"
        }
    }

    private const val EVENT_10008 = 10008

    //flution_拉起安装
    fun logEvent10008(adSdk: String, placementId: String) {
        // This uses the same adSdk,placementId layout as logEvent10004, with its own prefix and id
        // 10008.
        sendEvent(EVENT_10008) {
            return@sendEvent "flution_拉起安装:$adSdk,$placementId"
        }
    }

    private const val EVENT_10069 = 10069

    //flution_右上角投诉
    fun logEvent10069() {
        sendEvent(EVENT_10069) {
            return@sendEvent "flution_右上角投诉"
        }
    }

    private const val EVENT_10279 = 10279

    fun logEvent10279() {
        sendEvent(EVENT_10279) {
            return@sendEvent "定位播报关闭"
        }
    }

    private const val EVENT_10418 = 10418

    fun logEvent10418() {
        sendEvent(EVENT_10418) {
            return@sendEvent "打开新闻推送"
        }
    }

    private const val EVENT_10009 = 10009

    //flution_信任并预约
    fun logEvent10009() {
        sendEvent(EVENT_10009) {
            return@sendEvent "flution_信任并预约"
        }
    }

    private const val EVENT_10070 = 10070

    //flution_天气预警
    fun logEvent10070() {
        sendEvent(EVENT_10070) {
            return@sendEvent "flution_天气预警"
        }
    }

    private const val EVENT_10280 = 10280

    //弹出更新提示框
    fun logEvent10280() {
        sendEvent(EVENT_10280) {
            return@sendEvent "弹出更新提示框"
        }
    }

    private const val EVENT_10419 = 10419

    fun logEvent10419() {
        sendEvent(EVENT_10419) {
            return@sendEvent "新闻推送_新闻_点击"
        }
    }

    private const val EVENT_10010 = 10010

    //flution_点击关闭
    fun logEvent10010() {
        sendEvent(EVENT_10010) {
            return@sendEvent "flution_点击关闭"
        }
    }

    private const val EVENT_10071 = 10071

    //flution_运营商切换引导弹框曝光
    fun logEvent10071() {
        sendEvent(EVENT_10071) {
            return@sendEvent "flution_运营商切换引导弹框曝光"
        }
    }

    private const val EVENT_10281 = 10281

    //无重要更新
    fun logEvent10281() {
        sendEvent(EVENT_10281) {
            return@sendEvent "无重要更新"
        }
    }

    private const val EVENT_10420 = 10420

    fun logEvent10420(time: String) {
        // time is inserted without any check that it is numeric. For example, "120" gives
        // "新闻停留时长：120".
        sendEvent(EVENT_10420) {
            return@sendEvent "新闻停留时长：$time"
        }
    }

    private const val EVENT_10011 = 10011

    //flution_确定切换
    fun logEvent10011() {
        sendEvent(EVENT_10011) {
            return@sendEvent "flution_确定切换"
        }
    }

    private const val EVENT_10078 = 10078

    //flution_运营商切换生效
    fun logEvent10078() {
        sendEvent(EVENT_10078) {
            return@sendEvent "flution_运营商切换生效"
        }
    }

    private const val EVENT_10294 = 10294

    /**
     * The label prefix matches logEvent10078, but the id is 10294. The form without an argument
     * and the form with placementId therefore land in different events. logEvent10294("p1") gives
     * flution_运营商切换生效:p1.
     */
    fun logEvent10294(placementId: String) {
        sendEvent(EVENT_10294) {
            return@sendEvent "flution_运营商切换生效:$placementId"
        }
    }

    private const val EVENT_10421 = 10421

    /**
     * This method and logEvent10422 use separate ids for showing the persistent notification and
     * for entering the app from it.
     */
    fun logEvent10421() {
        sendEvent(EVENT_10421) {
            return@sendEvent "常驻通知栏展示"
        }
    }

    private const val EVENT_10012 = 10012

    //flution_取消切换
    fun logEvent10012() {
        sendEvent(EVENT_10012) {
            return@sendEvent "flution_取消切换"
        }
    }

    private const val EVENT_10079 = 10079

    //flution_金币信息
    fun logEvent10079() {
        sendEvent(EVENT_10079) {
            return@sendEvent "flution_金币信息"
        }
    }

    private const val EVENT_10295 = 10295

    /**
     * This pairs with logEvent10079 in the same way logEvent10294 pairs with logEvent10078: the
     * same prefix, with placementId added and the id changed to 10295.
     */
    fun logEvent10295(placementId: String) {
        sendEvent(EVENT_10295) {
            return@sendEvent "flution_金币信息:$placementId"
        }
    }

    private const val EVENT_10422 = 10422

    fun logEvent10422() {
        sendEvent(EVENT_10422) {
            return@sendEvent "常驻通知栏进入客户端"
        }
    }

    private const val EVENT_10013 = 10013

    //flution_海外_切换引导banner
    fun logEvent10013() {
        sendEvent(EVENT_10013) {
            return@sendEvent "flution_海外_切换引导banner"
        }
    }

    private const val EVENT_10080 = 10080

    //flution_领取入口变化
    fun logEvent10080() {
        sendEvent(EVENT_10080) {
            return@sendEvent "flution_领取入口变化"
        }
    }

    private const val EVENT_10296 = 10296

    /**
     * This has the same prefix as logEvent10080, adds placementId after an ASCII colon and uses id
     * 10296.
     */
    fun logEvent10296(placementId: String) {
        sendEvent(EVENT_10296) {
            return@sendEvent "flution_领取入口变化:$placementId"
        }
    }

    private const val EVENT_10423 = 10423

    fun logEvent10423() {
        sendEvent(EVENT_10423) {
            return@sendEvent "降雨提示推送点击"
        }
    }

    private const val EVENT_10014 = 10014

    fun logEvent10014() {
        sendEvent(EVENT_10014) {
            return@sendEvent "flution_pwa引导加桌"
        }
    }

    private const val EVENT_10081 = 10081

    //flution_领取弹窗
    fun logEvent10081() {
        sendEvent(EVENT_10081) {
            return@sendEvent "flution_领取弹窗"
        }
    }

    private const val EVENT_10297 = 10297

    /**
     * This has the same prefix as logEvent10081, adds placementId and uses id 10297.
     */
    fun logEvent10297(placementId: String) {
        sendEvent(EVENT_10297) {
            return@sendEvent "flution_领取弹窗:$placementId"
        }
    }

    private const val EVENT_10993 = 10993

    //@app start/resume启动app
    fun logEvent10993() {
        sendEvent(EVENT_10993) {
            return@sendEvent "应用启动"
        }
    }

    private const val EVENT_10015 = 10015

    //flution_引导点击
    fun logEvent10015() {
        sendEvent(EVENT_10015) {
            return@sendEvent "flution_引导点击"
        }
    }

    private const val EVENT_10083 = 10083

    //flution_游戏详情页
    fun logEvent10083() {
        sendEvent(EVENT_10083) {
            return@sendEvent "flution_游戏详情页"
        }
    }

    private const val EVENT_10298 = 10298

    fun logEvent10298(placementId: String) {
        sendEvent(EVENT_10298) {
            return@sendEvent "app运行中打点:$placementId"
        }
    }

    private const val EVENT_10994 = 10994

    //@app launch首次安装启动
    fun logEvent10994() {
        sendEvent(EVENT_10994) {
            return@sendEvent "权限页之前"
        }
    }

    private const val EVENT_10016 = 10016

    //flution_省数弹窗
    fun logEvent10016() {
        sendEvent(EVENT_10016) {
            return@sendEvent "flution_省数弹窗"
        }
    }

    private const val EVENT_10084 = 10084

    //flution_存储空间不足弹窗
    fun logEvent10084() {
        sendEvent(EVENT_10084) {
            return@sendEvent "flution_存储空间不足弹窗"
        }
    }

    private const val EVENT_10299 = 10299

    //首页_退出提示框_
    fun logEvent10299(placementId: String) {
        sendEvent(EVENT_10299) {
            return@sendEvent "首页_退出提示框_退出:$placementId"
        }
    }

    private const val EVENT_10995 = 10995

    //@app exit退出事件计费
    fun logEvent10995() {
        sendEvent(EVENT_10995) {
            return@sendEvent "欢迎页初始化"
        }
    }

    private const val EVENT_10017 = 10017

    //flution_文件大小错误
    fun logEvent10017() {
        sendEvent(EVENT_10017) {
            return@sendEvent "flution_文件大小错误"
        }
    }

    private const val EVENT_10085 = 10085

    //flution_开启browser下载
    fun logEvent10085() {
        sendEvent(EVENT_10085) {
            return@sendEvent "flution_开启browser下载"
        }
    }

    private const val EVENT_10300 = 10300

    fun logEvent10300(placementId: String) {
        sendEvent(EVENT_10300) {
            return@sendEvent "页面打点:$placementId"
        }
    }

    private const val EVENT_10996 = 10996

    //@app new新增用户注册/激活/登录
    fun logEvent10996() {
        sendEvent(EVENT_10996) {
            return@sendEvent "启屏进入首页之前"
        }
    }

    private const val EVENT_10018 = 10018

    //flution_框架获取存在
    fun logEvent10018() {
        sendEvent(EVENT_10018) {
            return@sendEvent "flution_框架获取存在"
        }
    }

    private const val EVENT_10099 = 10099

    /**
     * The label only repeats the event number, so the map adds nothing beyond the id itself.
     */
    fun logEvent10099() {
        sendEvent(EVENT_10099) {
            return@sendEvent "事件_10099"
        }
    }

    private const val EVENT_10301 = 10301

    /**
     * count is written in decimal with no range check. Zero gives 数量:0 and a negative count passes
     * through, for example 数量:-1.
     */
    fun logEvent10301(count: Int) {
        sendEvent(EVENT_10301) {
            return@sendEvent "数量:$count"
        }
    }

    private const val EVENT_10100 = 10100

    //flution_开始自动打开browser
    fun logEvent10100(showTime: String) {
        // showTime is appended directly after the colon, so logEvent10100("30") gives
        // flution_开始自动打开browser页面停留时长:30.
        sendEvent(EVENT_10100) {
            return@sendEvent "flution_开始自动打开browser页面停留时长:$showTime"
        }
    }

    private const val EVENT_10303 = 10303

    //广告广告添加
    fun logEvent10303(placementId: String) {
        sendEvent(EVENT_10303) {
            return@sendEvent "广告广告添加:$placementId"
        }
    }

    private const val EVENT_10019 = 10019

    //flution_引导流程作废
    fun logEvent10019() {
        sendEvent(EVENT_10019) {
            return@sendEvent "flution_引导流程作废"
        }
    }

    private const val EVENT_10021 = 10021

    /**
     * Like logEvent10099, the label only restates the id as 事件_10021.
     */
    fun logEvent10021() {
        sendEvent(EVENT_10021) {
            return@sendEvent "事件_10021"
        }
    }

    private const val EVENT_10101 = 10101

    //flution_页面错误
    fun logEvent10101() {
        sendEvent(EVENT_10101) {
            return@sendEvent "flution_页面错误"
        }
    }

    private const val EVENT_10304 = 10304

    //广告广告失败
    fun logEvent10304(placementId: String = "") {
        // placementId defaults to the empty string, so a call with no argument sends 广告广告失败:
        // ending in a bare colon.
        sendEvent(EVENT_10304) {
            return@sendEvent "广告广告失败:$placementId"
        }
    }

    private const val EVENT_10023 = 10023

    //flution_相同签名错误
    fun logEvent10023() {
        sendEvent(EVENT_10023) {
            return@sendEvent "flution_相同签名错误"
        }
    }

    private const val EVENT_10102 = 10102

    //flution_点击快捷按钮时打点
    fun logEvent10102(adSdk: String, clickTime: String, click_source: String) {
        sendEvent(EVENT_10102) {
            // adSdk, clickTime and click_source follow in that order, separated by commas with no
            // escaping. The label is read by position, as in logEvent10212.
            return@sendEvent "flution_点击快捷按钮时打点:$adSdk,$clickTime,$click_source"
        }
    }

    private const val EVENT_10305 = 10305

    //广告广告允许点赞
    fun logEvent10305(placementId: String = "") {
        // This uses the same default as logEvent10304: with no argument the label ends in a bare
        // colon after 广告广告允许点赞.
        sendEvent(EVENT_10305) {
            return@sendEvent "广告广告允许点赞:$placementId"
        }
    }

    private const val EVENT_10024 = 10024

    //flution_下载失败
    fun logEvent10024() {
        sendEvent(EVENT_10024) {
            return@sendEvent "flution_下载失败"
        }
    }

    private const val EVENT_10103 = 10103

    //flution_预约游戏
    fun logEvent10103() {
        sendEvent(EVENT_10103) {
            return@sendEvent "flution_预约游戏"
        }
    }

    private const val EVENT_10309 = 10309

    //广告广告取消
    fun logEvent10309(placementId: String) {
        sendEvent(EVENT_10309) {
            return@sendEvent "广告广告取消:$placementId"
        }
    }

    private const val EVENT_10025 = 10025

    //flution_sign失败
    fun logEvent10025() {
        sendEvent(EVENT_10025) {
            return@sendEvent "flution_sign失败"
        }
    }

    private const val EVENT_10104 = 10104

    //flution_flution引导弹框曝光
    fun logEvent10104() {
        sendEvent(EVENT_10104) {
            return@sendEvent "flution_flution引导弹框曝光"
        }
    }

    private const val EVENT_10310 = 10310

    //广告广告禁止点赞
    fun logEvent10310(placementId: String) {
        sendEvent(EVENT_10310) {
            return@sendEvent "广告广告禁止点赞:$placementId"
        }
    }

    private const val EVENT_10026 = 10026

    //flution_下载超时
    fun logEvent10026() {
        sendEvent(EVENT_10026) {
            return@sendEvent "flution_下载超时"
        }
    }

    private const val EVENT_10105 = 10105

    //点击运营商切换 banner 的打点
    fun logEvent10105(adSdk: String) {
        sendEvent(EVENT_10105) {
            return@sendEvent "点击运营商切换 banner 的打点:$adSdk"
        }
    }

    private const val EVENT_10311 = 10311

    //广告广告准备开始播放
    fun logEvent10311() {
        sendEvent(EVENT_10311) {
            return@sendEvent "广告广告准备开始播放"
        }
    }

    private const val EVENT_10027 = 10027

    //flution_下载取消
    fun logEvent10027() {
        sendEvent(EVENT_10027) {
            return@sendEvent "flution_下载取消"
        }
    }

    private const val EVENT_10167 = 10167

    //允许开机自启动弹出引导弹框
    fun logEvent10167() {
        sendEvent(EVENT_10167) {
            return@sendEvent "允许开机自启动弹出引导弹框"
        }
    }

    private const val EVENT_10312 = 10312

    //广告广告播放完成
    fun logEvent10312() {
        sendEvent(EVENT_10312) {
            return@sendEvent "广告广告播放完成"
        }
    }

    private const val EVENT_10151 = 10151

    //首页_灾害预警_点击
    fun logEvent10151() {
        sendEvent(EVENT_10151) {
            return@sendEvent "首页_灾害预警_点击"
        }
    }

    private const val EVENT_10208 = 10208

    //首页_信息流广告1_展示
    fun logEvent10208() {
        // This method and logEvent10209 record display and click of the same feed slot under ids
        // 10208 and 10209.
        sendEvent(EVENT_10208) {
            return@sendEvent "首页_信息流广告1_展示"
        }
    }

    private const val EVENT_10209 = 10209

    //首页_信息流广告1_点击
    fun logEvent10209() {
        sendEvent(EVENT_10209) {
            return@sendEvent "首页_信息流广告1_点击"
        }
    }

    private const val EVENT_10424 = 10424

    //天气预警推送点击
    fun logAlertPushClick() {
        // Methods from here on have descriptive names instead of numbers, but only id 10424 and
        // the label are reported. The method name never reaches MobclickAgent.
        sendEvent(EVENT_10424) {
            return@sendEvent "天气预警推送点击"
        }
    }

    private const val EVENT_10425 = 10425

    //网页推送点击，code
    fun logWebPushClick(code: Int) {
        // code is an Int written after a full-width colon. Code 404 gives 网页推送点击，code：404.
        sendEvent(EVENT_10425) {
            return@sendEvent "网页推送点击，code：$code"
        }
    }

    private const val EVENT_10426 = 10426

    //日历_展示
    fun logCalendarShow() {
        // Showing and leaving the calendar use ids 10426 and 10427, so each is counted as its own
        // event.
        sendEvent(EVENT_10426) {
            return@sendEvent "日历_展示"
        }
    }

    private const val EVENT_10427 = 10427

    //日历_退出
    fun logCalendarExit() {
        sendEvent(EVENT_10427) {
            return@sendEvent "日历_退出"
        }
    }

    private const val EVENT_10428 = 10428

    //首页_信息流广告
    fun logEventAgentWeatherAD(position: String, level: String) {
        // position is spliced into the middle of the label with no separator, and level follows a
        // full-width colon. Position "2" and level "高" give 首页_信息流广告2_质量：高.
        sendEvent(EVENT_10428) {
            return@sendEvent "首页_信息流广告${position}_质量：$level"
        }
    }

    private const val EVENT_10429 = 10429

    //单位_风速_米每秒
    fun logEventWindM() {
        sendEvent(EVENT_10429) {
            return@sendEvent "单位_风速_米每秒"
        }
    }

    private const val EVENT_10430 = 10430

    //插屏广告点击
    fun logInsertAdClick() {
        sendEvent(EVENT_10430) {
            return@sendEvent "插屏广告点击"
        }
    }

    private const val EVENT_10431 = 10431

    //推送设置_总开关打开
    fun onPushOpen() {
        // Each push option's on and off states use separate ids, for example 10432 and 10433, or
        // 10434 and 10435. The new state is known from which event arrived, not from an argument.
        sendEvent(EVENT_10431) {
            return@sendEvent "推送设置_总开关打开"
        }
    }

    private const val EVENT_10432 = 10432

    //推送设置_早间推送打开
    fun onPushAmOpen() {
        sendEvent(EVENT_10432) {
            return@sendEvent "推送设置_早间推送打开"
        }
    }

    private const val EVENT_10433 = 10433

    //推送设置_早间推送关闭
    fun onPushAmClose() {
        sendEvent(EVENT_10433) {
            return@sendEvent "推送设置_早间推送关闭"
        }
    }

    private const val EVENT_10434 = 10434

    //推送设置_晚间推送打开
    fun onPushPmOpen() {
        sendEvent(EVENT_10434) {
            return@sendEvent "推送设置_晚间推送打开"
        }
    }

    private const val EVENT_10435 = 10435

    //推送设置_晚间推送关闭
    fun onPushPmClose() {
        sendEvent(EVENT_10435) {
            return@sendEvent "推送设置_晚间推送关闭"
        }
    }

    private const val EVENT_10436 = 10436

    //推送设置_早间时间点击
    fun onPushAmTimeClick() {
        sendEvent(EVENT_10436) {
            return@sendEvent "推送设置_早间时间点击"
        }
    }

    private const val EVENT_10437 = 10437

    //推送设置_晚间时间点击
    fun onPushPmTimeClick() {
        sendEvent(EVENT_10437) {
            return@sendEvent "推送设置_晚间时间点击"
        }
    }

    private const val EVENT_10438 = 10438

    //推送设置_推送城市点击
    fun onPushCityClick() {
        sendEvent(EVENT_10438) {
            return@sendEvent "推送设置_推送城市点击"
        }
    }

    private const val EVENT_10439 = 10439

    //推送设置_推送城市确定，城市数
    fun onPushCitySelected(cityCount: String) {
        // cityCount is a String and is inserted without any numeric check after a full-width
        // colon. For example, "3" gives 推送设置_推送城市确定，城市数：3.
        sendEvent(EVENT_10439) {
            return@sendEvent "推送设置_推送城市确定，城市数：$cityCount"
        }
    }

    private const val EVENT_10440 = 10440

    //推送设置_推送城市为空
    fun onPushCityNone() {
        // This is reported under its own id 10440 instead of as onPushCitySelected with a count of
        // zero, so an empty selection shows up as a separate event.
        sendEvent(EVENT_10440) {
            return@sendEvent "推送设置_推送城市为空"
        }
    }

    private const val EVENT_10441 = 10441

    //推送设置_早间时间设定
    fun onPushAmTimeSet() {
        // This method and onPushPmTimeSet record setting the morning and evening times under ids
        // 10441 and 10442. The time itself is not included in the label.
        sendEvent(EVENT_10441) {
            return@sendEvent "推送设置_早间时间设定"
        }
    }

    private const val EVENT_10442 = 10442

    //推送设置_晚间时间设定
    fun onPushPmTimeSet() {
        sendEvent(EVENT_10442) {
            return@sendEvent "推送设置_晚间时间设定"
        }
    }

    /**
     * This is an alias for logEvent10410. sendEvent keeps no record of past calls, so calling both
     * for one refresh reports id 10410 twice.
     */
    fun newsRefresh() = logEvent10410()

    /**
     * This is an alias for logEvent10411 and reports under the same id 10411 and label.
     */
    fun newsItemClick() = logEvent10411()

    /**
     * This is an alias for logEvent10419 and reports under id 10419.
     */
    fun newsPushClick() = logEvent10419()

    /**
     * This forwards brand unchanged to logEvent10417, so the label and id are exactly those of
     * that method.
     */
    fun reportPushReceived(brand: String) = logEvent10417(brand)
}
