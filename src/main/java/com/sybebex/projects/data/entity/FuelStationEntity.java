/*
 * Read-only record of one fuel station: its code, image, place, address, name, the r14 flag,
 * coordinates, favourite flag, offered products and distance. Each field has a getter and none a
 * setter, so only deserialization fills them.
 */
package com.sybebex.projects.data.entity;

import java.util.List;

/**
 * Gson target for one station; the field names are the JSON keys. r14 is "SI" or "NO".
 */
public class FuelStationEntity {
    private int cod_eess;
    private String imagen_eess;
    private String provincia;
    private String distrito;
    private String direccion;
    private String nombre_eess;
    private String r14;
    /**
     * Latitude and longitude arrive as text, so a caller that needs numbers must parse them and
     * handle a null or malformed value.
     */
    private String latitud;
    private String longitud;
    /**
     * An int flag rather than a boolean; its values come from the JSON.
     */
    private int favorite;
    /**
     * Offered products, each with its code and names; null when the JSON has no products key.
     */
    private List<GasolineEntity> products;
    private float distance;

    public int getCod_eess() {
        return cod_eess;
    }

    public String getImagen_eess() {
        return imagen_eess;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getDistrito() {
        return distrito;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getNombre_eess() {
        return nombre_eess;
    }

    public String getR14() {
        return r14;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public int getFavorite() {
        return favorite;
    }

    public List<GasolineEntity> getProducts() {
        return products;
    }

    public float getDistance() {
        return distance;
    }
}
