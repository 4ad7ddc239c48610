// Stand-in for the WeChat OpenSDK's IWXAPI: the app's link to the WeChat client.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** @return whether the request reached the WeChat client */
    boolean sendReq(BaseReq req);
}
