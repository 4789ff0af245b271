/*
 * Loads the list of reasons from the REST API with the caller's token and reports the result
 * asynchronously through a RepositoryRestCallback. A reply with success set and a non-null data
 * list is turned into domain Reason objects by ReasonDataMapper and passed to onSuccess. A reply
 * without success, or with null data, goes to onFailure with the server's msg. HTTP error statuses
 * and transport failures go to onServerError with the status or a local code.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.Reason;
import com.domain.repository.ReasonRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.entity.ReasonEntity;
import com.sybebex.projects.data.mapper.ReasonDataMapper;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.response.ReasonResponse;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReasonRestRepository implements ReasonRepository {

    private static final String TAG = "ReasonRestRepository";

    private final String MESSAGE_SERVER = "Error de servidor";
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    /**
     * Created once in the constructor and used by the response handler to map ReasonEntity items
     * to Reason.
     */
    private ReasonDataMapper reasonDataMapper;

    public ReasonRestRepository() {
        this.reasonDataMapper = new ReasonDataMapper();
    }

    @Override
    public void reasonList(String token, final RepositoryRestCallback callback) {

        // The call is enqueued, so reasonList returns before the reply and every outcome arrives
        // through the callback.
        Call<ReasonResponse> call = ApiClient.getApiInterface(token).getReasonList();
        call.enqueue(new Callback<ReasonResponse>() {
            @Override
            public void onResponse(Call<ReasonResponse> call, Response<ReasonResponse> response) {
                // Logs the header names, the body (printed as "null" when absent), and only the
                // presence of the _token header.
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    // This is null for non-2xx replies, which the else branch reports through
                    // onServerError, and for 204/205 replies, where getMsg then throws into the
                    // catch.
                    ReasonResponse reasonResponse = response.body();
                    if (response.isSuccessful()) {
                        // The msg is read up front so that both failure branches can pass the
                        // server's own text to onFailure.
                        String message = reasonResponse.getMsg();
                        if (reasonResponse.isSuccess()) {
                            List<ReasonEntity> listReasonEntity = reasonResponse.getData();
                            // Null data counts as a failure with the server's msg. An empty list
                            // is still mapped and passed to onSuccess.
                            if (listReasonEntity!=null) {
                                List<Reason> listReason = reasonDataMapper.transformListReasonEntity(listReasonEntity);
                                callback.onSuccess(listReason);
                            } else {
                                Exception e = new Exception(message);
                                callback.onFailure(e);
                            }
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        // Non-2xx statuses end here, and the error body is not read. A 500 reply,
                        // for example, yields onServerError(e, 500) with the generic server
                        // message.
                        Log.i("CODE: ", response.code() + "");
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(reasonResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Exceptions from the mapper or from onSuccess are caught here as well. A 200
                    // becomes onFailure with MESSAGE_SERVER, and any other 2xx becomes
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
            public void onFailure(Call<ReasonResponse> call, Throwable t) {
                try {
                    // An unresolved host yields code 2 with the connection message. Any other
                    // failure, including a reply body the converter could not read, yields code 1.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    // Runs only if the callback's onServerError threw. The callback then gets a
                    // second error with code 0, and a further exception from it is not caught.
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }
}
