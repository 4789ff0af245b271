/*
 * Sends the user's preference, paired with a gasoline id, to the REST API and reports the outcome
 * through a RepositoryRestCallback. No data comes back: a reply with success set triggers
 * onSuccess(null). A reply without it gives onFailure with the server's msg. HTTP errors and
 * transport failures reach onServerError with the status or a local code. The repository holds no
 * state beyond its message constants.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.repository.PreferenceRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.raw.PreferenceRaw;
import com.sybebex.projects.data.rest.response.PreferenceResponse;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferenceRestRepository implements PreferenceRepository {

    private static final String TAG = "PreferenceRestRepository";

    private final String MESSAGE_SERVER = "Error de servidor";
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    public PreferenceRestRepository() {

    }

    @Override
    public void savePreference(int preference, String idGasoline, String token, final RepositoryRestCallback callback) {

        // Builds the request object. The preference value is sent as given, with no range check
        // here.
        PreferenceRaw preferenceRaw = new PreferenceRaw();
        preferenceRaw.setPreference(preference);
        // The gasoline id is lower-cased with the default locale before sending, so "G90" is sent
        // as "g90". A null id throws NullPointerException on the caller's thread before any
        // request is made.
        preferenceRaw.setGasoline_id(idGasoline.toLowerCase());

        // The request is enqueued, so savePreference returns at once and the result arrives
        // through the callback.
        Call<PreferenceResponse> call = ApiClient.getApiInterface(token).savePreference(preferenceRaw);
        call.enqueue(new Callback<PreferenceResponse>() {
            @Override
            public void onResponse(Call<PreferenceResponse> call, Response<PreferenceResponse> response) {
                // Logs header names, the body, and only the presence of the _token header, not its
                // value.
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    PreferenceResponse preferenceResponse = response.body();
                    if (response.isSuccessful()) {
                        String message = preferenceResponse.getMsg();
                        if (preferenceResponse.isSuccess()) {
                            // A save has no payload, so onSuccess always receives null. Callers
                            // can only tell that the server accepted the request.
                            callback.onSuccess(null);
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        // Non-2xx statuses land here. For example, a 422 reply produces
                        // onServerError with 422 and the generic server message, and its error
                        // body is not read.
                        Log.i("CODE: ", response.code() + "");
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(preferenceResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The status is logged again here because this path also covers a 2xx reply
                    // with no body and an exception thrown from the callback. A 200 goes to
                    // onFailure; other codes go to onServerError.
                    Log.i("CODE: ", response.code() + "");
                    if (response.code() != CodeResponseService.CODE_200) {
                        Exception e = new Exception(MESSAGE_SERVER);
                        callback.onServerError(e, response.code());
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER);
                        callback.onFailure(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<PreferenceResponse> call, Throwable t) {
                try {
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        // 2 means an unresolved host, 1 means other transport or conversion
                        // failures, and 0 means the callback's onServerError threw.
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    // Reached when the callback's onServerError threw. The same callback is then
                    // invoked again with code 0.
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }
}
