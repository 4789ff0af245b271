/*
 * Serializable wrapper around a list of AddressSearch entries. The constructor starts the list
 * empty, so a new bundle returns a usable list until a setter replaces it, possibly with null.
 */
package com.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressBundle implements Serializable {
    private List<AddressSearch> addressSearchList;

    public AddressBundle() {
        addressSearchList = new ArrayList<>();
    }

    public List<AddressSearch> getAddressSearchList() {
        return addressSearchList;
    }

    public void setAddressSearchList(List<AddressSearch> addressSearchList) {
        this.addressSearchList = addressSearchList;
    }
}
