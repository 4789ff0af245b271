/*
 * Maps reason entities, each with a nested list of options, to domain Reason and ReasonOption
 * objects. transformListReasonEntity calls transform for each reason. transform copies the id and
 * name and builds the options through transformListReasonOptionEntity and
 * transformReasonOptionEntity, so a missing option list becomes an empty list.
 */
package com.sybebex.projects.data.mapper;

import com.domain.model.Reason;
import com.domain.model.ReasonOption;
import com.sybebex.projects.data.entity.ReasonEntity;
import com.sybebex.projects.data.entity.ReasonOptionEntity;

import java.util.ArrayList;
import java.util.List;

public class ReasonDataMapper {

    public List<Reason> transformListReasonEntity(List<ReasonEntity> collection){
        List<Reason> reasonList = new ArrayList<>();
        if(collection == null){
            return reasonList;
        }
        for (ReasonEntity reasonEntity: collection ) {
            reasonList.add(transform(reasonEntity));
        }
        return reasonList;
    }

    public Reason transform(ReasonEntity reasonEntity){
        Reason reason = new Reason();
        // A null entity yields a default Reason with no option list set.
        if(reasonEntity == null ){
            return reason;
        }
        // The id is copied as is with no fallback; only the name gets an empty-string default.
        reason.setId(reasonEntity.getId());

        if(reasonEntity.getName() != null ){
            reason.setName(reasonEntity.getName());
        }else{
            reason.setName("");
        }

        // No null check is needed here because the list method returns an empty list for null
        // options.
        reason.setReasonOptionList(transformListReasonOptionEntity(reasonEntity.getOptions()));

        return reason;
    }

    public List<ReasonOption> transformListReasonOptionEntity(List<ReasonOptionEntity> collection){
        List<ReasonOption> reasonOptionList = new ArrayList<>();
        if(collection == null){
            return reasonOptionList;
        }
        for (ReasonOptionEntity reasonOptionEntity: collection ) {
            reasonOptionList.add(transformReasonOptionEntity(reasonOptionEntity));
        }
        return reasonOptionList;
    }
    public ReasonOption transformReasonOptionEntity(ReasonOptionEntity reasonOptionEntity){
        ReasonOption reasonOption = new ReasonOption();
        // A null option yields a default ReasonOption, so the option list keeps its size.
        if(reasonOptionEntity == null ){
            return reasonOption;
        }
        reasonOption.setId(reasonOptionEntity.getId());

        if(reasonOptionEntity.getName() != null ){
            reasonOption.setName(reasonOptionEntity.getName());
        }else{
            reasonOption.setName("");
        }

        return reasonOption;
    }

}
