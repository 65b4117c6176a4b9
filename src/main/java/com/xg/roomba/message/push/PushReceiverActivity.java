/*
 * A stepping-stone Activity opened by a notification or banner tap. It reads the NotifyData from
 * its Intent and opens the screen that matches the data's type: type 1 one of two device detail
 * screens, type 2 a web page titled with the data's title and loading tempData as the URL, type 3
 * the device share message list. start() launches it directly with a NotifyData.
 */
package com.xg.roomba.message.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.message.ui.ActivityForDeviceShareMessage;

/**
 * 通知栏点击事件过渡
 */
public class PushReceiverActivity extends Activity {
    public static final String EXTRA_DATA = "extra_data";

    private NotifyData data;

    public static void start(Context context, NotifyData data) {
        Intent starter = new Intent(context, PushReceiverActivity.class);
        starter.putExtra(EXTRA_DATA, data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        handPushMsg();
    }

    private void handPushMsg() {
        // getParcelableExtra finds the data whether it was added with putExtras(bundle), as the
        // helpers do, or with putExtra, as start() does.
        data = getIntent().getParcelableExtra(EXTRA_DATA);
        if (null != data) {
            // Types other than 1, 2 and 3 match no case, and this activity is left open.
            switch (data.getType()) {
                case 1:
                    // When the device ID is not known to the device manager, nothing opens and the
                    // activity finishes.
                    if (TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(data.getDeviceId()) != null) {
                        String productId = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(data.getDeviceId()).getProductId();
                        // Devices whose product ID is one of the two listed go to the R60 detail
                        // screen, all others to the general one, with tempData as the argument.
                        // Neither path calls finish(), so this activity stays beneath the new
                        // screen.
                        if (!productId.equals("1fde6b8208be428caea3c42124f6ff65") && !productId.equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                            RouterRuler.getInstance().startDeviceDetailsActivity(this, data.getTempData(), true);
                        } else {
                            RouterRuler.getInstance().startR60DeviceDetailActivity(this, data.getTempData(), true);
                        }
                    } else {
                        finish();
                    }
                    break;
                case 2:
                    Intent webIntent = new Intent(this, CommonWebPageActivity.class);
                    webIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, data.getTitle());
                    webIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, data.getTempData());
                    startActivity(webIntent);
                    finish();
                    break;
                case 3:
                    startActivity(new Intent(this, ActivityForDeviceShareMessage.class));
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

}
