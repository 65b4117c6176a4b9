/*
 * Holds three LiveData streams that an observing view reacts to: toast text, a toast
 * string-resource id and a loading flag. Methods without WorkThread in their name use setValue and
 * must run on the main thread. The WorkThread variants use postValue, which passes the value to
 * the main thread later; if several posts arrive before that happens, only the last is delivered.
 */
package com.velrivik.lib.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velrivik.lib.common.constant.CloudErrorDes;

/**
 * Viewmode的基类
 */
public class BaseViewModel extends ViewModel{

    private MutableLiveData<String> toastShow = new MutableLiveData<>();

    private MutableLiveData<Integer> toastShowRes = new MutableLiveData<>();

    private MutableLiveData<Boolean> loadingShow = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingShow(){
        return loadingShow;
    }

    public MutableLiveData<String> getToastShow(){
        return toastShow;
    }

    public MutableLiveData<Integer> getToastShowRes(){
        return toastShowRes;
    }

    /**
     * 展示加载动画
     * @param isShow
     */
    public void showLoading(boolean isShow){
        getLoadingShow().setValue(isShow);
    }

    /**
     * 展示Toast
     * @param msg Toast的消息
     */
    public void showToast(String msg){
        getToastShow().setValue(msg);
    }

    public void showToast(int resid){
        getToastShowRes().setValue(resid);
    }
    /**
     * 展示云指令错误信息
     * @param code 错误码
     * @param defaultTip 默认提示
     */
    public void showCloudError(int code,String defaultTip){
        // The code is turned into text by CloudErrorDes, which needs its init call first, and the
        // text is then sent through the main-thread toast stream.
        showToast(CloudErrorDes.instance().getErrorDes(code,defaultTip));
    }

    /**
     * 在子线程中使用，展示Loading界面
     * @param isShow
     */
    public void showLoadingWorkThread(boolean isShow){
        getLoadingShow().postValue(isShow);
    }

    /**
     * 在子线程中使用，展示Teast界面
     * @param msg Toast信息
     */
    public void showToastWorkThread(String msg){
        getToastShow().postValue(msg);
    }
}
