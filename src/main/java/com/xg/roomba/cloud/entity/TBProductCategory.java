package com.xg.roomba.cloud.entity;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

/**
 * 产品类别 and its products, kept in the database for the add-device screen.
 */
@Entity
public class TBProductCategory {
    @Id
    private String id;
    private String typeName;
    @Convert(converter = TBProductListConverter.class, columnType = String.class)
    private List<TBProduct> productList;

    @Generated(hash = 102426747)
    public TBProductCategory(String id, String typeName, List<TBProduct> productList) {
        this.id = id;
        this.typeName = typeName;
        this.productList = productList;
    }

    @Generated(hash = -1438004071)
    public TBProductCategory() {
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTypeName() {
        return this.typeName;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public List<TBProduct> getProductList() {
        return this.productList;
    }
    public void setProductList(List<TBProduct> productList) {
        this.productList = productList;
    }
}
