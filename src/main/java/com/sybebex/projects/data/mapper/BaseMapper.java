/*
 * Gives Mapper implementations transformList, which calls the subclass's transform on each element
 * in order; a null list throws.
 */
package com.sybebex.projects.data.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapper<T,V> implements Mapper<T,V> {


    @Override
    public List<T> transformList(List<V> list) {
        List<T> listTransform = new ArrayList<>();
        for(V view:list){
            T t = transform(view);
            listTransform.add(t);
        }
        return listTransform;
    }

}
