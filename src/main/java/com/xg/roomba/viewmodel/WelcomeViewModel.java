/*
 * Drives the welcome screen's ads: init immediately requests the advertising list from the server,
 * and after 1.5 s attempts an automatic login. The ad request downloads a matching image on a
 * background thread and stores that entry in the local AdEntity table. Either outcome of the
 * auto-login then reads every cached AdEntity on another thread and posts the list to adResult.
 * release clears the delayed login and cancels its HTTP task.
 */
package com.xg.roomba.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.AdEntity;
import com.xg.roomba.cloud.entity.AdEntityDao;
import com.xg.roomba.cloud.entity.AdListEntity;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.utils.CheckPictureUtil;
import com.xg.roomba.user.viewmodel.RegisterViewModel;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class WelcomeViewModel extends RegisterViewModel {

    /**
     * Assigned only once the delayed auto-login starts; it stays null if release runs first.
     */
    private HttpTask mHttpTask;
    /**
     * Main-looper handler holding the delayed login, so release can drop it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<List<AdEntity>> adResult = new MutableLiveData<>();

    public MutableLiveData<List<AdEntity>> getAdResult() {
        return adResult;
    }

    public void init(final Context context) {

        //获取广告
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHttpTask = TBSdkManager.getTBUserManager().userAutoLogin(new CommonFormatCallBack<TBUser>(WelcomeViewModel.this) {
                    @Override
                    public void onSuccess(IHttpBaseTask iHttpTask, TBUser tbUser) {
                        super.onSuccess(iHttpTask, tbUser);
                        setLange(tbUser);
                        // Ads are read from the database whether login succeeds or fails, so a
                        // list is delivered either way; it holds whatever the download thread has
                        // stored by then.
                        getAd();
                    }

                    @Override
                    public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {
                        getAd();
                    }
                });
            }
        }, 1500);
        getAd(context);
    }

    private void setLange(TBUser user) {
    }

    private void getAd() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs off the main thread, and postValue hands the list to
                // observers from there.
                List<AdEntity> adEntities = DaoManager.getInstance().getDaoSession().getAdEntityDao().loadAll();
                adResult.postValue(adEntities);
            }
        }).start();
    }


    public void getAd(final Context context) {
        TBSdkManager.getTBUserManager().ad(new HttpFormatCallback<AdListEntity>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpTask, final AdListEntity data) {
                // A null response or a missing advertising block ends here without touching the
                // cache.
                if (data != null && data.getAdvertising() != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<AdEntity> adEntities = data.getAdvertising().getAdvetisingImageList();
                            if (adEntities != null) {
                                for (AdEntity adEntity : adEntities) {
                                    // The shared base URL and title are copied onto each image
                                    // entry before it is compared and saved.
                                    adEntity.setBaseUrl(data.getBaseUrl());
                                    adEntity.setTitle(data.getAdvertising().getTitle());
                                    AdEntity result = DaoManager.getInstance().getDaoSession().getAdEntityDao().queryBuilder().where(AdEntityDao.Properties.Id.eq(adEntity.getId())).unique();
                                    // An image is downloaded only when its sequence equals what
                                    // CheckPictureUtil.check returns for this context and the
                                    // cached row with the same id is absent, has an empty file or
                                    // link path, or differs in link or image path.
                                    if (adEntity.getSequence() == CheckPictureUtil.check(context) && (result == null || TextUtils.isEmpty(result.getFilePath()) || TextUtils.isEmpty(result.getLinkPath()) || !result.getLinkPath().equals(adEntity.getLinkPath()) || !result.getImagePath().equals(adEntity.getImagePath()) || !result.getImagePath().equals(adEntity.getImagePath()))) {
                                        try {
                                            String imageUrl;
                                            // Joins base URL and image path with exactly one
                                            // separator: base "b" with path "img/a.png" or
                                            // "/img/a.png" both give "b/img/a.png".
                                            if (adEntity.getImagePath().startsWith("/")) {
                                                imageUrl = adEntity.getBaseUrl() + adEntity.getImagePath();
                                            } else {
                                                imageUrl = adEntity.getBaseUrl() + File.separator + adEntity.getImagePath();
                                            }
                                            // get() blocks until Glide finishes the full-size
                                            // download, which is why this work runs on its own
                                            // thread.
                                            File resource = Glide.with(context).load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                            adEntity.setFilePath(resource.getAbsolutePath());
                                            // Clearing the table before inserting leaves only the
                                            // most recently downloaded entry cached.
                                            DaoManager.getInstance().getDaoSession().getAdEntityDao().deleteAll();
                                            DaoManager.getInstance().getDaoSession().getAdEntityDao().insertOrReplace(adEntity);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {
            }
        });
    }


    public void release() {
        // Drops the pending auto-login if it has not fired yet.
        mHandler.removeCallbacksAndMessages(null);
        TBSdkManager.getTBUserManager().removeLoginCallback(new CommonFormatCallBack<TBUser>(this));
        if (mHttpTask != null) {
            mHttpTask.cancelAction();
        }
    }
}
