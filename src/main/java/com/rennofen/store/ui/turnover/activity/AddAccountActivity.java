/*
 * Shows a two-page pager for adding a withdrawal account, one page for a personal account and one
 * for a company account, with two tabs and a sliding cursor above it. initViews sizes the cursor,
 * fills the fragment list, builds the pager and then highlights the first tab. The pager's scroll
 * callback moves the cursor and shifts colour progress between the two tabs. A tab tap goes
 * through switchTab, which pins the highlight and stops the scroll-driven tab updates for 500 ms.
 * The title back button and the hardware back key both end in clearAppData.
 */
package com.rennofen.store.ui.turnover.activity;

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
import com.rennofen.store.ui.turnover.fragment.AddCompanyAccountFragment;
import com.rennofen.store.ui.turnover.fragment.AddPersonalAccountFragment;
import com.rennofen.store.widget.viewpager.ColorTrackView;
import com.rennofen.store.widget.viewpager.FixedSpeedScroller;
import com.rennofen.store.widget.viewpager.NoPreloadViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description：添加提现账户
 */

public class AddAccountActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    NoPreloadViewPager viewPager;
    @Bind(R.id.iv_cursor)
    ImageView ivCursor;//光标
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind({R.id.ctv_personal, R.id.ctv_company})
    List<ColorTrackView> mTabs;

    /**
     * Index order must match mTabs, because a page position is also used as a tab index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FixedSpeedScroller scroller;
    private Field scrollerField;
    /**
     * When false, onPageScrolled still moves the cursor but leaves tab progress alone. switchTab
     * clears the flag and a timer sets it again.
     */
    private boolean syncTabs = true;
    private int screenWidth;
    private LinearLayout.LayoutParams cursorParams;

    /*
   * 设置光标大小
   * */
    private void initCursor() {
        // The cursor is half the screen wide because there are two tabs. On a 1080 px screen it is
        // 540 px, so a left margin of 540 puts it under the second tab.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;// 获取分辨率宽度
        cursorParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        cursorParams.width = screenWidth / 2;
        cursorParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        ivCursor.setLayoutParams(cursorParams);
    }

    private void initViewPager() {
        viewPager.setOffscreenPageLimit(1);
        // initScroller has to run before the setScrollDuration call below and before any scroll
        // callback, since both use the scroller field it sets.
        initScroller();
        FragmentListAdapter myFragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myFragmentAdapter);
        scroller.setScrollDuration(0);
        viewPager.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                scroller.setScrollDuration(-1);
                cursorParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                // The margin follows the fractional page position: with a 540 px cursor, position
                // 0 and offset 0.25 give (0 + 0.25) * 540 = 135 px.
                cursorParams.leftMargin = (int) ((position + offset) * ivCursor.getWidth());
                ivCursor.setLayoutParams(cursorParams);

                if (syncTabs && offset > 0) { // offset = 0 时，两个标签的颜色没有意义
                    // Progress is split between the two neighbouring tabs: an offset of 0.3 gives
                    // the current tab 0.7 and the next tab 0.3, so the highlight slides along with
                    // the page.
                    ColorTrackView currentTab = mTabs.get(position);
                    ColorTrackView nextTab = mTabs.get(position + 1);

                    currentTab.setDirection(1);
                    nextTab.setDirection(0);
                    currentTab.setProgress(1 - offset);
                    nextTab.setProgress(offset);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initScroller() {
        try {
            scrollerField = null;
            // Reads ViewPager's private mScroller field by reflection and puts a
            // FixedSpeedScroller in its place. This is how the activity gets to set the duration
            // of page scrolls.
            scrollerField = ViewPager.class.getDeclaredField("mScroller");// 反射获取
            scrollerField.setAccessible(true);
            scroller = new FixedSpeedScroller(viewPager.getContext());
            scrollerField.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

    }

    private void highlightTab(int position) {
        // Sets progress 1 on the tab at position and 0 on every other tab. A position outside the
        // list leaves every tab at 0.
        for (int i = 0; i < mTabs.size(); i++) {
            if (i == position)
                mTabs.get(i).setProgress(1);
            else
                mTabs.get(i).setProgress(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(this);
        tvTitle.setText("添加提现账户");

        initCursor();
        // The fragments are in the list before initViewPager hands it to the adapter (ViewPager
        // takes the adapter's count there). Index 0 is personal and 1 is company, matching mTabs
        // and switchTab.
        fragments.add(AddPersonalAccountFragment.newInstance(1));
        fragments.add(AddCompanyAccountFragment.newInstance(2));
        initViewPager();
        highlightTab(0);
    }

    @OnClick({R.id.title_return, R.id.ctv_personal, R.id.ctv_company})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_return:
                clearAppData();
                break;
            case R.id.ctv_personal:
                switchTab(0);
                break;
            case R.id.ctv_company:
                switchTab(1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press on key down goes to clearAppData, like the title back button. Returning
        // true keeps the event from reaching super.onKeyDown, and other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearAppData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void switchTab(int item) {
        // Turning syncTabs off first stops the scroll callbacks that setCurrentItem starts from
        // overwriting the progress highlightTab has just set. The Timer turns the flag back on
        // after 500 ms, on its own background thread.
        syncTabs = false;
        highlightTab(item);
        viewPager.setCurrentItem(item);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                syncTabs = true;
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 500);
    }

}
