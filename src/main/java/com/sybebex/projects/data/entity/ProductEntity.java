package com.sybebex.projects.data.entity;

/**
 * Deserialization-only holder. The nested pivot links a product code to a station code.
 */
public class ProductEntity {
    String cod_prod;
    String nombre;
    String nombreCorto;
    PivotEntity pivot;
}
