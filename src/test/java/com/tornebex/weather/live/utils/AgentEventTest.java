/*
 * Robolectric tests run under a plain Application and turn UMConfigure logging on, then read the
 * analytics events from ShadowLog entries tagged "MobclickAgent" whose message starts with "event
 * ". setUp clears the log before each test, and tearDown turns logging off again. Each test sets
 * AppPrefs' showPrivacy flag before calling AgentEvent.
 */
package com.tornebex.weather.live.utils;

import android.app.Application;

import app.weather.store.AppPrefs;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each event reaches the analytics SDK once, under its id and label, and only after the privacy terms are agreed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgentEventTest {

    @Before
    public void setUp() {
        UMConfigure.setLogEnabled(true);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        UMConfigure.setLogEnabled(false);
    }

    /**
     * Messages are kept in log order, so each position matches the order of the calls.
     */
    private static List<String> sentEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith("event ")) events.add(item.msg);
        }
        return events;
    }

    @Test
    public void eventIsSentOnceWithItsLabel() {
        AppPrefs.INSTANCE.setShowPrivacy(false);

        AgentEvent.INSTANCE.logEvent10407();

        List<String> events = sentEvents();
        assertEquals(1, events.size());
        // An event appears as "event", its id, then a map holding one key made of "key_" and the
        // id, with the label as its value.
        assertEquals("event 10407 {key_10407=首页_资讯展示}", events.get(0));
    }

    @Test
    public void namedEventsGoOutUnderTheirIds() {
        AppPrefs.INSTANCE.setShowPrivacy(false);

        AgentEvent.INSTANCE.newsRefresh();
        // The brand argument is added to the end of the label for event 10417, and the duration
        // "12" for event 10420.
        AgentEvent.INSTANCE.reportPushReceived("xiaomi");
        AgentEvent.INSTANCE.logEvent10420("12");

        List<String> events = sentEvents();
        assertEquals(3, events.size());
        assertEquals("event 10410 {key_10410=首页_资讯_刷新}", events.get(0));
        assertEquals("event 10417 {key_10417=设备收到推送，品牌：xiaomi}", events.get(1));
        assertEquals("event 10420 {key_10420=新闻停留时长：12}", events.get(2));
    }

    @Test
    public void nothingIsSentBeforeThePrivacyTermsAreAgreed() {
        // With showPrivacy true, neither a plain event nor the push-open event may reach the log.
        AppPrefs.INSTANCE.setShowPrivacy(true);

        AgentEvent.INSTANCE.logEvent10407();
        AgentEvent.INSTANCE.onPushOpen();

        assertTrue(sentEvents().isEmpty());
    }
}
