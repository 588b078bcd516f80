package com.evtevio.guofang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.model.webhttp.HttpConfigure;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * Watches the network while a long request runs. From start() until dispose() it checks every
 * few seconds, in the background, that a network is connected and that the backend's host takes a
 * connection. The first failure is reported once, on the main thread, and watching stops.
 */
public class CheckNet {
    private static final long PERIOD_SECONDS = 5;
    private static final int CONNECT_TIMEOUT_MILLIS = 3000;

    private Listener listener;
    private Disposable disposable;

    public CheckNet(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts watching; a watch already running is stopped first.
     */
    public void start() {
        dispose();
        disposable = Observable.interval(PERIOD_SECONDS, PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .map(new Function<Long, Listener.TYPE>() {
                    @Override
                    public Listener.TYPE apply(Long tick) throws Exception {
                        return check();
                    }
                })
                .filter(new Predicate<Listener.TYPE>() {
                    @Override
                    public boolean test(Listener.TYPE type) throws Exception {
                        return type != Listener.TYPE.TYPE_OK;
                    }
                })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Listener.TYPE>() {
                    @Override
                    public void accept(Listener.TYPE type) throws Exception {
                        listener.callBack(type);
                    }
                });
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static Listener.TYPE check() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return Listener.TYPE.TYPE_ERR;
        }
        try (Socket socket = new Socket()) {
            URI uri = URI.create(HttpConfigure.BASE_URL);
            int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            socket.connect(new InetSocketAddress(uri.getHost(), port), CONNECT_TIMEOUT_MILLIS);
            return Listener.TYPE.TYPE_OK;
        } catch (Exception e) {
            return Listener.TYPE.TYPE_SRV_FAIL;
        }
    }

    public interface Listener {
        /**
         * TYPE_OK: network and backend reachable (not reported); TYPE_ERR: no network connected;
         * TYPE_SRV_FAIL: the backend's host cannot be reached.
         */
        enum TYPE {
            TYPE_OK, TYPE_ERR, TYPE_SRV_FAIL
        }

        void callBack(TYPE type);
    }
}
