/*
 * Shows coupons in four tabs, each a CouponListFragment inside a NoPreloadViewPager, with a cursor
 * image that slides under the tab row and ColorTrackView tabs whose colors blend while a page is
 * dragged. initViews sets up the title bar, sizes the cursor, creates the fragments and then
 * builds the pager, in that order because the adapter reads the fragment list. Tab clicks go
 * through selectTab, which pauses drag-driven coloring for 500 ms, and selecting a page reloads
 * its fragment. The add button opens CouponBuildActivity with request code 1, and a result whose
 * change extra is "1" jumps back to the first tab and reloads it.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentListAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.ui.cashier.fragment.CouponListFragment;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.widget.viewpager.ColorTrackView;
import com.rennofen.store.widget.viewpager.FixedSpeedScroller;
import com.rennofen.store.widget.viewpager.NoPreloadViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CouponActivity extends BaseActivity {
    @Bind(R.id.tv_title)     TextView tvTitle;
    @Bind(R.id.tv_right)     TextView tvBuild;
    @Bind(R.id.viewpager)    NoPreloadViewPager viewPager;
    @Bind(R.id.iv_cursor)    ImageView ivCursor;
    @Bind({R.id.ctv_all, R.id.ctv_ongoing, R.id.ctv_unStart, R.id.ctv_over})
    List<ColorTrackView> mTabs;
    private int screenWidth;// 屏幕宽度
    private LinearLayout.LayoutParams cursorParams;// 游标布局参数
    private FixedSpeedScroller scroller;// ViewPager滚动速度控制器
    private Field scrollerField;
    /**
     * Cleared by selectTab and set back by a timer, so onPageScrolled recolors tabs only while the
     * user drags.
     */
    private boolean tabSyncEnabled = true;
    /**
     * Index i holds the fragment for tab i; the list is filled once in initViews.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initCursor() {
        //获取屏幕的信息
        DisplayMetrics dm = new DisplayMetrics();
        // The cursor width is a quarter of the screen width, one slot per tab, so a screen 1080 px
        // wide gives a 270 px cursor.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取屏幕宽度
        screenWidth = dm.widthPixels;
        //获取游标的布局参数
        cursorParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        //设置游标的宽度
        cursorParams.width = screenWidth / 4;
        cursorParams.height = -1;     //-1 即 MATCH_PARENT
        ivCursor.setLayoutParams(cursorParams);
    }

    private void initViewPager() {
        viewPager.setOffscreenPageLimit(1);//viewPager的预加载页面
        //利用反射改变ViewPager切换的速度
        initScroller();
        FragmentListAdapter listAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(listAdapter);
        // Set after the adapter is attached; onPageScrolled replaces this duration with -1 from
        // the first scroll callback onward.
        scroller.setScrollDuration(0);
        viewPager.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            //positionOffset 滑动的页面占屏幕的百分比
            //positionOffsetPixels 滑动的像素距离
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cursor's left margin follows the drag: with a 270 px cursor, position 2 and
                // offset 0.25 give 270 × 2.25 = 607 px.
                scroller.setScrollDuration(-1);
                //把游标距离左边的距离赋值给cursorParams.leftMargin ，
                cursorParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                // positionOffset*ivCursor.getWidth() + position*ivCursor.getWidth()
                cursorParams.leftMargin = (int) (ivCursor.getWidth() * (position + positionOffset));
                // 假如positionOffset=0.5,ivCursor.getWidth()=150  position =1  滑动的距离：1.5* 宽度
                ivCursor.setLayoutParams(cursorParams);
                // Skipped at offset 0, so a page at rest never reads mTabs at position + 1. While
                // dragging from tab 1 toward tab 2 at offset 0.3, tab 1 gets progress 0.7 and tab
                // 2 gets 0.3, with opposite directions.
                if (tabSyncEnabled && positionOffset > 0) {// 点击切换标签期间不联动标签颜色
                    ColorTrackView trackLeft = mTabs.get(position);
                    ColorTrackView trackRight = mTabs.get(position + 1);
                    //设置方向
                    trackLeft.setDirection(1);
                    trackRight.setDirection(0);
                    // 设置进度
                    trackLeft.setProgress(1 - positionOffset);
                    trackRight.setProgress(positionOffset);
                }
            }
            @Override
            public void onPageSelected(int position) {
                // Each newly selected page reloads its fragment, which relies on every list entry
                // being a CouponListFragment.
                Logger.logInfo("pos-------" + position);
                ((CouponListFragment) fragments.get(position)).reload();
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Swaps ViewPager's private mScroller through reflection to control switch speed. Failures are
     * ignored and leave the pager's own scroller in use.
     */
    private void initScroller() {
        try {
            scroller = new FixedSpeedScroller(viewPager.getContext());
            scrollerField = null;
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("优惠券");
        tvBuild.setText("添加");
        tvBuild.setVisibility(View.VISIBLE);
        // Runs before initViewPager so that cursorParams exists before onPageScrolled uses it;
        // setTabProgress(0) at the end highlights the first tab.
        initCursor();
        // Fragment i is created with index i, in the same order as mTabs and the selectTab
        // numbers. They are in the list before the pager's adapter reads it.
        for (int i = 0; i < 4; i++) {
            CouponListFragment fragment = CouponListFragment.newInstance(i);
            fragments.add(fragment);
        }
        initViewPager();
        setTabProgress(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the add button starts CouponBuildActivity. On a
        // change value of "1" the first tab is shown and its fragment is reloaded directly, so the
        // list refreshes whether or not a page change callback follows.
        if (requestCode == 1) {//新建优惠券界面回调
            if (data!=null&&!StringUtils.isEmpty(data.getStringExtra("change"))&&"1".equals(data.getStringExtra("change"))){
                selectTab(0);
                ((CouponListFragment)fragments.get(0)).reload();
            }
        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.ctv_all,
            R.id.ctv_ongoing, R.id.ctv_over, R.id.ctv_unStart, R.id.tv_right})
    public void onClick(View view) {
        // Tab ids map to the same indices as mTabs and the fragment list: all 0, ongoing 1,
        // unStart 2, over 3.
        switch (view.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.ctv_all:
                selectTab(0);
                break;
            case R.id.ctv_ongoing:
                selectTab(1);
                break;
            case R.id.ctv_unStart:
                selectTab(2);
                break;
            case R.id.ctv_over:
                selectTab(3);
                break;
            case R.id.tv_right:
                // Returns without opening the build screen when ClickUtils.isFastClick reports a
                // fast click.
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(CouponActivity.this, CouponBuildActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only on key-down and returns true, so the default back handling in super
        // is skipped and clearAppData runs instead, as it does for the title return button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void selectTab(int position) {
        // Disabled first so that the scroll callbacks raised by setCurrentItem leave the colors
        // set by setTabProgress alone; a new Timer re-enables syncing 500 ms later on its own
        // thread.
        tabSyncEnabled = false;
        setTabProgress(position);
        viewPager.setCurrentItem(position);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                tabSyncEnabled = true;
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 500);
    }

    private void setTabProgress(int position) {
        // The chosen tab gets progress 1 and all others get 0, so position 2 gives 0, 0, 1, 0.
        for (int i = 0; i < mTabs.size(); i++) {
            if (i == position) {
                mTabs.get(i).setProgress(1);
            } else {
                mTabs.get(i).setProgress(0);
            }
        }
    }

}
