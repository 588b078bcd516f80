/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose served classes fail the JVM verifier in this
 * host. Plain stand-in: there is no WeChat app here, so nothing is shared or paid.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject {
    public final Bitmap bitmap;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
