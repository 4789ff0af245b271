/*
 * Converts station entities from the API into domain FuelStation objects, replacing missing text
 * fields with empty strings. transform handles one station and uses GasolineDataMapper for its
 * product list. transformListFuelStationEntity applies transform to each element and keeps their
 * order.
 */
package com.sybebex.projects.data.mapper;

import com.domain.model.FuelStation;
import com.sybebex.projects.data.entity.FuelStationEntity;

import java.util.ArrayList;
import java.util.List;

public class FuelStationDataMapper {


    /**
     * A null entity yields a FuelStation holding only its constructor defaults, not null.
     */
    public FuelStation transform(FuelStationEntity fuelStationEntity){
        FuelStation fuelStation = new FuelStation();
        if(fuelStationEntity == null ){
            return fuelStation;
        }
        // The id is an int with no fallback, so a missing cod_eess gives an id of 0.
        fuelStation.setId(fuelStationEntity.getCod_eess());
        if (fuelStationEntity.getImagen_eess() != null) {
            fuelStation.setImage(fuelStationEntity.getImagen_eess());
        } else {
            fuelStation.setImage("");
        }

        if (fuelStationEntity.getProvincia() != null) {
            fuelStation.setProvincia(fuelStationEntity.getProvincia());
        } else {
            fuelStation.setProvincia("");
        }

        if (fuelStationEntity.getDistrito() != null) {
            fuelStation.setDistrito(fuelStationEntity.getDistrito());
        } else {
            fuelStation.setDistrito("");
        }

        if (fuelStationEntity.getDireccion() != null) {
            fuelStation.setAddress(fuelStationEntity.getDireccion());
        } else {
            fuelStation.setAddress("");
        }

        if (fuelStationEntity.getNombre_eess() != null) {
            fuelStation.setName(fuelStationEntity.getNombre_eess());
        } else {
            fuelStation.setName("");
        }

        // Any value other than "NO" (case-insensitive) marks the station as R14
        if (fuelStationEntity.getR14() != null) {
            // A null R14 is skipped, so the flag keeps whatever the new FuelStation starts with;
            // for example "No" gives false, while "" gives true.
            if (fuelStationEntity.getR14().toUpperCase().compareTo("NO") == 0) {
                fuelStation.setR14(false);
            } else {
                fuelStation.setR14(true);
            }
        }

        if (fuelStationEntity.getLatitud() != null) {
            fuelStation.setLatitud(fuelStationEntity.getLatitud());
        } else {
            fuelStation.setLatitud("");
        }

        if (fuelStationEntity.getLongitud() != null) {
            fuelStation.setLongitud(fuelStationEntity.getLongitud());
        } else {
            fuelStation.setLongitud("");
        }

        // Any non-zero favorite value counts, so 1 or 2 both give true.
        if(fuelStationEntity.getFavorite()==0){
            fuelStation.setFavorite(false);
        }else {
            fuelStation.setFavorite(true);
        }

        // A new GasolineDataMapper is made per station; a missing products list becomes an empty
        // list, never null.
        GasolineDataMapper gasolineDataMapper = new GasolineDataMapper();
        if(fuelStationEntity.getProducts()!=null){
            fuelStation.setGasolineList(gasolineDataMapper.transformListGasolineEntity(fuelStationEntity.getProducts()));
        }else {
            fuelStation.setGasolineList(new ArrayList<>());
        }

        // Distance is copied without any fallback or conversion.
        fuelStation.setDistance(fuelStationEntity.getDistance());

        return fuelStation;
    }


    public List<FuelStation> transformListFuelStationEntity(List<FuelStationEntity> collection){
        List<FuelStation> fuelStationList = new ArrayList<>();
        // A null list gives an empty list; null elements are kept as default FuelStation objects
        // rather than dropped.
        if(collection == null){
            return fuelStationList;
        }
        for (FuelStationEntity fuelStationEntity: collection ) {
            fuelStationList.add(transform(fuelStationEntity));
        }
        return fuelStationList;
    }


}
