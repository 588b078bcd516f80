/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose served classes fail the JVM verifier in this
 * host. Plain stand-in: there is no WeChat app here, so nothing is shared or paid.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public final WXImageObject mediaObject;
    public Bitmap thumb;

    public WXMediaMessage(WXImageObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setThumbImage(Bitmap thumb) {
        this.thumb = thumb;
    }
}
