/*
 * Builds one equal-width TextView per title and keeps the tab colours in step with the pager both
 * ways: a tap sets the pager's page, and the pager's page-change listener recolours the tabs.
 * Nothing works until setViewPager has been called.
 */
package com.rennofen.store.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.store.R;

/**
 * A row of tab titles over a ViewPager: tapping a title shows its page, and the title of the
 * page shown is highlighted.
 */
public class MySlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public MySlidingTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        viewPager = pager;
        // Tabs from an earlier call are dropped, so the row matches the new titles.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // A final copy of i, because the click listener must capture the page this tab opens.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly: three titles each take a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected fires only on a change, so the current page is coloured here once.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // Every child is cast to TextView, so only the tabs made above may sit in this layout.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorPrimary : R.color.black_222222));
        }
    }
}
