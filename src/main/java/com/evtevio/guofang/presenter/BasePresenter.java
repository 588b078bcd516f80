/*
 * Contract for presenters: a resume hook and per-action request cancellation.
 */
package com.evtevio.guofang.presenter;

public interface BasePresenter {
    void resume();
    void dispose(Integer requestAction);
}
