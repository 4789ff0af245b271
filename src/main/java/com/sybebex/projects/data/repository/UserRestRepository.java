/*
 * Sends a card-based login request to the REST API asynchronously and turns the outcome into calls
 * on the supplied RepositoryRestCallback. logIn builds a LoginRaw payload from the card, the
 * build's version name and a fixed app id, then enqueues it through ApiClient, so it returns
 * before any result arrives. The Retrofit callback maps a successful body to a User through
 * UserDataMapper and attaches the "_token" response header as the user's token. Rejections from
 * the server and HTTP errors reach onFailure with the server's message, while transport failures
 * reach onServerError with a numeric code. logOut and register have empty bodies.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.User;
import com.domain.repository.RepositoryRestCallback;
import com.domain.repository.UserRepository;
import com.google.gson.Gson;
import com.sybebex.projects.appgasonetred.BuildConfig;
import com.sybebex.projects.data.entity.UserEntity;
import com.sybebex.projects.data.mapper.UserDataMapper;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.raw.LoginRaw;
import com.sybebex.projects.data.rest.response.BaseResponse;
import com.sybebex.projects.data.rest.response.LoginResponse;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRestRepository implements UserRepository {

    private static final String TAG = "LogInRestRepository";
    /**
     * Fallback message for any exception while reading a response and for every transport failure
     * other than an unknown host.
     */
    private final String MESSAGE_SERVER = "Error de servidor";
    /**
     * Used only when the transport failure is an UnknownHostException.
     */
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    /**
     * Created once in the constructor and reused for every login response.
     */
    private UserDataMapper userDataMapper;

    public UserRestRepository() {
        userDataMapper = new UserDataMapper();
    }

    @Override
    public void logIn(String card, final RepositoryRestCallback repositoryRestCallback) {
        LoginRaw loginRaw = new LoginRaw();
        loginRaw.setCard(card);
        loginRaw.setAppversion(BuildConfig.VERSION_NAME);
        loginRaw.setApp_id("1");

        // enqueue runs the request in the background; exactly one of the two callback methods
        // below receives the result later.
        ApiClient.getApiInterface().logIn(loginRaw).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only header names are logged; the values include the session token
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + response.body());
                // Any exception while reading the response lands in the catch below and is
                // reported as MESSAGE_SERVER, for example a null body or a 422 error body that
                // Gson cannot parse.
                try {
                    // isSuccessful covers HTTP 2xx only; inside it, the body's state field decides
                    // success through BaseResponse.isSuccess, so a 200 with state 0 still fails.
                    if (response.isSuccessful()) {
                        LoginResponse body = response.body();
                        String msg = body.getMsg();
                        Exception exception;
                        if (body.isSuccess()) {
                            UserEntity userEntity = body.getData();
                            // A success state with no data object is still reported as a failure,
                            // carrying the server's msg.
                            if (userEntity != null) {
                                User user = userDataMapper.transform(userEntity);
                                // The token comes from the response header, not the body;
                                // Headers.get returns null when that header is absent.
                                user.setToken(response.headers().get("_token"));
                                repositoryRestCallback.onSuccess(user);
                            } else {
                                exception = new Exception(msg);
                                repositoryRestCallback.onFailure(exception);
                            }
                        } else {
                            exception = new Exception(msg);
                            repositoryRestCallback.onFailure(exception);
                        }
                    } else {
                        String msg = null;
                        // Only a 422 error body is parsed as a BaseResponse to extract its msg;
                        // any other code, such as 500, reaches onFailure with an Exception whose
                        // message is null.
                        if (response.code() == 422) {
                            ResponseBody responseError = response.errorBody();
                            String strResponse = responseError.string();
                            BaseResponse error = new Gson().fromJson(strResponse, BaseResponse.class);
                            msg = error.getMsg();
                        }

                        Exception exception = new Exception(msg);
                        repositoryRestCallback.onFailure(exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Exception exception = new Exception(MESSAGE_SERVER);
                    repositoryRestCallback.onFailure(exception);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // The second argument to onServerError is 2 for an unknown host, 1 for any other
                // transport failure, and 0 if the callback's onServerError itself throws.
                try {
                    // An unknown host is taken as a connectivity problem, so the user gets the
                    // internet message rather than the server one.
                    if (t instanceof UnknownHostException) {
                        Exception exception = new Exception(MESSAGE_INTERNET, t);
                        repositoryRestCallback.onServerError(exception, 2);
                    } else {
                        Exception exception = new Exception(MESSAGE_SERVER, t);
                        repositoryRestCallback.onServerError(exception, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Exception exception = new Exception(MESSAGE_SERVER, t);
                    repositoryRestCallback.onServerError(exception, 0);
                }
            }
        });
    }

    @Override
    public void logOut(RepositoryRestCallback callback) {

    }

    @Override
    public void register() {

    }
}
