/*
 * Lets the user pick a voice assistant and opens its access guide as a web page. Tapping a logo
 * asks vm for a guide by type number. The URL comes back through getVoiceAccessGuide, and the
 * observer picks a page title from vm.getType() before starting CommonWebPageActivity. The two
 * logos hidden in initUi keep their listeners and call vm.userGuide instead, passing the product
 * ids read from the launch extras.
 */
package com.xg.roomba.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.BaseUtil;
import com.xg.roomba.setting.R;
import com.xg.roomba.setting.databinding.SettingVoiceAccessActivityBinding;
import com.xg.roomba.setting.viewmodel.VoiceAccessGuideVM;

@Route(path = RouterRuler.ROUTER_PATH_VOICE_ACCESS_GUIDE)
public class VoiceAccessGuideActivity extends BaseActivity<VoiceAccessGuideVM, SettingVoiceAccessActivityBinding> {

    /**
     * Both ids stay null when the launch intent has no extras, and they are then passed as null to
     * vm.userGuide.
     */
    String productId;
    private String productTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_voice_access_activity;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("productId");
            productTypeId = bundle.getString("productTypeId");
        }
        vm.getVoiceAccessGuide().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                int type = vm.getType();
                String title;
                // Type numbers map to titles the same way onClick maps logos to numbers: 2 is
                // Tmall, 3 is Dingdong and 4 is Baidu. Any other type falls back to the generic
                // voice access title.
                switch (type) {
                    case 2:
                        title = getResources().getString(R.string.tmall);
                        break;
                    case 3:
                        title = getResources().getString(R.string.dingdong);
                        break;
                    case 4:
                        title = getResources().getString(R.string.baidu);
                        break;
                    default:
                        title = getResources().getString(R.string.mine_text_join_up_voice);
                }

                // getBaseContext() serves as the launching context because, inside the anonymous
                // Observer, this refers to the observer and not the activity.
                Intent mIntent = new Intent(getBaseContext(), CommonWebPageActivity.class);
                mIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, title);
                mIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.mine_text_join_up_voice);
        // The Amazon and Google logos are hidden while the other three are shown, yet initListener
        // still wires click listeners to all five.
        mBinding.imageAmazon.setVisibility(View.GONE);
        mBinding.imageGoogle.setVisibility(View.GONE);
        mBinding.imageBaidu.setVisibility(View.VISIBLE);
        mBinding.imageDingdong.setVisibility(View.VISIBLE);
        mBinding.imageTmall.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        mBinding.imageBaidu.setOnClickListener(this);
        mBinding.imageDingdong.setOnClickListener(this);
        mBinding.imageTmall.setOnClickListener(this);
        mBinding.imageGoogle.setOnClickListener(this);
        mBinding.imageAmazon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Logo clicks are acted on only when BaseUtil.isFastClick() returns true.
        if (BaseUtil.isFastClick()) {
            // Baidu, Dingdong and Tmall go through vm.voiceAccessGuide with 4, 3 and 2. Amazon and
            // Google go through vm.userGuide with the product type id, the product id and a fixed
            // code string.
            if (v == mBinding.imageBaidu) {
                //百度
                vm.voiceAccessGuide(4);
            } else if (v == mBinding.imageDingdong) {
                //叮咚
                vm.voiceAccessGuide(3);
            } else if (v == mBinding.imageTmall) {
                //天猫
                vm.voiceAccessGuide(2);
            } else if (v == mBinding.imageAmazon) {
                //亚马逊（语音助手）
                vm.userGuide(productTypeId, productId, "2005");
            } else if (v == mBinding.imageGoogle) {
                //谷歌
                vm.userGuide(productTypeId, productId, "2006");
            }
        }
    }
}
