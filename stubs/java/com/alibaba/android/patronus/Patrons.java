// Stand-in for Alibaba's Patrons (not served), which enlarges the Dalvik heap region on old Android
// versions: there is nothing to tune here; init accepts the call and reports success (0).
package com.alibaba.android.patronus;

import android.content.Context;

public class Patrons {
    public static class PatronsConfig {
    }

    public static int init(Context context, PatronsConfig config) {
        return 0;
    }
}
