// Stand-in for the WeChat OpenSDK's BaseResp: the WeChat client's answer (errCode 0 done, -2 cancelled, others failed).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
