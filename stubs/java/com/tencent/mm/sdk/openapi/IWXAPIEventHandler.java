package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's (com.tencent.mm.sdk) callback: receives the payment result.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
