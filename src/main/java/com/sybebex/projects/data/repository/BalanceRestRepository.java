/*
 * Fetches a balance list from the REST API without blocking and reports the outcome through a
 * RepositoryRestCallback. ApiClient builds the API interface from the token, Retrofit enqueues the
 * call, and BalanceDataMapper turns the body's data into domain Balance objects. Results go to
 * onSuccess with the mapped list, to onFailure with the server's message, or to onServerError with
 * an HTTP status or a small network code.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.Balance;
import com.domain.repository.BalanceRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.entity.BalanceEntity;
import com.sybebex.projects.data.mapper.BalanceDataMapper;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.response.BalanceResponse;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceRestRepository implements BalanceRepository {

    private static final String TAG = "BalanceRestRepository";

    /**
     * Created once in the constructor and reused for every response.
     */
    private BalanceDataMapper balanceDataMapper;
    /**
     * Spanish user messages: MESSAGE_SERVER replaces the server text on status errors and
     * exceptions; MESSAGE_INTERNET is used only for unknown-host failures.
     */
    private final String MESSAGE_SERVER = "Error de servidor";
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    public BalanceRestRepository() {
        this.balanceDataMapper = new BalanceDataMapper();
    }

    @Override
    public void balanceList(String token, final RepositoryRestCallback repositoryRestCallback) {

        Call<BalanceResponse> call = ApiClient.getApiInterface(token).getBalanceList();

        call.enqueue(new Callback<BalanceResponse>() {

            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                // Headers and body are logged before any checks, so failed responses are logged
                // too.
                Log.v(TAG, "header " + response.headers());
                Log.v(TAG, "Body " + String.valueOf(response.body()));

                try {
                    BalanceResponse balanceResponse = response.body();
                    // isSuccessful covers HTTP 2xx. The body's own success flag is checked next,
                    // so a 2xx reply with success false still ends in onFailure with the server's
                    // msg.
                    if (response.isSuccessful()) {
                        String msg = balanceResponse.getMsg();
                        if (balanceResponse.isSuccess()) {
                            List<BalanceEntity> dataList = balanceResponse.getData();
                            // A successful reply without a data list is still reported as a
                            // failure, using the same msg.
                            if(dataList!= null){
                                List<Balance> balanceList = balanceDataMapper.transformListBalanceEntity(dataList);
                                repositoryRestCallback.onSuccess(balanceList);
                            }else{
                                Exception e = new Exception(msg);
                                repositoryRestCallback.onFailure(e);
                            }
                        } else {
                            Exception e = new Exception(msg);
                            repositoryRestCallback.onFailure(e);
                        }
                    } else {
                        Log.i("CODE: ", response.code() + "");
                        // Non-2xx statuses are handed on; for example, a 500 reply calls
                        // onServerError with 500 and the generic server message.
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            repositoryRestCallback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(balanceResponse.getMsg());
                            repositoryRestCallback.onFailure(e);
                        }
                    }

                } catch (Exception e) {


                    e.printStackTrace();

                    // Any exception in the try lands here, such as a null body making getMsg
                    // throw. The status still decides between onServerError and onFailure, but
                    // both carry only the generic message.
                    if (response.code() != CodeResponseService.CODE_200) {
                        Exception e1 = new Exception(MESSAGE_SERVER);
                        repositoryRestCallback.onServerError(e1, response.code());
                    } else {
                        Exception e1 = new Exception(MESSAGE_SERVER);
                        repositoryRestCallback.onFailure(e1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                try {

                    // Error code 2: no connection, 1: other network failure
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        repositoryRestCallback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        repositoryRestCallback.onServerError(e, 1);
                    }
                } catch (Exception e) {
                    // Reached only if the callback itself throws; code 0 marks that case.
                    e.printStackTrace();
                    Exception e1 = new Exception(MESSAGE_SERVER, t);
                    repositoryRestCallback.onServerError(e1, 0);
                }
            }
        });
    }

}
