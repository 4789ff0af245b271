/*
 * Narrows the cached full station list from AllFuelStationClass to stations near a point, or near
 * any point of a route. It then keeps only the stations matching the signed-in user's fuel
 * preference and passes the result to a callback. Both overloads queue work on the disk executor,
 * which at once posts the filtering to the main thread, so callbacks arrive on the main thread.
 * When the cache holds nothing, the callback is never invoked.
 */
package com.sybebex.projects.appgasonetred.utils

import android.content.Context
import android.util.Log

import com.domain.interactor.FuelStationListCallback
import com.domain.interactor.FuelStationListForListCoordinatesCallback
import com.domain.model.Coordinate
import com.domain.model.FuelStation
import com.sybebex.projects.data.storage.PreferencesHelper

object FuelStationHelper {

    fun filterFuelStations(
        context: Context,
        latitude: Double,
        longitude: Double,
        callback: FuelStationListCallback
    ) {

        AppExecutors().diskIO().execute {
            AppExecutors().mainThread().execute {
                var fuelStationList: List<FuelStation> = ArrayList()

                val allFuelStation = AllFuelStationClass.getInstance().allFuelStation

                if (allFuelStation != null) {

                    val radio = allFuelStation.radio
                    val listAllFuelStation = allFuelStation.fuelStationList

                    for (fuelStation in listAllFuelStation) {
                        // This writes into the shared cached station objects, so the last computed
                        // distance stays on them for any later reader. The raw value is divided by
                        // 1000 before it is compared with radio, e.g. a raw 2500 becomes 2.5 and
                        // passes a radio of 3.
                        fuelStation.distance = LocationUtils.distanceBetweenTwoPoints(
                            latitude,
                            longitude,
                            fuelStation.latitud.toDouble(),
                            fuelStation.longitud.toDouble()
                        )
                            .toFloat() / 1000
                        Log.i("FuelStationHelper 1: ", "filterFuelStations() / distance - " + fuelStation.distance)
                    }

                    fuelStationList = listAllFuelStation.filter {
                        it.distance < radio
                    }

                    callback.fuelStationListForCoordinatesSuccess(filterByPreferences(context, fuelStationList))
                }

            }
        }
    }

    fun filterFuelStations(
        context: Context,
        routeList: List<Coordinate>,
        callback: FuelStationListForListCoordinatesCallback
    ) {
        AppExecutors().diskIO().execute {
            AppExecutors().mainThread().execute {
                val newStationList: MutableList<FuelStation> = ArrayList()

                val allFuelStation = AllFuelStationClass.getInstance().allFuelStation

                if (allFuelStation != null) {

                    // Here radio is scaled up by 1000 instead of each distance being scaled down,
                    // which keeps the same comparison as the single-point overload.
                    val range = allFuelStation.radio * 1000
                    val listAllFuelStation = allFuelStation.fuelStationList

                    if (routeList.isNotEmpty()) {

                        // The distance stored here is measured from the route's first point and is
                        // left unscaled.
                        for (fuelStation in listAllFuelStation) {
                            fuelStation.distance =
                                LocationUtils.distanceBetweenTwoPoints(
                                    routeList[0].latitude,
                                    routeList[0].longitude,
                                    fuelStation.latitud.toDouble(),
                                    fuelStation.longitud.toDouble()
                                ).toFloat()

                        }
                    }

                    // A station near several route points is added once for each of them; distinct
                    // below removes the repeats, keeps first-seen order and relies on FuelStation
                    // equality.
                    for (route in routeList) {

                        val fuelStationsOnRoute: MutableList<FuelStation> = ArrayList()

                        for (itemSt in listAllFuelStation) {

                            val distance = LocationUtils.distanceBetweenTwoPoints(
                                itemSt.latitud.toDouble(), itemSt.longitud.toDouble(),
                                route.latitude, route.longitude
                            )

                            if (distance < range)
                                fuelStationsOnRoute.add(itemSt)

                        }
                        newStationList.addAll(fuelStationsOnRoute)
                    }
                    // An empty route gives an empty list, and the callback still fires.
                    callback.fuelStationListForCoordinatesSuccess(filterByPreferences(context, newStationList.distinct()))
                }
            }
        }
    }

    fun filterByPreferences(context: Context, stations: List<FuelStation>) : List<FuelStation> {
        val preferenceHelper = PreferencesHelper()
        val userApp = preferenceHelper.getUserSession(context)
        val filterList : List<FuelStation>

        // A preference of 1 keeps any station selling the user's product code; any other value
        // also requires isR14, e.g. a station that has the product but has isR14 false is dropped.
        if (userApp.preference == 1) {
            filterList = stations.filter { station ->
                station.gasolineList.any { product ->
                    product.codProduct == userApp.gasoline.codProduct }
            }
        } else {
            filterList = stations.filter {
                it.isR14 && (it.gasolineList.any { product -> product.codProduct == userApp.gasoline.codProduct })
            }
        }

        return filterList
    }
}
