/*
 * Fetches fuel stations from the REST API through Retrofit in three ways: all stations, stations
 * for one latitude/longitude pair, and stations for a list of coordinates. Each method builds its
 * request, enqueues it with a service that ApiClient creates from the token, and returns before
 * any reply arrives. Results reach the caller only through the RepositoryRestCallback. onSuccess
 * receives mapped domain data. onFailure receives the server's msg when the body reports no
 * success or carries no list. onServerError receives the HTTP status, or a small local code when
 * no reply was received. The three response handlers share one FuelStationDataMapper and the same
 * branching.
 */
package com.sybebex.projects.data.repository;

import android.util.Log;

import com.domain.model.AllFuelStation;
import com.domain.model.Coordinate;
import com.domain.model.FuelStation;
import com.domain.repository.FuelStationRepository;
import com.domain.repository.RepositoryRestCallback;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.data.entity.CoordinateEntity;
import com.sybebex.projects.data.entity.FuelStationEntity;
import com.sybebex.projects.data.mapper.FuelStationDataMapper;
import com.sybebex.projects.data.rest.ApiClient;
import com.sybebex.projects.data.rest.raw.CoordinatesRaw;
import com.sybebex.projects.data.rest.response.AllFuelStationResponse;
import com.sybebex.projects.data.rest.response.FuelStationListResponse;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelStationRestRepository implements FuelStationRepository {

    /**
     * Tag for the verbose logs written at the start of every response handler.
     */
    private static final String TAG = "FuelStationRepo";

    /**
     * User-facing Spanish text meaning "server error". It is used for every error not taken from
     * the reply body: HTTP error statuses, bodies that cannot be read, and transport failures
     * other than an unresolved host.
     */
    private final String MESSAGE_SERVER = "Error de servidor";
    /**
     * Spanish text asking the user to check the connection, used only when the request failed with
     * UnknownHostException.
     */
    private final String MESSAGE_INTERNET = "Revise su conexión a internet.";

    /**
     * Created once in the constructor and used by all three response handlers to turn
     * FuelStationEntity lists into FuelStation lists.
     */
    private FuelStationDataMapper fuelStationDataMapper;

    public FuelStationRestRepository() {
        this.fuelStationDataMapper = new FuelStationDataMapper();
    }

    @Override
    public void getAllFuelStationList(String token, final RepositoryRestCallback callback) {

        // The call is enqueued rather than executed, so this method returns at once and every
        // outcome arrives later through the callback.
        Call<AllFuelStationResponse> call = ApiClient.getApiInterface(token).getEstacionamientosList();
        call.enqueue(new Callback<AllFuelStationResponse>() {
            @Override
            public void onResponse(Call<AllFuelStationResponse> call, Response<AllFuelStationResponse> response) {
                // Logs the header names and the converted body, which prints as "null" when
                // absent. For the _token header it logs only whether the header is present, not
                // its value.
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    // Retrofit leaves body() null for non-2xx statuses, which the else branch
                    // handles, and for 204/205 replies, where getMsg throws and control falls to
                    // the catch.
                    AllFuelStationResponse allFuelStationResponse = response.body();
                    if (response.isSuccessful()) {
                        // The msg is read before success is checked, so both failure branches
                        // below can pass the server's own text to onFailure.
                        String message = allFuelStationResponse.getMsg();
                        if (allFuelStationResponse.isSuccess()) {
                            // getData() is used without a null check. If data is null this line
                            // throws, and the catch reports MESSAGE_SERVER: through onFailure for
                            // a 200, or through onServerError with the code for any other 2xx.
                            List<FuelStationEntity> listFuelStationEntity = allFuelStationResponse.getData().getFuelStationList();
                            if (listFuelStationEntity!=null) {
                                List<FuelStation> listFuelStation = fuelStationDataMapper.transformListFuelStationEntity(listFuelStationEntity);
                                // Pairs the data object's radio with the mapped stations. This
                                // AllFuelStation is the only payload this method passes to
                                // onSuccess.
                                AllFuelStation allFuelStation = new AllFuelStation(allFuelStationResponse.getData().getRadio(),listFuelStation);
                                callback.onSuccess(allFuelStation);
                            } else {
                                // A successful reply whose data holds no station list counts as a
                                // failure, not as an empty result. An empty list, by contrast,
                                // reaches onSuccess.
                                Exception e = new Exception(message);
                                callback.onFailure(e);
                            }
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        // Non-2xx statuses arrive here and the error body is not read. A 503, for
                        // example, reaches onServerError with code 503 and the generic server
                        // message.
                        Log.i("CODE: ", response.code() + "");
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(allFuelStationResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Exceptions from reading the body, from the mapper or from the callback end
                    // up here and are sorted by status. A 2xx other than 200 goes to onServerError
                    // with that code, and a 200 goes to onFailure. Both carry MESSAGE_SERVER
                    // instead of the server's msg.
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
            public void onFailure(Call<AllFuelStationResponse> call, Throwable t) {
                try {
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    // Reached only if the callback's own onServerError threw. The callback is then
                    // called a second time, with code 0, and an exception from that second call is
                    // not caught here.
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }

    @Override
    public void fuelStationListForCoordinates(String latitude, String longitude, String token, final RepositoryRestCallback callback) {

        // Joins the two strings with a comma and no space: "-12.05" and "-77.04" give
        // "-12.05,-77.04". The values are passed on as given, with no parsing or validation.
        String coordinates = latitude + "," + longitude;
        // Uses the same token-built service as the other methods. This reply carries the station
        // list directly in data, with no radio.
        Call<FuelStationListResponse> call = ApiClient.getApiInterface(token).getFuelStationForCoordinates(coordinates);
        call.enqueue(new Callback<FuelStationListResponse>() {
            @Override
            public void onResponse(Call<FuelStationListResponse> call, Response<FuelStationListResponse> response) {
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    FuelStationListResponse fuelStationListResponse = response.body();
                    if (response.isSuccessful()) {
                        String message = fuelStationListResponse.getMsg();
                        if (fuelStationListResponse.isSuccess()) {
                            List<FuelStationEntity> listFuelStationEntity = fuelStationListResponse.getData();
                            // A null data list goes to onFailure with the server's msg. An empty
                            // list is mapped and passed to onSuccess as an empty result.
                            if (listFuelStationEntity!=null) {
                                List<FuelStation> listFuelStation = fuelStationDataMapper.transformListFuelStationEntity(listFuelStationEntity);
                                // The onSuccess payload depends on the method: a List<FuelStation>
                                // here, an AllFuelStation from getAllFuelStationList. Callers must
                                // expect the type that matches the method they called.
                                callback.onSuccess(listFuelStation);
                            } else {
                                Exception e = new Exception(message);
                                callback.onFailure(e);
                            }
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        Log.i("CODE: ", response.code() + "");
                        // As in the other handlers, a non-2xx status such as 401 reaches
                        // onServerError with that status and the generic message.
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(fuelStationListResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    // This also catches exceptions thrown by the mapper or by the callback itself,
                    // so a throwing onSuccess is followed by an error callback. A 2xx reply other
                    // than 200 with no body, such as 204, reaches onServerError with that code. A
                    // 200 with an empty body never gets here: the converter fails, and onFailure
                    // below reports it with code 1.
                    ex.printStackTrace();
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
            public void onFailure(Call<FuelStationListResponse> call, Throwable t) {
                try {
                    // Uses the same split as the other failure handlers: code 2 with the
                    // connection message for UnknownHostException, code 1 for everything else.
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }

    @Override
    public void fuelStationListForListCoordinates(List<Coordinate> listCoordinate, String token, final RepositoryRestCallback callback) {

        // Copies each domain Coordinate into a CoordinateEntity in the same order. Only latitude
        // and longitude are carried over.
        List<CoordinateEntity> listCoordinateEntity = new ArrayList<>();

        // A null list throws NullPointerException on the caller's thread before any request is
        // made. An empty list still sends a request, with an empty coordinates list.
        for (Coordinate coordinate : listCoordinate) {
            CoordinateEntity coordinateEntity = new CoordinateEntity();
            coordinateEntity.setLatitude(coordinate.getLatitude());
            coordinateEntity.setLongitude(coordinate.getLongitude());
            listCoordinateEntity.add(coordinateEntity);
        }
        // Wraps the entities in the request object that is passed to
        // getFuelStationForListCoordinates.
        CoordinatesRaw coordinatesRaw = new CoordinatesRaw();
        coordinatesRaw.setCoordinates(listCoordinateEntity);

        Call<FuelStationListResponse> call = ApiClient.getApiInterface(token).getFuelStationForListCoordinates(coordinatesRaw);
        call.enqueue(new Callback<FuelStationListResponse>() {
            @Override
            public void onResponse(Call<FuelStationListResponse> call, Response<FuelStationListResponse> response) {
                Log.v(TAG, "header " + response.headers().names());
                Log.v(TAG, "Body " + String.valueOf(response.body()));
                Log.v(TAG, "token " + (response.headers().get("_token") != null ? "present" : "absent"));

                try {
                    FuelStationListResponse fuelStationListResponse = response.body();
                    if (response.isSuccessful()) {
                        String message = fuelStationListResponse.getMsg();
                        if (fuelStationListResponse.isSuccess()) {
                            List<FuelStationEntity> listFuelStationEntity = fuelStationListResponse.getData();
                            if (listFuelStationEntity!=null) {
                                List<FuelStation> listFuelStation = fuelStationDataMapper.transformListFuelStationEntity(listFuelStationEntity);
                                // Both coordinate methods share the same response type and
                                // handling, so this payload is also a List<FuelStation> built by
                                // the shared mapper.
                                callback.onSuccess(listFuelStation);
                            } else {
                                Exception e = new Exception(message);
                                callback.onFailure(e);
                            }
                        } else {
                            Exception e = new Exception(message);
                            callback.onFailure(e);
                        }
                    } else {
                        Log.i("CODE: ", response.code() + "");
                        if (response.code() != CodeResponseService.CODE_200) {
                            Exception e = new Exception(MESSAGE_SERVER);
                            callback.onServerError(e, response.code());
                        } else {
                            Exception e = new Exception(fuelStationListResponse.getMsg());
                            callback.onFailure(e);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Same status split as the other handlers: only a 200 is reported through
                    // onFailure, and any other status reaches onServerError with its code.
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
            public void onFailure(Call<FuelStationListResponse> call, Throwable t) {
                try {
                    if (t instanceof UnknownHostException) {
                        Exception e = new Exception(MESSAGE_INTERNET, t);
                        callback.onServerError(e, 2);
                    } else {
                        Exception e = new Exception(MESSAGE_SERVER, t);
                        callback.onServerError(e, 1);
                    }
                } catch (Exception ex) {
                    // A throwing onServerError above leads to a second error callback with code 0
                    // for the same request.
                    ex.printStackTrace();
                    Exception e = new Exception(MESSAGE_SERVER, t);
                    callback.onServerError(e, 0);
                }
            }
        });
    }
}
