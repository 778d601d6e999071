/*
 * Runs the store pickup screen: three tabs over a pager of three list fragments, one per tab
 * index, with a cursor image under the tabs that follows the swipe. Tapping a tab or swiping keeps
 * the tab highlight, cursor position and page in step, and each newly selected page's fragment is
 * told to reload. An ellipsis control opens a popup menu that leads to the history, user and help
 * screens. Both the title back control and the hardware back key go through clearAppData rather
 * than a plain finish.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentListAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.ui.apps.activity.PickUpIllustrateActivity;
import com.rennofen.store.ui.cashier.fragment.ExtractFragment;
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 门店自提
 */

public class ExtractActivity extends BaseActivity {
    @Bind({R.id.ctv_all, R.id.ctv_unreceipt, R.id.ctv_unextract})
    List<ColorTrackView> mTabs;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_ellipsis)
    RelativeLayout rlEllipsis;
    @Bind(R.id.viewpager)
    NoPreloadViewPager viewPager;
    @Bind(R.id.iv_cursor)
    ImageView ivCursor;
    @Bind(R.id.fl_title)
    FrameLayout flTitle;

    private int screenWidth;

    private LinearLayout.LayoutParams cursorParams;

    private PopupWindow popupWindow;

    private FixedSpeedScroller fixedScroller;
    private Field scrollerField;
    /**
     * Cleared by selectTab while a programmatic page change runs, so swipe progress does not
     * overwrite the tab highlights it has just set; restored after 500 ms.
     */
    private boolean tabSyncEnabled = true;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract;
    }

    //游标宽度为屏幕宽度的三分之一
    private void initCursor() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        cursorParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        // One third of the screen width, one tab's share: a 1080 px wide screen gives a 360 px
        // cursor.
        cursorParams.width = screenWidth / 3;
        cursorParams.height = MATCH_PARENT;
        ivCursor.setLayoutParams(cursorParams);
    }

    private void initViewPager() {
        viewPager.setOffscreenPageLimit(1);
        initScroller();

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        fixedScroller.setScrollDuration(0);

        viewPager.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                fixedScroller.setScrollDuration(-1);

                // 页面滚动时游标与页面同步移动
                cursorParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                // The cursor moves by whole tab widths plus the swipe fraction: from page 1 at
                // offset 0.5 with a 360 px cursor, leftMargin becomes (1 + 0.5) * 360 = 540.
                cursorParams.leftMargin = (int) ((position + positionOffset) * ivCursor.getWidth() * 1);
                ivCursor.setLayoutParams(cursorParams);

                if (tabSyncEnabled) {
                    // A positive offset means the swipe sits between page position and position +
                    // 1, so the right tab exists. The left tab gets 1 - offset and the right gets
                    // offset, so an offset of 0.3 gives 0.7 and 0.3.
                    if (positionOffset > 0) {
                        ColorTrackView left = mTabs.get(position);
                        ColorTrackView right = mTabs.get(position + 1);
                        left.setDirection(1);
                        right.setDirection(0);
                        left.setProgress(1 - positionOffset);
                        right.setProgress(positionOffset);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection makes that page's fragment reload its data; the cast holds
                // because every entry added in initViews is an ExtractFragment.
                Logger.logInfo("pos-------" + position);
                ((ExtractFragment) fragments.get(position)).reload();
            }
        });
    }

    private void initScroller() {
        try {
            scrollerField = null;
            // Replaces ViewPager's private mScroller on this pager by reflection, so the scroll
            // timing can then be set through fixedScroller.
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            fixedScroller = new FixedSpeedScroller(viewPager.getContext());
            scrollerField.set(viewPager, fixedScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // 反射失败时保留默认的滚动器
        }
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("门店自提");
        initCursor();
        // The fragments are added before the adapter is built on this same list (a pager throws
        // when its adapter's count changes unannounced). Fragment i belongs to tab i.
        for (int i = 0; i < 3; i++) {
            fragments.add(ExtractFragment.newInstance(i));
        }
        // initViewPager must run after the fragments are added, and updateTabProgress(0) then
        // highlights the first tab to match the pager's starting page.
        initViewPager();
        updateTabProgress(0);
        rlEllipsis.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request 1 comes from the coupon screen started in onClick. A null intent is
                // ignored, and only a change extra equal to "1" switches to the first tab and
                // reloads its fragment.
                if ((data != null) && !StringUtils.isEmpty(data.getStringExtra("change"))) {
                    if ("1".equals(data.getStringExtra("change"))) {
                        selectTab(0);
                        ((ExtractFragment) fragments.get(0)).reload();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.title_return, R.id.ctv_all, R.id.ctv_unreceipt, R.id.ctv_unextract, R.id.rl_ellipsis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                // The back control takes the same path as the hardware back key in onKeyDown.
                clearAppData();
                break;
            case R.id.ctv_all:
                selectTab(0);
                break;
            case R.id.ctv_unreceipt:
                selectTab(1);
                break;
            case R.id.ctv_unextract:
                selectTab(2);
                break;
            case R.id.tv_right:
                // When ClickUtils.isFastClick reports a quick repeat, the tap is ignored, so the
                // coupon screen is not started twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(this, CouponBuildActivity.class), 1);
                break;
            case R.id.rl_ellipsis:
                showPopupMenu(flTitle);
                break;
            // Each menu entry opens its screen and then dismisses the popup created in
            // showPopupMenu.
            case R.id.tv_help:
                Logger.logInfo("help---------");
                openActivity(PickUpIllustrateActivity.class);
                popupWindow.dismiss();
                break;
            case R.id.tv_history:
                Logger.logInfo("history---------");
                openActivity(ExtractHistoryActivity.class);
                popupWindow.dismiss();
                break;
            case R.id.tv_user:
                Logger.logInfo("user---------");
                openActivity(ExtractUserActivity.class);
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled; returning true consumes it, so the default back
        // handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void selectTab(int position) {
        // Sync is turned off first, so the scroll callbacks caused by setCurrentItem leave alone
        // the highlight set by updateTabProgress.
        tabSyncEnabled = false;
        updateTabProgress(position);
        viewPager.setCurrentItem(position);

        // 切换完成后再恢复滑动时的标签同步
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                tabSyncEnabled = true;
            }
        };
        // The re-enable runs on the timer's own thread after 500 ms, and each call creates a new
        // Timer.
        Timer timer = new Timer();
        timer.schedule(task, 500);
    }

    private void updateTabProgress(int position) {
        // Exactly one tab gets full progress and the rest get zero: position 2 gives 0, 0, 1.
        for (int i = 0; i < mTabs.size(); i++) {
            if (i == position) {
                mTabs.get(i).setProgress(1f);
            } else {
                mTabs.get(i).setProgress(0f);
            }
        }
    }

    private void showPopupMenu(View v) {
        // A new popup view and window are built on each call, replacing the popupWindow field; the
        // popup's entries report to this activity's onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_extract, null);
        view.findViewById(R.id.tv_history).setOnClickListener(this);
        view.findViewById(R.id.tv_user).setOnClickListener(this);
        view.findViewById(R.id.tv_help).setOnClickListener(this);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The width is a third of the screen minus a quarter of the ellipsis width, in integer
        // pixels: 1080 and 120 give 360 - 30 = 330.
        popupWindow = new PopupWindow(view, width / 3 - rlEllipsis.getWidth() / 4, WRAP_CONTENT);
        // Being both focusable and outside-touchable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xdddddd));

        // Shown below the anchor and shifted right by the anchor's full width.
        popupWindow.showAsDropDown(v, v.getWidth(), 0);
    }
}
