/*
 * Plain holder of two string codes, package-private and without accessors.
 */
package com.sybebex.projects.data.entity;

public class PivotEntity {
    String cod_eess;
    String cod_prod;
}
