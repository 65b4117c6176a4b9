/*
 * Holds the state behind the repair-application form. It loads product categories and their models
 * for a two-level picker, and it submits a repair request. toApplyMaintain is the submission entry
 * point: it resets the shared upload state, then either calls salesRepairPush directly or starts
 * uploadMaintainImg. That method uploads one image per callback and calls itself until the path
 * list is used up, then hands over to salesRepairPush. Results reach the UI only through the
 * LiveData fields; applyResult receives false on any failed step.
 */
package com.xg.roomba.maintain.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MaintainApplyRequest;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.cloud.entity.UploadResult;
import com.xg.roomba.cloud.utils.Base64Util;

import java.util.ArrayList;
import java.util.List;

public class ApplyMaintainViewModel extends BaseViewModel {

    private MutableLiveData<List<TBProductCategory>> productCategoryResult = new MutableLiveData<>();
    /**
     * categoryList and typeList are parallel: typeList.get(i) holds the model names of the
     * category at categoryList.get(i).
     */
    private MutableLiveData<List<String>> categoryList = new MutableLiveData<>();
    private MutableLiveData<List<List<String>>> typeList = new MutableLiveData<>();
    private MutableLiveData<Boolean> applyResult = new MutableLiveData<>();

    //保存上传成功后的图片id
    private List<UploadResult> uploadResultList = new ArrayList<>();
    //需要上传的图片
    private List<String> imgPathList = new ArrayList<>();

    /**
     * Comma-joined ids of uploaded images in upload order, such as "11,12". It is created in
     * toApplyMaintain, so that method must run before salesRepairPush reads it.
     */
    private StringBuffer imgIds;


    public MutableLiveData<List<TBProductCategory>> getProductCategoryResult() {
        return productCategoryResult;
    }

    public MutableLiveData<List<String>> getCategoryList() {
        return categoryList;
    }

    public MutableLiveData<List<List<String>>> getTypeList() {
        return typeList;
    }

    public MutableLiveData<Boolean> getApplyResult() {
        return applyResult;
    }

    public void getProductTypeAndModel() {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().productCategoryList(new CommonFormatCallBack<List<TBProductCategory>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, List<TBProductCategory> response) {
                super.onSuccess(task, response);
                // A null or empty response leaves all three LiveData values unchanged.
                if (response != null && response.size() > 0) {
                    getProductCategoryResult().setValue(response);
                    List<String> categoryList = new ArrayList<>();
                    List<List<String>> typeList = new ArrayList<>();
                    for (TBProductCategory category : response) {
                        categoryList.add(category.getTypeName());
                        List<TBProduct> productList = category.getProductList();
                        List<String> list = new ArrayList<>();
                        if (productList != null && productList.size() > 0) {
                            for (TBProduct product : productList) {
                                list.add(product.getModel());
                            }
                        }
                        // Categories without products still get an empty list, which keeps both
                        // lists aligned by index.
                        typeList.add(list);
                    }
                    getCategoryList().setValue(categoryList);
                    getTypeList().setValue(typeList);
                }
            }
        });
    }

    public void toApplyMaintain(String productCategoryId, String productId, MaintainApplyRequest request, List<String> filePath) {
        showLoading(true);
        // Both lists persist across calls and are cleared here. Without this, images from an
        // earlier attempt would be added to this request's description and ids.
        imgPathList.clear();
        uploadResultList.clear();
        // The paths are copied because uploadMaintainImg removes entries as it goes, and this
        // leaves the caller's list untouched.
        imgPathList.addAll(filePath);
        imgIds = new StringBuffer();

        // A list holding a single empty path is treated as having no images.
        if (imgPathList.size() == 0 || (imgPathList.size() == 1 && TextUtils.isEmpty(imgPathList.get(0)))){
            salesRepairPush(productCategoryId, productId, request);
        }else{
            uploadMaintainImg(productCategoryId, productId, request, imgPathList);
        }
    }

    /**
     * 生成售后报修
     */
    public void salesRepairPush(String productCategoryId, String productId, MaintainApplyRequest request) {
        /**
         * 故障描述
         */
        String errorDes = request.getError_description();
        if (TextUtils.isEmpty(errorDes)) {
            // An empty description is replaced by "无" ("none").
            errorDes = "无";
        }

        // Image addresses are appended with '$' separators. The first uses baseUrl plus path, and
        // later ones use only their path: text "noise" with base B and paths p1 and p2 becomes
        // "noise$Bp1$p2".
        if (uploadResultList.size() > 0) {
            errorDes += "$" + uploadResultList.get(0).getBaseUrl() + uploadResultList.get(0).getPath();
        }
        for (int i = 1; i < uploadResultList.size(); i++) {
            errorDes += "$" + uploadResultList.get(i).getPath();
        }
        request.setError_description(errorDes);

        TBSdkManager.getTBUserManager().applyToMaintain(productCategoryId, productId, request, imgIds.toString(), new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject response) {
                super.onSuccess(task, response);
                applyResult.setValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int resultCode, String msg) {
                super.onFailure(task, resultCode, msg);
                applyResult.setValue(false);
            }
        });
    }

    /**
     * 上传报修时的图片
     */
    public void uploadMaintainImg(String productCategoryId,String productId,MaintainApplyRequest request,List<String> filePath){
            // Each call reads only index 0 and Base64-encodes the whole file in memory before
            // sending it.
            String imagePath = Base64Util.file2Base64(filePath.get(0));
            TBSdkManager.getTBUserManager().uploadMaintainImg(imagePath, new CommonFormatCallBack<UploadResult>(this) {
                @Override
                public void onSuccess(IHttpBaseTask task, UploadResult response) {
                    // Removing the uploaded path is what advances the loop, since the next call
                    // reads index 0 again.
                    filePath.remove(0);
                    Log.i("uploadMaintainImg","onSuccess: "+filePath.size());
                    uploadResultList.add(response);
                    imgIds.append(response.getId());
                    // Uploading stops at the first empty path, even if non-empty paths follow it.
                    if (filePath.size() > 0 && !TextUtils.isEmpty(filePath.get(0))) {
                        uploadMaintainImg(productCategoryId,productId,request,filePath);
                        // The comma falls between this id and the next only because the next
                        // upload's callback runs after this line, which yields "11,12".
                        imgIds.append(",");
                    } else {
                        salesRepairPush(productCategoryId,productId,request);
                    }
                }

                @Override
                public void onFailure(IHttpBaseTask task, int resultCode, String msg) {
                    // A failed upload ends the submission: no further images are sent and
                    // salesRepairPush is not called.
                    super.onFailure(task, resultCode, msg);
                    applyResult.setValue(false);
                }
            });

    }




}
