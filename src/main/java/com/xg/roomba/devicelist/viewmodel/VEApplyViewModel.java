/*
 * Drives the virtual experience booking flow. It loads product categories with their models, then
 * the experience devices for a chosen type and model, then the bookable time slots, and finally
 * sends the booking. Each step sends one SDK request with loading shown and writes its result to
 * its own LiveData. Responses are also turned into plain string lists that line up by index with
 * the entity lists they come from, so a position picked from a string list reads the matching
 * entity.
 */
package com.xg.roomba.devicelist.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.EDevice;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.cloud.entity.TimeQuantum;

import java.util.ArrayList;
import java.util.List;

public class VEApplyViewModel extends BaseViewModel {

    /**
     * Raw categories; categoryList and typeList are built from it position by position.
     */
    private MutableLiveData<List<TBProductCategory>> productCategoryResult = new MutableLiveData<>();
    private MutableLiveData<List<EDevice>> bookDeviceResult = new MutableLiveData<>();
    private MutableLiveData<List<String>> categoryList = new MutableLiveData<>();
    /**
     * One inner list of model names per category, at the same position as that category's name in
     * categoryList.
     */
    private MutableLiveData<List<List<String>>> typeList = new MutableLiveData<>();
    private MutableLiveData<List<String>> deviceList = new MutableLiveData<>();
    private MutableLiveData<List<TimeQuantum>> bookTimeQuantum = new MutableLiveData<>();
    private MutableLiveData<Boolean> bookResult = new MutableLiveData<>();

    public MutableLiveData<List<TBProductCategory>> getProductCategoryResult() {
        return productCategoryResult;
    }

    public MutableLiveData<List<EDevice>> getBookDeviceResult() {
        return bookDeviceResult;
    }

    public MutableLiveData<List<String>> getCategoryList() {
        return categoryList;
    }

    public MutableLiveData<List<List<String>>> getTypeList() {
        return typeList;
    }

    public MutableLiveData<List<String>> getDeviceList() {
        return deviceList;
    }

    public MutableLiveData<List<TimeQuantum>> getBookTimeQuantum() {
        return bookTimeQuantum;
    }

    public MutableLiveData<Boolean> getBookResult() {
        return bookResult;
    }

    public void getProductTypeAndModel() {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().productCategoryList(new CommonFormatCallBack<List<TBProductCategory>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, List<TBProductCategory> tpProductCategories) {
                super.onSuccess(iHttpBaseTask, tpProductCategories);
                // A null or empty response sets none of the three LiveData values, so observers
                // keep whatever they held before.
                if (tpProductCategories != null && tpProductCategories.size() > 0) {
                    getProductCategoryResult().setValue(tpProductCategories);

                    // For category A with models m1 and m2, and category B with none, this yields
                    // categoryList [A, B] and typeList [[m1, m2], []].
                    List<String> categoryList = new ArrayList<>();
                    List<List<String>> typeList = new ArrayList<>();
                    List<String> lastList;
                    for (TBProductCategory tpProductCategory : tpProductCategories) {
                        categoryList.add(tpProductCategory.getTypeName());
                        List<TBProduct> tpProductList = tpProductCategory.getProductList();
                        // A fresh list is made for each category and added even when empty, which
                        // keeps typeList the same length as categoryList.
                        lastList = new ArrayList<>();
                        if (tpProductList != null && tpProductList.size() > 0) {
                            for (TBProduct tbProduct : tpProductList) {
                                lastList.add(tbProduct.getModel());
                            }
                        }
                        typeList.add(lastList);
                    }

                    getCategoryList().setValue(categoryList);
                    getTypeList().setValue(typeList);

                }
            }
        });

    }

    public void getExperienceDeviceList(String productType, String model) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().getDeviceByProductionType(productType, model, new CommonFormatCallBack<List<EDevice>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, List<EDevice> eDevices) {
                super.onSuccess(iHttpBaseTask, eDevices);

                // As with the category list, nothing is published for a null or empty result.
                if (eDevices != null && eDevices.size() > 0) {
                    getBookDeviceResult().setValue(eDevices);

                    // Names are collected in response order, so deviceList entry i names
                    // bookDeviceResult entry i.
                    List<String> deviceNameList = new ArrayList<>();
                    for (EDevice eDevice : eDevices) {
                        deviceNameList.add(eDevice.getDevice().getDeviceName());
                    }

                    getDeviceList().setValue(deviceNameList);
                }

            }
        });
    }

    public void getBookTimeData(String productType, String model) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().getBookTimeQuantum(productType, model, new CommonFormatCallBack<ArrayList<TimeQuantum>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, ArrayList<TimeQuantum> timeQuantumList) {
                super.onSuccess(iHttpBaseTask, timeQuantumList);
                // A null response is replaced by an empty list, so observers always receive a
                // non-null list.
                if (timeQuantumList == null) {
                    timeQuantumList = new ArrayList<>();
                }
                getBookTimeQuantum().setValue(timeQuantumList);
            }
        });
    }

    public void toBookVirtualExperience(String model, String virtualDeviceId, int timeQuantum) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().applyToExperience(model, virtualDeviceId, timeQuantum, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                // Set only on success; there is no failure override here.
                getBookResult().setValue(true);
            }
        });

    }

}
