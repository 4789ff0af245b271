/*
 * Holds a product record's code, name and short name as strings, exposed only through getters.
 */
package com.sybebex.projects.data.entity;

public class GasolineEntity {
    String cod_prod;
    String nombre;
    String nombreCorto;
    PivotEntity pivot;

    public String getCod_prod() {
        return cod_prod;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombreCorto() {
        return nombreCorto;
    }
}
