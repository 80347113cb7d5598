// Stand-in for the GroMore ad SDK (not served): the GDT network's app id and code id for a splash request.
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class GdtNetworkRequestInfo extends GMNetworkRequestInfo {
    private final String appId;
    private final String codeId;

    public GdtNetworkRequestInfo(String appId, String codeId) {
        this.appId = appId;
        this.codeId = codeId;
    }
}
