/*
 * Declares an empty public class with no fields or methods.
 */
package com.VelriVan;

public class ModelCompany {
}
