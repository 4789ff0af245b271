/*
 * Converts balance entities into domain Balance objects; the list method maps each element through
 * transform in order, and a null element becomes a default Balance.
 */
package com.sybebex.projects.data.mapper;

import com.domain.model.Balance;
import com.sybebex.projects.data.entity.BalanceEntity;

import java.util.ArrayList;
import java.util.List;

public class BalanceDataMapper {

    public List<Balance> transformListBalanceEntity(List<BalanceEntity> collection){
        List<Balance> balanceList = new ArrayList<>();
        // A null collection gives an empty list, never null.
        if(collection == null){
            return balanceList;
        }
        for (BalanceEntity balanceEntity: collection ) {
            balanceList.add(transform(balanceEntity));
        }
        return balanceList;
    }

    public Balance transform(BalanceEntity balanceEntity){
        Balance balance = new Balance();
        if(balanceEntity == null ){
            return balance;
        }

        // Gallons is copied without a fallback, so it can stay null while type and unity default
        // to empty strings.
        balance.setGallons(balanceEntity.getGallons());

        if (balanceEntity.getType() != null) {
            balance.setType(balanceEntity.getType());
        } else {
            balance.setType("");
        }

        if (balanceEntity.getUnity() != null) {
            balance.setUnity(balanceEntity.getUnity());
        } else {
            balance.setUnity("");
        }

        return balance;
    }

}
