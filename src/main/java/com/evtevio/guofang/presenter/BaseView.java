/*
 * Callbacks a view receives for each request, keyed by its action code.
 */
package com.evtevio.guofang.presenter;

public interface BaseView {
    void requestStart(Integer requestAction);
    void requestComplete(Integer requestAction);
    void requestError(Integer requestAction, Throwable e);
}
