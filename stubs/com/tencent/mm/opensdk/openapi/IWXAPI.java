/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose served classes fail the JVM verifier in this
 * host. Plain stand-in: there is no WeChat app here, so nothing is shared or paid.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
