/*
 * Plain data holder that pairs a product type string with an int image id, read and written
 * through getters and setters.
 */
package com.garbelor.utils;

public class Product {

    private String product_type;
    private int image_id;

    public int getImage_id() {
        return image_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
