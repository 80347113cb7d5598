// Stand-in for the UMeng common SDK (its served AAR fails Robolectric's bytecode checks): the OAID answer.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
