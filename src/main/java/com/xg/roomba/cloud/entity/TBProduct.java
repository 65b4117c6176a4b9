/*
 * Describes one product model: id, product code, model name, image and the id of its category
 * type. It declares no serialVersionUID, so changing its fields changes its Java serialized form.
 * It is also stored as JSON inside TBProductCategory through TBProductListConverter.
 */
package com.xg.roomba.cloud.entity;

import java.io.Serializable;

/**
 * 产品 (a model of a product category). Serializable: setup screens pass it in a Bundle.
 */
public class TBProduct implements Serializable {
    private String id;
    private String productCode;
    private String model;
    private String image;
    private String productTypeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImage() {
        return image;
    }

    public String getProductTypeId() {
        return productTypeId;
    }
}
