/*
 * Declares form-encoded POST endpoints that return RxJava Observables; RetrofitClient builds the
 * implementation. The list calls get their JSON rows decoded into maps, and the other calls yield
 * the raw body as a string. Parameters come as a field map, except for the lock call, which sends
 * two named fields.
 */
package com.brineto.xcommunity.base;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Form posts; every map carries an "action" naming the server operation.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/query")
    Observable<List<Map<String, Object>>> postForListQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/list")
    Observable<List<Map<String, Object>>> postForListData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/data")
    Observable<String> postData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/common")
    Observable<String> postCommonData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("lock")
    Observable<String> openLock(@Field("cmd") String cmd, @Field("lockId") String lockId);
}
