// Stand-in for UMeng's Xiaomi push channel (not served): there is no vendor push service here; the call is accepted.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
