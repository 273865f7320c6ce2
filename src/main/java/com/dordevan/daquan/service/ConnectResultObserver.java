/*
 * Turns the integer emitted by ConnectRequester into user feedback. A 0 makes the service
 * broadcast a "CONNECT_SUCCESS" intent with isSend set to false. Any other value, or an error,
 * shows the same tip asking for the same WiFi through the service's context. The subscribe and
 * complete callbacks do nothing.
 */
package com.dordevan.daquan.service;

import android.content.Intent;

import common.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ConnectResultObserver implements Observer {

    public final ReceiverService service;

    public ConnectResultObserver(ReceiverService service){
        this.service = service;
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull Object result) {
        // This is a raw Observer, so the value arrives as Object. Anything other than an Integer
        // would throw ClassCastException at this cast.
        if (((Integer) result) == 0) {
            // 连接成功
            Intent broadIntent = new Intent("CONNECT_SUCCESS");
            broadIntent.putExtra("isSend", false);
            service.sendBroadcast(broadIntent);
        } else {
            // 连接失败
            CommonUtils.showTip(service.context, "请确保和发送文件的手机连接同一个WIFI！");
        }
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        // 连接失败
        CommonUtils.showTip(service.context, "请确保和发送文件的手机连接同一个WIFI！");
    }

    @Override
    public void onComplete() {

    }
}
