package com.sybebex.projects.data.mapper;

import java.util.List;

/**
 * Generic contract: V is the source type and T is the result of transform.
 */
public interface Mapper<T,V> {

    T transform(V view);
    List<T> transformList(List<V> list);
}
