package com.velrivik.lib.common.base;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * ViewModel of a paged list screen. Subclasses load a page in loadListData and publish that page's
 * items (not the whole list) to listData; a failed load sets loadDefeat to true. total is the
 * number of items the server holds, set by CommonPageDataCallBack.
 */
public class BaseListViewModel<D> extends BaseViewModel {

    protected MutableLiveData<List<D>> listData = new MutableLiveData<>();

    protected MutableLiveData<Boolean> loadDefeat = new MutableLiveData<>();

    private int total;

    /**
     * Items per page that the list screens expect.
     */
    private int pageSize = 20;

    public MutableLiveData<List<D>> getListData() {
        return listData;
    }

    public MutableLiveData<Boolean> getLoadDefeat() {
        return loadDefeat;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Loads page pageNo, counted from 1. The base class has nothing to load, so a screen with this
     * class as its ViewModel fills its list itself.
     */
    public void loadListData(int pageNo) {
    }
}
