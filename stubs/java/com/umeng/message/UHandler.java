// Stand-in for the UMeng push SDK (its served AAR needs native code): a handler of push messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UHandler {
    void handleMessage(Context context, UMessage message);
}
