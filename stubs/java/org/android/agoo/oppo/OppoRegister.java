// Stand-in for UMeng's OPPO push channel (not served): there is no vendor push service here; the call is accepted.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
