// Stand-in for UMeng's vivo push channel (not served): there is no vendor push service here; the call is accepted.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
