/*
 * Wraps three favorite-station REST calls (listing, adding and deleting), each sent asynchronously
 * with Retrofit and answered through a RepositoryRestCallback. ApiClient builds the API interface
 * from the token passed to each call, and the only shared state is the FuelStationDataMapper. The
 * list call maps returned FuelStationEntity items into domain FuelStation objects, while add and
 * delete report success with a null payload. All three follow the same decision chain: HTTP status
 * first, then the body's success flag, then a fallback on any exception, with network failures
 * sorted by code.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.FuelStation;
import com.domain.repository.FavoriteRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.entity.FuelStationEntity;
import com.sybebex.projects.data.mapper.FuelStationDataMapper;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.raw.AddFavoriteRaw;
import com.sybebex.projects.data.rest.response.AddFavoriteResponse;
import com.sybebex.projects.data.rest.response.FuelStationListResponse;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteRestRepository implements FavoriteRepository {

    private static final String TAG = "FavoriteRestRepository";

    /**
     * Only the list call uses it; add and delete return no data to map.
     */
    private FuelStationDataMapper fuelStationDataMapper;
    /**
     * Spanish user messages: MESSAGE_SERVER takes the place of the server text on status errors
     * and exceptions, and MESSAGE_INTERNET is given only when the host cannot be resolved.
     */
    private final String MESSAGE_SERVER = "Error de servidor";
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    public FavoriteRestRepository() {
        this.fuelStationDataMapper = new FuelStationDataMapper();
    }

    /**
     * Requests the favorite stations for the token; on success the callback receives a List of
     * FuelStation.
     */
    @Override
    public void fuelStationListFavorite(String token, final RepositoryRestCallback repositoryRestCallback) {

        // The token is passed on each call rather than stored in this repository.
        Call<FuelStationListResponse> call = ApiClient.getApiInterface(token).getFuelStationFavorites();

        call.enqueue(new Callback<FuelStationListResponse>() {

            @Override
            public void onResponse(Call<FuelStationListResponse> call, Response<FuelStationListResponse> response) {
                Log.v(TAG, "header " + response.headers());
                Log.v(TAG, "Body " + String.valueOf(response.body()));

                try {
                    // A null body on a 2xx reply makes getMsg throw, and the catch below turns
                    // that into the generic server message.
                    FuelStationListResponse fuelStationListResponse = response.body();
                    if (response.isSuccessful()) {
                        String msg = fuelStationListResponse.getMsg();
                        // The server's success flag is separate from the HTTP status: a 2xx reply
                        // with success false goes to onFailure with the server's msg.
                        if (fuelStationListResponse.isSuccess()) {
                            List<FuelStationEntity> dataList = fuelStationListResponse.getData();
                            // A null data list counts as a failure, but an empty list passes
                            // through, so onSuccess may receive zero stations.
                            if(dataList!= null){
                                // Entities are mapped in order; a null entity becomes a
                                // FuelStation with default fields rather than being dropped.
                                List<FuelStation> listFuelStation = fuelStationDataMapper.transformListFuelStationEntity(dataList);
                                repositoryRestCallback.onSuccess(listFuelStation);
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
                        // For example, a 401 reply lands here and calls onServerError with 401 and
                        // the generic server message, not the server's text.
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            repositoryRestCallback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(fuelStationListResponse.getMsg());
                            repositoryRestCallback.onFailure(e);
                        }
                    }

                } catch (Exception e) {


                    e.printStackTrace();

                    // The status still picks the path, but both paths use the generic message; an
                    // exception thrown by onSuccess itself also ends up here.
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
            public void onFailure(Call<FuelStationListResponse> call, Throwable t) {
                try {

                    // Network-level failures: code 2 means the host could not be resolved, 1 means
                    // any other transport error, and 0 means the callback threw while reporting.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        repositoryRestCallback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        repositoryRestCallback.onServerError(e, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Exception e1 = new Exception(MESSAGE_SERVER, t);
                    repositoryRestCallback.onServerError(e1, 0);
                }
            }
        });
    }

    /**
     * Adds a station to favorites. The stationId is sent in the request body as season_id.
     */
    @Override
    public void addFavorite(String stationId, String token, final RepositoryRestCallback repositoryRestCallback) {

        AddFavoriteRaw addFavoriteRaw = new AddFavoriteRaw();
        addFavoriteRaw.setSeason_id(stationId);

        // Unlike the list call, this one sends a request body and expects an AddFavoriteResponse,
        // of which only msg and the success flag are read.
        Call<AddFavoriteResponse> call = ApiClient.getApiInterface(token).addFavorite(addFavoriteRaw);

        call.enqueue(new Callback<AddFavoriteResponse>() {

            @Override
            public void onResponse(Call<AddFavoriteResponse> call, Response<AddFavoriteResponse> response) {
                Log.v(TAG, "header " + response.headers());
                Log.v(TAG, "Body " + String.valueOf(response.body()));

                try {
                    AddFavoriteResponse addFavoriteResponse = response.body();
                    if (response.isSuccessful()) {
                        String msg = addFavoriteResponse.getMsg();
                        if (addFavoriteResponse.isSuccess()) {
                                // Nothing is read back, so success is reported with a null
                                // payload; callers get no station object.
                                repositoryRestCallback.onSuccess(null);

                        } else {
                            Exception e = new Exception(msg);
                            repositoryRestCallback.onFailure(e);
                        }
                    } else {
                        Log.i("CODE: ", response.code() + "");
                        // Non-2xx statuses go to onServerError with their code; for example, a 404
                        // passes 404.
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            repositoryRestCallback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(addFavoriteResponse.getMsg());
                            repositoryRestCallback.onFailure(e);
                        }
                    }

                } catch (Exception e) {


                    e.printStackTrace();

                    // Also reached when a 2xx reply has no body, since getMsg then throws.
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
            public void onFailure(Call<AddFavoriteResponse> call, Throwable t) {
                try {

                    // Same classification as the list call: 2 for an unresolved host, 1 otherwise,
                    // 0 if reporting throws.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        repositoryRestCallback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        repositoryRestCallback.onServerError(e, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Exception e1 = new Exception(MESSAGE_SERVER, t);
                    repositoryRestCallback.onServerError(e1, 0);
                }
            }
        });
    }

    /**
     * Removes a favorite by id; the id is handed directly to the API call, and the reply is read
     * as an AddFavoriteResponse.
     */
    @Override
    public void deleteFavorite(String id, String token, final RepositoryRestCallback repositoryRestCallback) {

        Call<AddFavoriteResponse> call = ApiClient.getApiInterface(token).deleteFavorite(id);

        call.enqueue(new Callback<AddFavoriteResponse>() {

            @Override
            public void onResponse(Call<AddFavoriteResponse> call, Response<AddFavoriteResponse> response) {
                Log.v(TAG, "header " + response.headers());
                Log.v(TAG, "Body " + String.valueOf(response.body()));

                try {
                    AddFavoriteResponse addFavoriteResponse = response.body();
                    if (response.isSuccessful()) {
                        String msg = addFavoriteResponse.getMsg();
                        if (addFavoriteResponse.isSuccess()) {
                            // As with adding, success carries a null payload.
                            repositoryRestCallback.onSuccess(null);

                        } else {
                            Exception e = new Exception(msg);
                            repositoryRestCallback.onFailure(e);
                        }
                    } else {
                        Log.i("CODE: ", response.code() + "");
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            repositoryRestCallback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(addFavoriteResponse.getMsg());
                            repositoryRestCallback.onFailure(e);
                        }
                    }

                } catch (Exception e) {


                    e.printStackTrace();
                    // Unlike the other catch blocks, this one logs the status code before choosing
                    // the callback.
                    Log.i("CODE: ", response.code() + "");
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
            public void onFailure(Call<AddFavoriteResponse> call, Throwable t) {
                try {

                    // Code 2 goes with MESSAGE_INTERNET, while 1 and, after a throwing callback, 0
                    // go with MESSAGE_SERVER.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        repositoryRestCallback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        repositoryRestCallback.onServerError(e, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Exception e1 = new Exception(MESSAGE_SERVER, t);
                    repositoryRestCallback.onServerError(e1, 0);
                }
            }
        });
    }

}
