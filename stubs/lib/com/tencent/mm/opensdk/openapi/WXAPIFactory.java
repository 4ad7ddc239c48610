// Stand-in for the WeChat OpenSDK's WXAPIFactory. Here there is no WeChat client, so no payment can be made:
// isWXAppInstalled() is false and sendReq() delivers nothing. Only a test's own setWXAppInstalledForTest(true)
// makes a client present that accepts requests (nothing answers them: the app has no WeChat entry activity).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static volatile boolean installedForTest;

    /** For tests only. */
    public static void setWXAppInstalledForTest(boolean installed) {
        installedForTest = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installedForTest;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installedForTest;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return installedForTest;
            }
        };
    }
}
