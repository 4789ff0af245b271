/*
 * Declares the backend's endpoints for Retrofit: each method names an HTTP verb and a path, and
 * takes a JSON body, a path part or a query value. It returns an unstarted Call whose answer Gson
 * turns into the named response class. ApiClient builds the implementation against its base URL
 * and attaches the Authorization header when it is given one.
 */
package com.sybebex.projects.data.rest;

import com.sybebex.projects.data.rest.raw.AddFavoriteRaw;
import com.sybebex.projects.data.rest.raw.CoordinatesRaw;
import com.sybebex.projects.data.rest.raw.LoginRaw;
import com.sybebex.projects.data.rest.raw.PreferenceRaw;
import com.sybebex.projects.data.rest.raw.RateRaw;
import com.sybebex.projects.data.rest.response.AddFavoriteResponse;
import com.sybebex.projects.data.rest.response.AllFuelStationResponse;
import com.sybebex.projects.data.rest.response.BalanceResponse;
import com.sybebex.projects.data.rest.response.FuelStationListResponse;
import com.sybebex.projects.data.rest.response.GasolineResponse;
import com.sybebex.projects.data.rest.response.LoginResponse;
import com.sybebex.projects.data.rest.response.PreferenceResponse;
import com.sybebex.projects.data.rest.response.RateResponse;
import com.sybebex.projects.data.rest.response.ReasonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST calls, relative to the base URL.
 */
public interface ApiInterface {

    @POST("login")
    Call<LoginResponse> logIn(@Body LoginRaw loginRaw);

    @GET("balance")
    Call<BalanceResponse> getBalanceList();

    @GET("favorites")
    Call<FuelStationListResponse> getFuelStationFavorites();

    @POST("favorites")
    Call<AddFavoriteResponse> addFavorite(@Body AddFavoriteRaw addFavoriteRaw);

    /**
     * The favourite's id fills the path as text, so deleteFavorite("103") calls favorites/103; the
     * answer has the same shape as the answer to adding one.
     */
    @DELETE("favorites/{id}")
    Call<AddFavoriteResponse> deleteFavorite(@Path("id") String id);

    /**
     * Every station at once, read into its own response class rather than the list class that the
     * near searches use.
     */
    @GET("stations")
    Call<AllFuelStationResponse> getEstacionamientosList();

    /**
     * Same path as the POST below: this GET passes the coordinates as one query string, while the
     * POST sends a JSON list of points.
     */
    @GET("stations/near")
    Call<FuelStationListResponse> getFuelStationForCoordinates(@Query("coordinates") String coordinates);

    @POST("stations/near")
    Call<FuelStationListResponse> getFuelStationForListCoordinates(@Body CoordinatesRaw coordinatesRaw);

    @GET("gasolines")
    Call<GasolineResponse> getListGasoline();

    @POST("preference")
    Call<PreferenceResponse> savePreference(@Body PreferenceRaw preferenceRaw);

    @GET("reasons")
    Call<ReasonResponse> getReasonList();

    @POST("rate")
    Call<RateResponse> rateService(@Body RateRaw rateRaw);
}
