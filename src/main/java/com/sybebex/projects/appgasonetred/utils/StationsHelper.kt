/*
 * Orders fuel stations by distance and splits a station list by its isRight flag.
 */
package com.sybebex.projects.appgasonetred.utils

import com.domain.model.FuelStation
import java.util.Collections

class StationsHelper (private val stations: List<FuelStation>) {

    companion object {
        /**
         * Sorts in place by ascending distance, so the list passed in must be mutable at runtime.
         */
        fun sort(stations: List<FuelStation>) {
            Collections.sort(stations, {
                s1, s2 ->
                s1.distance.compareTo(s2.distance)
            })
        }
    }

    /**
     * Returns a new list that keeps the input order.
     */
    fun getFilteredList(isRight: Boolean) : List<FuelStation> {
        return stations.filter {
            it.isRight == isRight
        }
    }

}
