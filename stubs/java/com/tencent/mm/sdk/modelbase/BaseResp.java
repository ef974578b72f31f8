package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's (com.tencent.mm.sdk) response base class: the result code the
 * app reads (0 paid, -1 failed, -2 cancelled by the user).
 */
public class BaseResp {
    public int errCode;
}
