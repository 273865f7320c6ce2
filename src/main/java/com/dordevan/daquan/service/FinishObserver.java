/*
 * Prints the sender's reply to the end-of-transfer notice, or the error message if the notice
 * fails; subscription and completion are ignored, so nothing is kept or disposed.
 */
package com.dordevan.daquan.service;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Takes the sender's reply to /finish; the transfer is already over, so the reply is only logged.
 */
public class FinishObserver implements Observer<String> {
    public final ReceiverService service;

    public FinishObserver(ReceiverService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull String res) {
        System.out.println("发送端结束应答：" + res);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // getMessage() can be null, which string concatenation prints as the text "null".
        System.out.println("通知发送端结束失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
