/*
 * Submits a rating of a service to the REST API and reports the outcome through a
 * RepositoryRestCallback. The method copies the dates, the station and star ids, and the chosen
 * options into a RateRaw request, enqueues it with the caller's token, and returns immediately. A
 * reply with success set gives onSuccess(null). A reply without it gives onFailure with the
 * server's msg. HTTP error statuses and transport failures give onServerError with the status or a
 * local code.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.Option;
import com.domain.repository.RateServiceRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.entity.OptionEntity;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.raw.RateRaw;
import com.sybebex.projects.data.rest.response.RateResponse;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateServiceRestRepository implements RateServiceRepository {

    private static final String TAG = "RateServiceRestRepository";

    private final String MESSAGE_SERVER = "Error de servidor";
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    public RateServiceRestRepository() {

    }

    @Override
    public void rateService(String dateInit, String dateFinish, String eessId, String starId, List<Option> options, String token, final RepositoryRestCallback callback) {

        // All string fields are passed through unchanged. The dates are not parsed or checked for
        // order here.
        RateRaw rateRaw = new RateRaw();
        rateRaw.setInit(dateInit);
        // dateFinish is stored in the field set by setFinit, next to dateInit in setInit.
        rateRaw.setFinit(dateFinish);
        rateRaw.setEess_id(eessId);
        rateRaw.setStar_id(starId);

        List<OptionEntity> optionEntities = new ArrayList<>();
        // Each Option becomes an OptionEntity holding only its option id, in the same order. A
        // null options list throws on the caller's thread before any request; an empty list sends
        // no options.
        for(Option option : options){
            optionEntities.add(new OptionEntity(option.getOptionId()));
        }
        rateRaw.setOptions(optionEntities);

        // The service is built by ApiClient from the token, and the request is enqueued so the
        // result arrives through the callback.
        Call<RateResponse> call = ApiClient.getApiInterface(token).rateService(rateRaw);
        call.enqueue(new Callback<RateResponse>() {
            @Override
            public void onResponse(Call<RateResponse> call, Response<RateResponse> response) {
                // Logs header names, the body, and only whether a _token header is present.
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    RateResponse rateResponse = response.body();
                    if (response.isSuccessful()) {
                        String message = rateResponse.getMsg();
                        if (rateResponse.isSuccess()) {
                            // A rating returns no data, so onSuccess always receives null.
                            callback.onSuccess(null);
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        Log.i("CODE: ", response.code() + "");
                        // Non-2xx statuses are reported with their own code and the generic server
                        // message. For example, a 404 reply gives onServerError(e, 404), and the
                        // error body is never read.
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(rateResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Covers a 2xx reply with no body and an exception thrown by the callback. A
                    // 200 leads to onFailure with MESSAGE_SERVER, and any other code leads to
                    // onServerError with that code.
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
            public void onFailure(Call<RateResponse> call, Throwable t) {
                try {
                    // Code 2 marks an unresolved host and uses the connection message. Code 1
                    // covers every other transport or conversion failure.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    // Reached when onServerError threw. The callback is then called a second time
                    // for this request, with code 0.
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }
}
