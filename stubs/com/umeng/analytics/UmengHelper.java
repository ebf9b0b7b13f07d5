// Stand-in for the Umeng analytics wrapper (seen obfuscated as e.m.a.b and f.n.a.c_2); Umeng's SDK
// is not served. Nothing is sent anywhere: each call is kept, in order, in getEvents().
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmengHelper {

    /** One call: what it was ("preInit", "init", "kill" or an event id) and what came with it. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> params;

        Event(String id, Map<String, Object> params) {
            this.id = id;
            this.params = params;
        }
    }

    private static UmengHelper instance;

    private final List<Event> events = new ArrayList<>();

    public static synchronized UmengHelper getInstance() {
        if (instance == null) {
            instance = new UmengHelper();
        }
        return instance;
    }

    /** Before the privacy agreement: the key and channel only, no device data. */
    public void preInit(Context context, String appKey, String channel) {
        record("preInit", appKey, channel);
    }

    /** After the privacy agreement: analytics start. */
    public void init(Context context, String appKey, String channel, boolean debug) {
        Map<String, Object> params = record("init", appKey, channel);
        params.put("debug", debug);
    }

    /** The process is about to be killed: the session is closed. */
    public void onKillProcess(Context context) {
        events.add(new Event("kill", Collections.emptyMap()));
    }

    /** An event with its properties (MobclickAgent.onEventObject). */
    public void onEventObject(Context context, String eventId, Map<String, Object> params) {
        events.add(new Event(eventId, new HashMap<>(params)));
    }

    public List<Event> getEvents() {
        return Collections.unmodifiableList(events);
    }

    private Map<String, Object> record(String id, String appKey, String channel) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);
        params.put("channel", channel);
        events.add(new Event(id, params));
        return params;
    }
}
