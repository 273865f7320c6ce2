/*
 * Runs on subscription to call the sender's /finish endpoint through LocalFileServer and emit the
 * raw reply; ReceiverService creates it once every type's done counter has reached its total.
 */
package com.dordevan.daquan.service;

import com.dordevan.daquan.utils.LocalFileServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class FinishRequest implements ObservableOnSubscribe<String> {
    public final ReceiverService service;
    public FinishRequest(ReceiverService service){
        this.service=service;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        String url = service.serverUrl + "/finish";
        String res= LocalFileServer.request(url, null);
        System.out.println("调用服务器连接返回结果："+res);
        // Only onNext is emitted, never onComplete, so the observer sees a single value.
        emitter.onNext(res);
    }
}
