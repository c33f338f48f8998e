/*
 * Builds one shared Retrofit instance for the app's HTTP API. An OkHttp interceptor reads the
 * saved token from PreferencesHelper on every request and adds it as a token header, so a login or
 * logout takes effect on the next call without rebuilding the client. Responses pass through Gson
 * and then a check that turns any DataResponse whose code is not the success code into an
 * AppException, which reaches the RxJava2 subscriber as an error. BaseApplication.onCreate must
 * have run before the first request, because the interceptor uses its instance as the Context.
 */
package com.ralnoria.common.data.remote;

import android.text.TextUtils;

import com.ralnoria.common.base.BaseApplication;
import com.ralnoria.common.data.entity.DataResponse;
import com.ralnoria.common.exception.AppException;
import com.ralnoria.common.widget.PreferencesHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ApiClient sInstance;
    private final Retrofit mRetrofit;

    /**
     * Synchronized so two threads calling at startup cannot each create a client.
     */
    public static synchronized ApiClient getInstance() {
        if (sInstance == null) {
            sInstance = new ApiClient();
        }
        return sInstance;
    }

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = PreferencesHelper.getInstance().getString(BaseApplication.getInstance(), "token");
                    // When no token is saved the request goes out without the header.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8090/"))
                .client(client)
                .addConverterFactory(new CheckConverterFactory(GsonConverterFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Gson conversion. Throws AppException when code is not "000000".
     */
    private static class CheckConverterFactory extends Converter.Factory {

        private final GsonConverterFactory mGson;

        CheckConverterFactory(GsonConverterFactory gson) {
            mGson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> delegate = mGson.responseBodyConverter(type, annotations, retrofit);
            return body -> {
                Object result = delegate.convert(body);
                // Only DataResponse envelopes are checked; other result types are returned as
                // parsed.
                if (result instanceof DataResponse) {
                    DataResponse<?> response = (DataResponse<?>) result;
                    if (!DataResponse.SUCCESS.equals(response.code)) {
                        throw new AppException(response.code, response.msg);
                    }
                }
                return result;
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return mGson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
