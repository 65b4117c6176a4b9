/*
 * Lets the user scan a QR code with the camera view or decode one from a gallery photo, then
 * either looks up a device by serial number or opens an invite screen. Each time the screen starts
 * it checks camera permission, showing an explanatory bottom dialog first if the permission is
 * denied; a granted request starts the camera and spotting. Text that splits into exactly two
 * parts around "sn=" goes to the view model, and its tbDevice and lookupFailed results either open
 * the AP add-device flow or restart spotting. All other text, including text decoded from a picked
 * photo by QrCodeAsyncTask, goes through handleResult, which reads Base64-encoded JSON as a
 * QRShareBean. The camera is stopped in onStop, and the view is released in onDestroy.
 */
package com.xg.roomba.steup.ui.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.qrcode.core.QRCodeView;
import com.velrivik.lib.qrcode.zxing.QRCodeDecoder;
import com.xg.roomba.cloud.entity.QRShareBean;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityScanqrBinding;
import com.xg.roomba.steup.viewmodel.ScanqrActivityViewModel;

import java.lang.ref.WeakReference;

/**
 * @Description: 扫描二维码
 */
@Route(path = RouterRuler.ROUTER_PATH_SCAN_QR_ADD_DEVICE)
public class ScanqrActivity extends BaseActivity<ScanqrActivityViewModel, NetActivityScanqrBinding> implements QRCodeView.Delegate {

