/*
 * Sends single-address changes to the server: setting the default address, deleting an address and
 * saving an edited address. Each operation turns loading on, then posts true to its own LiveData
 * on success and false on failure. Because each action has its own LiveData, the screen can tell
 * the outcomes apart. Failure is reported explicitly rather than left silent.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ShippingAddress;

public class EditAddressViewModel extends BaseViewModel {
    /**
     * Outcome of editAddr; it stays null until the first request completes.
     */
    private MutableLiveData<Boolean> mEditAddrValue = new MutableLiveData<>();
    private MutableLiveData<Boolean> mDeleteAddrValue = new MutableLiveData<>();
    /**
     * Outcome of setDefaultAddr, true or false for each completed request.
     */
    private MutableLiveData<Boolean> mDefaultAddrValue = new MutableLiveData<Boolean>();

    public MutableLiveData<Boolean> getEditAddrValue() {
        return mEditAddrValue;
    }

    public MutableLiveData<Boolean> getDeleteAddrValue() {
        return mDeleteAddrValue;
    }
    public MutableLiveData<Boolean> getDefaultAddrValue() {
        return mDefaultAddrValue;
    }

    /**
     * The address is identified only by its id string.
     */
    public void setDefaultAddr(String addressId){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                setDefaultAddr(addressId,new CommonFormatCallBack<JsonObject>(this){
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                        // In every callback here the superclass handler runs before the result is
                        // posted, for both success and failure.
                        super.onSuccess(tbHttpTask, data);
                        mDefaultAddrValue.postValue(true);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask tbHttpTask, int responseCode, String responseMessage) {
                        super.onFailure(tbHttpTask, responseCode, responseMessage);
                        // Posting false lets observers react to a failed request instead of
                        // waiting for a value.
                        mDefaultAddrValue.postValue(false);
                    }
                });
    }
    public void deleteAddr(String addressId){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                deleteAddr(addressId,new CommonFormatCallBack<JsonObject>(this){

                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                        super.onSuccess(tbHttpTask, data);
                        mDeleteAddrValue.postValue(true);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask tbHttpTask, int responseCode, String responseMessage) {
                        super.onFailure(tbHttpTask, responseCode, responseMessage);
                        mDeleteAddrValue.postValue(false);
                    }
                });
    }
    /**
     * The whole ShippingAddress object is handed to editAddr, so every field it holds is submitted
     * with the edit.
     */
    public void editAddr(ShippingAddress shippingAddress){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                editAddr(shippingAddress,new CommonFormatCallBack<String>(this){
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, String data) {
                        super.onSuccess(tbHttpTask, data);
                        mEditAddrValue.postValue(true);
                    }
                    @Override
                    public void onFailure(IHttpBaseTask tbHttpTask, int responseCode, String responseMessage) {
                        super.onFailure(tbHttpTask, responseCode, responseMessage);
                        mEditAddrValue.postValue(false);
                    }
                });
    }
}
