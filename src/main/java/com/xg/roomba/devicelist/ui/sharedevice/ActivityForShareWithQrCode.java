/*
 * Shows a QR code that another user can scan to accept shared devices. initData reads the device
 * uids and asks the view model for an invitation. Each invitation id emitted by
 * getAddInvitionState is wrapped in a QRShareBean, serialised to JSON, Base64-encoded and drawn
 * into the image view. The refresh icon in the title bar repeats the request, so each press
 * replaces the code with one for a fresh invitation.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.gson.Gson;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.qrcode.generate.GenerateListener;
import com.velrivik.lib.qrcode.generate.GenerateQrcode;
import com.xg.roomba.cloud.entity.QRShareBean;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.databinding.ActivityForShareWithQrCodeBinding;
import com.xg.roomba.devicelist.viewmodel.sharedevice.QrCodeShareViewModel;

/**
 * 二维码分享
 */
public class ActivityForShareWithQrCode extends BaseActivity<QrCodeShareViewModel, ActivityForShareWithQrCodeBinding> {

    private String mUids;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_share_with_qr_code;
    }

    @Override
    protected void initData() {
        mUids = getIntent().getExtras().getString("SHARE_DEVICE_UIDS");
        // The first invitation is requested here; its id arrives asynchronously in the observer
        // set up in initListener.
        vm.addInvition(mUids);
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setTitleBg(R.color.white);
        setTitle(R.string.device_text_for_add_by_qr_code);
        setCenterBg(R.color.color_f8f8f8);
        // This icon is the tv_right2 view that onClick handles as a refresh.
        setRight2Image(R.drawable.nav_refresh);
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.list_share_qr_hint2));
        ForegroundColorSpan greenHoneySpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f33b09));
        builder.setSpan(greenHoneySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        vm.getAddInvitionState().observe(this, s -> {
            //邀请id拼接分享二维码数据，将数据转为二维码
            QRShareBean shareBean = new QRShareBean();
            // The common block carries fixed values, so only the payload's invite id changes from
            // one code to the next.
            QRShareBean.CommonBean commonBean = new QRShareBean.CommonBean();
            commonBean.setSource("XiaoGou");
            commonBean.setType(0);
            shareBean.setCommon(commonBean);
            QRShareBean.PayloadBean payloadBean = new QRShareBean.PayloadBean();
            payloadBean.setInviteId(s);
            shareBean.setPayload(payloadBean);
            Gson gson = new Gson();
            // Logs the JSON before encoding, which is the exact text the QR code holds once its
            // Base64 is decoded.
            MyLogger.commLog().i(gson.toJson(shareBean));
            //显示图片
            GenerateQrcode.generateQrcode(Base64Util.encodeToString(gson.toJson(shareBean).getBytes()),
                    450, getResources().getColor(R.color.color_f33b09), 0, new GenerateListener() {
                        @Override
                        public void onSucceed(Bitmap bitmap) {
                            mBinding.imageQrcode.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onFailed() {
                            // On failure the previous image, if any, stays in place and only a
                            // toast is shown.
                            SingleToast.show(ActivityForShareWithQrCode.this, getString(R.string.device_text_for_create_share_failure));
                        }
                    });
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_right2) {
            // Requests a new invitation for the same uids; the observer then redraws the code with
            // the new id.
            vm.addInvition(mUids);
        }
    }

}
