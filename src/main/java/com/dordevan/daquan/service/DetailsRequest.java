/*
 * Runs on subscription to fetch one type's details from the sender. It builds a getFileDetails URL
 * from the service's serverUrl, performs the request through LocalFileServer and emits the raw
 * response string once.
 */
package com.dordevan.daquan.service;

import com.dordevan.daquan.utils.LocalFileServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class DetailsRequest implements ObservableOnSubscribe<String> {
    public final ReceiverService service;
    public final int type;

    public DetailsRequest(ReceiverService service, int type){
        this.service=service;
        this.type=type;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        // The index is fixed at 0. For types 4 and 5 the sender ignores it and returns the whole
        // list in one reply.
        int index=0;
        String params = "?type=" + type + "&index=" + index;
                String url = service.serverUrl + "/getFileDetails" + params;
        String res= LocalFileServer.request(url, null);
        System.out.println("调用服务器连接返回结果："+res);
        emitter.onNext(res);
    }
}
