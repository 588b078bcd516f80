// Stand-in for RxTools' request callback interface: working replacement.
package com.vondear.rxtools.interfaces;

public interface onRequestListener {
    void onSuccess(String s);

    void onError(String s);
}
