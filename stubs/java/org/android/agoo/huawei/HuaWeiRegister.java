// Stand-in for UMeng's Huawei push channel (not served): there is no vendor push service here; the call is accepted.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
