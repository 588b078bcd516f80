/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose served classes fail the JVM verifier in this
 * host. Plain stand-in: there is no WeChat app here, so nothing is shared or paid.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }
}
