/*
 * Loads the list of gasoline types from the REST API with the caller's token and reports the
 * result asynchronously through a RepositoryRestCallback. A reply with success set and a non-null
 * data list is mapped by GasolineDataMapper and passed to onSuccess. A reply that reports no
 * success, or has null data, goes to onFailure with the server's msg. HTTP error statuses and
 * transport failures go to onServerError with the status or a local code.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.Gasoline;
import com.domain.repository.GasolineRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.entity.GasolineEntity;
import com.sybebex.projects.data.mapper.GasolineDataMapper;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.response.GasolineResponse;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GasolineRestRepository implements GasolineRepository {

    private static final String TAG = "GasolineRestRepository";

    private final String MESSAGE_SERVER = "Error de servidor";
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    /**
     * Created once in the constructor; it turns the GasolineEntity list from the reply into domain
     * Gasoline objects.
     */
    private GasolineDataMapper gasolineDataMapper;

    public GasolineRestRepository() {
        this.gasolineDataMapper = new GasolineDataMapper();
    }

    @Override
    public void gasolineList(String token, final RepositoryRestCallback callback) {

        // The call is enqueued, so gasolineList returns immediately and its result arrives only
        // through the callback.
        Call<GasolineResponse> call = ApiClient.getApiInterface(token).getListGasoline();
        call.enqueue(new Callback<GasolineResponse>() {
            @Override
            public void onResponse(Call<GasolineResponse> call, Response<GasolineResponse> response) {
                // Logs header names, the body (as "null" when absent), and only whether a _token
                // header is present.
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    // This is null for non-2xx replies, which the else branch reports through
                    // onServerError, and for 204/205 replies, where getMsg then throws and the
                    // catch reports the error.
                    GasolineResponse gasolineResponse = response.body();
                    if (response.isSuccessful()) {
                        // The server's msg is captured first so that both failure branches below
                        // can report it.
                        String message = gasolineResponse.getMsg();
                        if (gasolineResponse.isSuccess()) {
                            List<GasolineEntity> listGasolineEntity = gasolineResponse.getData();
                            // Null data is treated as a failure with the server's msg, while an
                            // empty list is mapped and delivered to onSuccess as an empty result.
                            if (listGasolineEntity!=null) {
                                List<Gasoline> listGasoline = gasolineDataMapper.transformListGasolineEntity(listGasolineEntity);
                                callback.onSuccess(listGasoline);
                            } else {
                                Exception e = new Exception(message);
                                callback.onFailure(e);
                            }
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        // Reached for non-2xx statuses. The error body is ignored, so a 500
                        // becomes onServerError(e, 500) with the generic server message.
                        Log.i("CODE: ", response.code() + "");
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(gasolineResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Exceptions thrown by the mapper or by onSuccess are also caught here. A 200
                    // then becomes onFailure with MESSAGE_SERVER, and any other code becomes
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
            public void onFailure(Call<GasolineResponse> call, Throwable t) {
                try {
                    // An unresolved host is reported with code 2 and the connection message. Other
                    // failures, including a body the converter could not read, get code 1.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    // If onServerError itself threw, the callback receives a second error, this
                    // time with code 0.
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }
}
