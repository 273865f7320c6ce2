/*
 * Emits one connect outcome to an RxJava subscriber. It calls the receiver service's server URL at
 * "/connect" with the given ip and parses the returned string as JSON. It emits 0 when the "code"
 * field is 0 and -1 otherwise, then completes. ConnectResultObserver turns those two values into a
 * broadcast or a tip.
 */
package com.dordevan.daquan.service;

import android.text.TextUtils;

import com.dordevan.daquan.utils.LocalFileServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class ConnectRequester implements ObservableOnSubscribe<Integer> {

    public final String ip;
    public final ReceiverService service;

    public ConnectRequester(ReceiverService service, String ip) {
        this.service = service;
        this.ip = ip;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ip", ip);
        // The ip goes out twice: URL-encoded in the query string and in the params map. What
        // happens to the map is up to LocalFileServer.request.
        String res = LocalFileServer.request(service.serverUrl + "/connect?ip=" + URLEncoder.encode(ip, "utf-8"), params);
        System.out.println("调用服务器连接返回结果：" + res);
        // A null or empty reply counts as failure (-1). A reply that is not valid JSON makes the
        // JSONObject constructor throw, so subscribe exits with an exception instead of emitting.
        if (!TextUtils.isEmpty(res)) {
            JSONObject jsonObject = new JSONObject(res);
            // A missing "code" field fails just like a non-zero one. For example, {"code":0} emits
            // 0, while {"code":1} or {} emits -1.
            if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                // 连接成功
                e.onNext(0);
            } else {
                // 连接失败
                e.onNext(-1);
            }
        } else {
            e.onNext(-1);
        }
        // Every path that reaches here has emitted exactly one value first.
        e.onComplete();
    }
}
