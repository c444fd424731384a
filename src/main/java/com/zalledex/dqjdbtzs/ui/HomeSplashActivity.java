/*
 * Splash screen built on the ad library's BaseSplashCustomActivity, which asks this subclass for
 * its layout and view ids and later calls back into goHome or goToMainActivity. In onCreate it may
 * seed the search cache from a bundled raw resource and shows the rounded launcher icon. goHome
 * picks the next screen from a stored flag, and goToMainActivity can post a HotSetUpToFront event
 * before the base class moves on.
 */
package com.zalledex.dqjdbtzs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.R;
import com.hhjz.adlib.base.BaseSplashCustomActivity;
import com.zalledex.dqjdbtzs.bean.HotSetUpToFront;

import common.util.AppSettingsHelper;
import app.search.DateUtils;
import app.search.GoodsSearchRepository;

import org.greenrobot.eventbus.EventBus;

public class HomeSplashActivity extends BaseSplashCustomActivity {
    
    @Override
    public int getLayoutId() {
        return com.zalledex.dqjdbtzs.R.layout.splash_home_layout;
    }

    @Override
    public int getProgressBarId() {
        // R here is the ad library's R, so the progress bar id and the launcher mipmap below come
        // from that library, while the layout and container use the app's own R.
        return R.id.progressBar;
    }

    @Override
    public int getFrameLayoutId() {
        return com.zalledex.dqjdbtzs.R.id.container;
    }

    
    @Override
    public void goHome() {
        super.goHome();
        Intent intent;
        // The stored value must be an Integer or the cast throws; when the key is absent the
        // default 0 sends the user to LeadActivity, and any other value opens MainActivity.
        int isAppFirst = (Integer) AppSettingsHelper.getParam(this, "isAppFirst", 0);
        if (isAppFirst == 0) {
            intent = new Intent(HomeSplashActivity.this, LeadActivity.class);
        } else {
            intent = new Intent(HomeSplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash, so Back from the next screen does not return here.
        finish();
    }

    
    @Override
    public void goToMainActivity() {
        // Only when the inherited hotLaunch flag is set and adMaxCount is at most one is the event
        // posted, and it is always posted before the base navigation runs.
        if (hotLaunch && adMaxCount <= 1) {
            EventBus.getDefault().post(new HotSetUpToFront());
        }
        super.goToMainActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isAgree = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getBoolean("agree", false);
        // Seeding only happens when the "agree" preference is false and the SDK's all-switch is
        // off; otherwise the cache is left as it is.
        if (!isAgree && !HHADSDK.getAllSwitch(this)) {
            try {
                // The raw resource is read eagerly as the default argument, even when a stored
                // first_default_data value exists and is returned instead.
                String cacheStr = (String) AppSettingsHelper.getParam(this, "first_default_data", ResourceUtils.readRaw2String(com.zalledex.dqjdbtzs.R.raw.first_default_data));
                // Only the first match of the fixed date text is replaced with today's date, and
                // the result is stored before loadCache reads it; any failure in these steps is
                // printed and the splash carries on.
                AppSettingsHelper.putValue(this, "responseCacheMapStr", cacheStr.replaceFirst("2025-08-01", DateUtils.INSTANCE.todayDate()));
                GoodsSearchRepository.INSTANCE.loadCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageView homeImage = findViewById(com.zalledex.dqjdbtzs.R.id.home_iv);
        // The 10dp corner radius is converted to pixels before Glide rounds the icon.
        Glide.with(this).load(R.mipmap.ic_launcher).transform(new RoundedCorners(AppSettingsHelper.dp2px(this, 10f))).into(homeImage);
    }
}
