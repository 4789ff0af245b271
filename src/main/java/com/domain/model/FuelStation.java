/*
 * Holds one station's data, filled through setters with no checks. Screens read it directly, and
 * the route pager and navigation chooser show it.
 */
package com.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * A station. Latitude and longitude are kept as the server's text. It travels in Bundles and in the
 * saved session.
 */
public class FuelStation implements Serializable {
    private int id;
    /**
     * The route pager shows the name uppercased and leaves the field blank when it is null.
     */
    private String name;
    private String address;
    private String distrito;
    private String provincia;
    /**
     * Loaded into the row image with Picasso only when it is non-null.
     */
    private String image;
    /**
     * When true the route pager shows the tviR14 view, and otherwise it hides it.
     */
    private boolean r14;
    /**
     * TurnByTurnNavigation joins latitud and longitud unparsed as "lat,long" in the navigation
     * URI, so they must already be plain numbers in that form.
     */
    private String latitud;
    private String longitud;
    private boolean favorite;
    /**
     * Gasoline is Serializable, but serializing a station still needs the concrete list class to
     * be Serializable too.
     */
    private List<Gasoline> gasolineList;
    /**
     * The route pager divides this by 1000 to show kilometres, so it is handled as metres, for
     * example 2500 shows as "2.50".
     */
    private float distance;
    private boolean state;
    private boolean right;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isR14() {
        return r14;
    }

    public void setR14(boolean r14) {
        this.r14 = r14;
    }

    public String getLatitud() {
        return latitud;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<Gasoline> getGasolineList() {
        return gasolineList;
    }

    public void setGasolineList(List<Gasoline> gasolineList) {
        this.gasolineList = gasolineList;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