    /**
     * The two permission request codes tell apart the callbacks in onPermissionsSuccess and
     * onPermissionsFailure.
     */
    private final int PERMISSION_REQUEST_CODE_CAMERA = 1;
    private final int PERMISSION_REQUEST_STORAGE = 2;
    /**
     * Request code for the gallery picker; onActivityResult acts only on results carrying this
     * code.
     */
    private final int SINGLE_PHOTO = 0xA001;
    /**
     * Built in initData and shown only while the matching permission is denied; each left button
     * dismisses the dialog and then makes the real permission request.
     */
    private DialogCommonEntity cameraPermissionEntity, stogagePermissionEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_scanqr;
    }

    @Override
    protected void initData() {
        mBinding.zxingview.setDelegate(this);
        cameraPermissionEntity = new DialogCommonEntity();
        cameraPermissionEntity.title = getString(R.string.user_camera_permission);
        cameraPermissionEntity.titleColor = ContextCompat.getColor(this, R.color.black);
        cameraPermissionEntity.msg = getString(R.string.user_camera_permission);
        cameraPermissionEntity.msgGravity = Gravity.CENTER;
        cameraPermissionEntity.msgColor = ContextCompat.getColor(this, R.color.black);
        cameraPermissionEntity.leftBtnText = getString(R.string.user_agree);
        cameraPermissionEntity.leftTextColorRes = R.color.color_0684f9;
        // The camera dialog can't be closed by tapping outside it, so the user must press its
        // button; the storage dialog leaves this at the entity's default.
        cameraPermissionEntity.canceledOnTouchOutside = false;
        cameraPermissionEntity.leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                requestPermission();
            }
        };

        stogagePermissionEntity = new DialogCommonEntity();
        stogagePermissionEntity.title = getString(R.string.user_photoalbum_permission);
        stogagePermissionEntity.titleColor = ContextCompat.getColor(this, R.color.black);
        stogagePermissionEntity.msg = getString(R.string.user_photoalbum_permission_tips);
        stogagePermissionEntity.msgGravity = Gravity.CENTER;
        stogagePermissionEntity.msgColor = ContextCompat.getColor(this, R.color.black);
        stogagePermissionEntity.leftBtnText = getString(R.string.user_agree);
        stogagePermissionEntity.leftTextColorRes = R.color.color_0684f9;
        stogagePermissionEntity.leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                requestStogagePermission();
            }
        };
    }

    @Override
    protected void initUi() {
        setToolbarShow(false);
        setStatusBarBg(R.color.color_7f7f7f);
    }

    @Override
    protected void initListener() {
        mBinding.imageBack.setOnClickListener(this);
        mBinding.tvPhotoAlbum.setOnClickListener(this);
        // The view model publishes the result of a serial-number lookup here.
        vm.tbDevice.observe(this, new Observer<TBDevice>() {
            @Override
            public void onChanged(TBDevice tbDevice) {
                // A device is accepted only if it is non-null and has a non-empty product id; that
                // id fills both the product code and the id of the TBProduct passed to the
                // add-device flow.
                if (tbDevice != null && !TextUtils.isEmpty(tbDevice.getProductId())) {
                    TBProduct product = new TBProduct();
                    product.setProductCode(tbDevice.getProductId());
                    product.setModel(tbDevice.getModel());
                    product.setId(tbDevice.getProductId());
                    if (!tbDevice.getProductId().equals(""))
                        RouterRuler.getInstance().startAPAddDeviceActivity(ScanqrActivity.this, product);
                } else {
                    // When no device is found, spotting restarts so the user can scan again
                    // without leaving the screen.
                    playToast("没有找到该设备！");
                    mBinding.zxingview.startSpot();
                }
            }
        });
        // Spotting restarts on every lookupFailed value, whether true or false.
        vm.lookupFailed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean failed) {
                mBinding.zxingview.startSpot();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.image_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_photo_album) {
            checkStogagePermission();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the camera is started again after returning
        // from the gallery or another screen; onStop stops it each time.
        checkPermission();
    }

    @Override
    protected void onStop() {
        mBinding.zxingview.stopCamera();
        super.onStop();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // A denied permission shows the explanation dialog, whose button requests it; otherwise
        // the request is made at once, and onPermissionsSuccess with the camera code is where the
        // camera starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            DialogUtil.showCommonTipBottomDialog(this, cameraPermissionEntity);
        } else {
            requestPermission();
        }
    }

    /**
     * 检查权限
     */
    private void checkStogagePermission() {
        // Follows the same pattern for the gallery, where the storage success callback opens the
        // picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            DialogUtil.showCommonTipBottomDialog(this, stogagePermissionEntity);
        } else {
            requestStogagePermission();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        permissionsManager.requestPermissions(PERMISSION_REQUEST_CODE_CAMERA, this, Manifest.permission.CAMERA);
    }

    /**
     * 请求权限
     */
    private void requestStogagePermission() {
        permissionsManager.requestPermissions(PERMISSION_REQUEST_STORAGE, this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Gives a 200 ms vibration as feedback that a code was read.
        vibrator.vibrate(200);
        // Spotting is restarted for share payloads before they are handled, so scanning continues
        // if this screen stays open. A serial lookup restarts it only when no device is found.
        try {
            // For example, "abc?sn=SN123" splits into "abc?" and "SN123", so "SN123" is looked up;
            // text without "sn=" gives one part and is treated as a share payload.
            String[] qrValueStr = result.split("sn=");
            if (qrValueStr.length == 2) {
                result = qrValueStr[1];
                vm.getDeviceBysn(result);
            } else {
                mBinding.zxingview.startSpot();
                handleResult(result);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            SingleToast.show(this, getString(R.string.net_scan_error));
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        SingleToast.show(this, getString(R.string.net_open_camera_error));
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            // The camera must be running before the scan frame is shown and spotting begins.
            mBinding.zxingview.startCamera();
            mBinding.zxingview.showScanRect();
            mBinding.zxingview.startSpot();
        } else if (requestCode == PERMISSION_REQUEST_STORAGE) {
            getPhotoFromPictureLibrary();
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            SingleToast.show(this, getString(R.string.net_not_permission_camera));
        } else if (requestCode == PERMISSION_REQUEST_STORAGE) {
            SingleToast.show(this, getString(R.string.ucrop_no_storage_permission));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent, such as from a cancelled picker, is ignored; only RESULT_OK goes on to
        // path lookup.
        if (requestCode == SINGLE_PHOTO && intent != null) {
            if (resultCode == RESULT_OK) {
                Uri localUri = intent.getData();
                String localPath = getRealFilePath(ScanqrActivity.this, localUri);
                // If no file path could be resolved, a toast is shown and no decode is attempted.
                if (localPath == null) {
                    Toast.makeText(getApplicationContext(), "路径获取失败", Toast.LENGTH_SHORT).show();
                } else {
                    parsePhoto(localPath);
                }
            }
        }
    }

    /**
     * 打开相册选择图片
     */
    private void getPhotoFromPictureLibrary() {
        String status = Environment.getExternalStorageState();
        // The picker is opened only while external storage is mounted.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            playToast(R.string.ucrop_error_sdcard);
            return;
        }
        // ACTION_PICK over the external images collection returns the chosen image's URI to
        // onActivityResult under SINGLE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SINGLE_PHOTO);
    }

    /**
     * 获取 文件 真实的路径
     *
     * @param context 上下文
     * @param uri     uri
     * @return 文件 真实的路径
     */
    private String getRealFilePath(final Context context, final Uri uri) {
        // Queries the image DATA column for a file path; a null cursor falls back to the URI's own
        // path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String data;
        if (null == cursor) {
            data = uri.getPath();
        } else {
            // With a cursor but no row or no DATA column, the result stays null, and the caller
            // reports that as a path failure.
            data = null;
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index >= 0) {
                    data = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return data;
    }

    /**
     * 解析图片
     *
     * @param path
     */
    private void parsePhoto(String path) {
        // Decoding runs off the main thread; the task reads the path from its constructor field,
        // not from the execute arguments.
        new QrCodeAsyncTask(this, path).execute(path);
    }

    public void handleQrCode(String qrCodeResult) {
        // A null result means no code was found in the image.
        if (qrCodeResult == null)
            Toast.makeText(getApplicationContext(), getString(R.string.net_scan_error), Toast.LENGTH_SHORT).show();
        else {
            handleResult(qrCodeResult);
        }
    }
    
    /**
     * 二维码内容为base64编码的JSON，解码后按分享类型处理
     */
    private void handleResult(String qrCodeResult) {
        QRShareBean qrShareBean = null;
        try {
            // The payload is Base64 text that decodes to JSON; the bytes become a string in the
            // platform default charset before Gson parses them into QRShareBean.
            byte[] qrValue = Base64Util.decode(qrCodeResult);
            String qrValueStr = new String(qrValue);
            MyLogger.commLog().i(qrValueStr);
            qrShareBean = new Gson().fromJson(qrValueStr, QRShareBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Type 0 is an invite: a non-empty inviteId opens ScanqrValueActivity and finishes this
        // screen, while a missing one shows the scan error.
        if (qrShareBean != null && qrShareBean.getCommon() != null && qrShareBean.getCommon().getType() == 0) {
            if (qrShareBean.getPayload() != null && !TextUtils.isEmpty(qrShareBean.getPayload().getInviteId())) {
                Intent intent = new Intent(ScanqrActivity.this, ScanqrValueActivity.class);
                intent.putExtra("inviteId", qrShareBean.getPayload().getInviteId());
                startActivity(intent);
                finish();
            } else {
                SingleToast.show(this, getString(R.string.net_scan_error));
            }
        } else if (qrShareBean == null || qrShareBean.getCommon() == null || qrShareBean.getCommon().getType() != 1) {
            SingleToast.show(this, getString(R.string.error_33));
        }
    }

    @Override
    public void onDestroy() {
        // The scan view is released before the base class tears down the activity.
        mBinding.zxingview.onDestroy();
        super.onDestroy();
    }

    /**
     * Static with a weak reference, so a decode in progress does not keep a closed activity in
     * memory; onPostExecute does nothing if the activity has been collected.
     */
    static class QrCodeAsyncTask extends AsyncTask<String, Integer, String> {
        private WeakReference<Activity> mWeakReference;
        private String path;

        public QrCodeAsyncTask(Activity activity, String path) {
            mWeakReference = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        protected String doInBackground(String... strings) {
            return QRCodeDecoder.syncDecodeQRCode(path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The cast assumes the task was created by ScanqrActivity, which is how parsePhoto
            // builds it.
            ScanqrActivity activity = ((ScanqrActivity) mWeakReference.get());
            if (activity != null) {
                activity.handleQrCode(result);
            }
        }
    }
}
