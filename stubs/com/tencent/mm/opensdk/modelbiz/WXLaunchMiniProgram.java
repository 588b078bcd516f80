/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose served classes fail the JVM verifier in this
 * host. Plain stand-in: there is no WeChat app here, so nothing is shared or paid.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
        public String userName;
        public String path;
        public int miniprogramType;
    }
}
