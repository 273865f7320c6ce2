/*
 * Retrofit interface: getAppConfig sends GET appConfig?type=N and emits the raw response body,
 * which the caller must parse.
 */
package com.dordevan.daquan.net;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /** The app config for the given app type. */
    @GET("appConfig")
    Observable<ResponseBody> getAppConfig(@Query("type") int type);
}
