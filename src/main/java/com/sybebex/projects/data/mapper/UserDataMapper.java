/*
 * Builds a domain User from a UserEntity, defaulting each missing text field to an empty string
 * and a missing gasoline to an empty Gasoline object; a nested gasoline is converted by
 * GasolineDataMapper.
 */
package com.sybebex.projects.data.mapper;

import com.domain.model.Gasoline;
import com.domain.model.User;
import com.sybebex.projects.data.entity.UserEntity;

public class UserDataMapper {

    public User transform(UserEntity userEntity){
        User user = new User();
        // A null entity gives a default User with no gasoline set.
        if(userEntity == null ){
            return user;
        }

        user.setId(userEntity.getId());

        if(userEntity.getCard() != null ){
            user.setCard(userEntity.getCard());
        }else{
            user.setCard("");
        }

        if(userEntity.getFullname() != null ){
            user.setFullName(userEntity.getFullname());
        }else{
            user.setFullName("");
        }

        if(userEntity.getPlate() != null ){
            user.setPlate(userEntity.getPlate());
        }else{
            user.setPlate("");
        }

        if(userEntity.getCompany() != null ){
            user.setCompany(userEntity.getCompany());
        }else{
            user.setCompany("");
        }

        // Preference and the active flag are copied as they come, with no defaults.
        user.setPreference(userEntity.getPreference());

        user.setFlagActive(userEntity.getFlagactive());

        if(userEntity.getPhone_gasonet() != null ){
            user.setPhoneGasonet(userEntity.getPhone_gasonet());
        }else{
            user.setPhoneGasonet("");
        }

        GasolineDataMapper gasolineDataMapper = new GasolineDataMapper();
        // A missing gasoline becomes new Gasoline() rather than null, so a non-null entity always
        // yields a non-null gasoline.
        if(userEntity.getGasoline()!=null){
            user.setGasoline(gasolineDataMapper.transform(userEntity.getGasoline()));
        }else{
            user.setGasoline(new Gasoline());
        }
        return user;
    }

}
