/*
 * Holder for a category's int id and name, exposed through getters only.
 */
package com.telvomex.odiatube.model;

public class Category {

    private int categoryId;
    private String name;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
