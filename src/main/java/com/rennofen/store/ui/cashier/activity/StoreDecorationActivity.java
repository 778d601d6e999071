/*
 * Store decoration screen that hosts three tabbed fragments in a ViewPager. On start it asks for
 * camera permission and loads the store's decoration images through ImagePresenter. The presenter
 * reports back through showLoadedImage. That method does not use the images itself; it forwards
 * them on RxBus as "EVENT_GET_DECORATION_IMG_SUCCESS" to subscribers of that event. Image messages
 * passed to showImageMessage are ignored.
 */
package com.rennofen.store.ui.cashier.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.ImagePresenter;
import com.rennofen.store.view.StoreImageView;
import com.rennofen.store.mvp.model.StoreLoadedImageModel;
import com.rennofen.store.util.PageTransformers;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.RxBus;
import com.rennofen.store.ui.cashier.fragment.DecorationBasicFragment;
import com.rennofen.store.ui.cashier.fragment.DecorationCertificateFragment;
import com.rennofen.store.ui.cashier.fragment.DecorationIndoorFragment;

public class StoreDecorationActivity extends BaseMvpActivity<ImagePresenter> implements StoreImageView {

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    // 请求相机权限
    private void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // Nothing happens when the permission is already granted.
        boolean flag = ContextCompat.checkSelfPermission(StoreDecorationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (flag) {
            // If Android says a rationale should be shown, the screen only shows a toast pointing
            // to settings and makes no request. Otherwise it requests the permission with request
            // code 68.
            if (ActivityCompat.shouldShowRequestPermissionRationale(StoreDecorationActivity.this, Manifest.permission.CAMERA)) {
                Toast.makeText(StoreDecorationActivity.this, "请在设置中打开相机权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(StoreDecorationActivity.this, permissions, 68);
            }
        }
    }

    @Override
    protected ImagePresenter createPresenter() {
        return new ImagePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("门店装修");

        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabLayout);

        FragmentTabAdapter mTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        mTabAdapter.addFragment(new DecorationBasicFragment(), "填写门店基础信息");
        mTabAdapter.addFragment(new DecorationIndoorFragment(), "上传店内照片");
        mTabAdapter.addFragment(new DecorationCertificateFragment(), "上传荣誉资质");

        viewpager.setAdapter(mTabAdapter);
        viewpager.setPageTransformer(true, PageTransformers.getDefault());
        // A limit of 5 is above the three pages, so all three fragments stay created while swiping
        // between tabs.
        viewpager.setOffscreenPageLimit(5);
        // Called after setAdapter so the TabLayout builds its tabs from the pager's adapter and
        // stays in sync with page changes.
        mTabLayout.setupWithViewPager(viewpager);

        requestCameraPermission();

        // 加载门店装修图片
        presenter.loadImage(PrefsHelper.getStoreId(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_commom_tab_viewpager;
    }

    @Override
    public void showLoadedImage(StoreLoadedImageModel data) {
        // The model is handed on unchanged; whoever subscribes to this event receives it.
        RxBus.getInstance().send("EVENT_GET_DECORATION_IMG_SUCCESS", data);
    }

    @Override
    public void showImageMessage(String msg) {

    }

}
