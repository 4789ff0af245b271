/*
 * Keeps one account's identity fields (id, card, name, plate, company and token) next to state
 * that changes during use: saved address searches, a selected FuelStation, an inFuelStation flag,
 * a time and timeMax pair, a Gasoline and a showSaldo flag. Every field is private and has its own
 * getter and setter, and no setter checks its input. The defaults set in the declarations and the
 * constructor are what a freshly built User reports before anything is assigned.
 */
package com.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved in the session as Gson JSON by PreferencesHelper, so its field names are stored data.
 */
public class User implements  Serializable {
    private int id;
    private String card;
    private String fullName;
    private String plate;
    private String company;
    /**
     * preference and flagActive are bare ints that default to 0, and no range is checked here.
     */
    private int preference;
    private int flagActive;
    private String phoneGasonet;
    private String token;
    private List<AddressSearch> addressSearchList;
    /**
     * This flag starts false and showSaldo starts true; because Gson builds objects through a
     * no-arg constructor when one exists, these defaults survive whenever the stored JSON omits
     * either field.
     */
    private boolean inFuelStation = false;
    private FuelStation fuelStationSelect;
    /**
     * time and timeMax are independent longs, and nothing here keeps one below the other or fixes
     * a unit.
     */
    private long time;
    private long timeMax;
    private boolean showSaldo = true;

    /**
     * The list starts empty so getAddressSearchList returns a usable list on a new User;
     * setAddressSearchList can still replace it with null.
     */
    public User() {
        addressSearchList = new ArrayList<>();
    }

    public boolean isShowSaldo() {
        return showSaldo;
    }

    public void setShowSaldo(boolean showSaldo) {
        this.showSaldo = showSaldo;
    }

    public long getTimeMax() {
        return timeMax;
    }

    public void setTimeMax(long timeMax) {
        this.timeMax = timeMax;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isInFuelStation() {
        return inFuelStation;
    }

    public void setInFuelStation(boolean inFuelStation) {
        this.inFuelStation = inFuelStation;
    }

    public FuelStation getFuelStationSelect() {
        return fuelStationSelect;
    }

    public void setFuelStationSelect(FuelStation fuelStationSelect) {
        this.fuelStationSelect = fuelStationSelect;
    }

    public List<AddressSearch> getAddressSearchList() {
        return addressSearchList;
    }

    public void setAddressSearchList(List<AddressSearch> addressSearchList) {
        this.addressSearchList = addressSearchList;
    }

    /**
     * Declared among the accessors but otherwise handled like the other fields, it stays null
     * until setGasoline is called.
     */
    private Gasoline gasoline;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getPreference() {
        return preference;
    }

    public void setPreference(int preference) {
        this.preference = preference;
    }

    public int getFlagActive() {
        return flagActive;
    }

    public void setFlagActive(int flagActive) {
        this.flagActive = flagActive;
    }

    public String getPhoneGasonet() {
        return phoneGasonet;
    }

    public void setPhoneGasonet(String phoneGasonet) {
        this.phoneGasonet = phoneGasonet;
    }

    public Gasoline getGasoline() {
        return gasoline;
    }

    public void setGasoline(Gasoline gasoline) {
        this.gasoline = gasoline;
    }
}
