/*
 * Holds one fuel product as a product code, a name and a short name, all plain text set with no
 * checks. FuelStation keeps a list of these.
 */
package com.domain.model;

import java.io.Serializable;

public class Gasoline implements Serializable {
    private String codProduct;
    private String name;
    private String shortName;

    public String getCodProduct() {
        return codProduct;
    }

    public void setCodProduct(String codProduct) {
        this.codProduct = codProduct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
