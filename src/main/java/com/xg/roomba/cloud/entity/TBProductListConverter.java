/*
 * Maps a category's product list to and from one JSON string column with Gson, so greenDAO can
 * store the whole list in a single row.
 */
package com.xg.roomba.cloud.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores the product list of a TBProductCategory as one JSON text column.
 */
public class TBProductListConverter implements PropertyConverter<List<TBProduct>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<TBProduct> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the List<TBProduct> element type, which a plain
        // List.class would lose, so Gson builds TBProduct objects.
        return gson.fromJson(databaseValue, new TypeToken<List<TBProduct>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<TBProduct> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
