package com.sybebex.projects.data.rest;

import android.os.Handler;
import android.os.Looper;

import com.sybebex.projects.appgasonetred.BuildConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST service. The base URL is the BuildConfig setting; a run may point it elsewhere.
 */
public class ApiClient {

    public static String baseUrl = BuildConfig.BASE_URL;

    /** One client, so that every service shares its threads and connections. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Without authorization, for the login.
     */
    public static ApiInterface getApiInterface() {
        return getApiInterface(null);
    }

    /**
     * Sends the given value as the Authorization header of every call. Answers reach the callers
     * on the main thread, where they update the screens.
     */
    public static ApiInterface getApiInterface(String authorization) {
        OkHttpClient.Builder client = CLIENT.newBuilder();
        if (authorization != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", authorization).build()));
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
