/*
 * Maps product entities to domain Gasoline objects, turning null codes and names into empty
 * strings; the list method applies transform to each element in order.
 */
package com.sybebex.projects.data.mapper;

import com.domain.model.Gasoline;
import com.sybebex.projects.data.entity.GasolineEntity;

import java.util.ArrayList;
import java.util.List;

public class GasolineDataMapper {

    public Gasoline transform(GasolineEntity gasolineEntity){
        Gasoline gasoline = new Gasoline();
        // A null entity gives a Gasoline with its default fields, the same result UserDataMapper
        // builds directly when a user has no gasoline.
        if(gasolineEntity == null ){
            return gasoline;
        }

        if(gasolineEntity.getCod_prod() != null ){
            gasoline.setCodProduct(gasolineEntity.getCod_prod());
        }else{
            gasoline.setCodProduct("");
        }

        if(gasolineEntity.getNombre() != null ){
            gasoline.setName(gasolineEntity.getNombre());
        }else{
            gasoline.setName("");
        }

        if(gasolineEntity.getNombreCorto() != null ){
            gasoline.setShortName(gasolineEntity.getNombreCorto());
        }else{
            gasoline.setShortName("");
        }

        return gasoline;
    }


    public List<Gasoline> transformListGasolineEntity(List<GasolineEntity> collection){
        List<Gasoline> gasolineList = new ArrayList<>();
        // A null collection yields an empty list; null elements become default Gasoline objects
        // instead of being skipped.
        if(collection == null){
            return gasolineList;
        }
        for (GasolineEntity gasolineEntity: collection ) {
            gasolineList.add(transform(gasolineEntity));
        }
        return gasolineList;
    }

}
