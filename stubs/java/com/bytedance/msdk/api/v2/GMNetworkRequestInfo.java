// Stand-in for the GroMore ad SDK (not served): extra request data for one ad network (a splash request may carry it).
package com.bytedance.msdk.api.v2;

import java.io.Serializable;

public abstract class GMNetworkRequestInfo implements Serializable {
}
