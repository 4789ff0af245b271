/*
 * Keeps one process-wide AllFuelStation value. getInstance lazily creates the single holder, and
 * callers share the value through the setter and getter, which return null until set.
 */
package com.sybebex.projects.appgasonetred.utils;

import com.domain.model.AllFuelStation;

public class AllFuelStationClass {
    private static AllFuelStationClass mInstance;

    private AllFuelStation allFuelStation;

    private AllFuelStationClass() {
        if (mInstance != null) {
            throw new RuntimeException("Use getInstance()");
        }
    }

    public static AllFuelStationClass getInstance() {
        if (mInstance == null)
            synchronized(AllFuelStationClass.class) {
                // Checked again under the lock, so two threads that both saw null create only one
                // holder.
                if (mInstance == null) {
                    mInstance = new AllFuelStationClass();
                }
            }
        return mInstance;
    }

    public AllFuelStation getAllFuelStation() {
        return allFuelStation;
    }

    public void setAllFuelStation(AllFuelStation allFuelStation) {
        this.allFuelStation = allFuelStation;
    }

}
