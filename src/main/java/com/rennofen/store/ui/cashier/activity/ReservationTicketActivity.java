/*
 * Screen for checking reservation vouchers. Three tabs share one ViewPager, each holding a
 * ReservationTicketFragment given a "status" of "1", "2" or "3" (booked, served, expired). The
 * right-hand title button opens CaptureActivity to scan a voucher. The screen also closes itself
 * when EVENT_ACTIVITY_FINISH arrives on the event bus, which QRCodePayActivity sends after a
 * successful payment.
 */
package com.rennofen.store.ui.cashier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.FragmentTabAdapter;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.util.PageTransformers;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.ui.cashier.fragment.ReservationTicketFragment;

import rx.functions.Action1;

public class ReservationTicketActivity extends BaseActivity {
  @Bind(R.id.viewpager)
  ViewPager viewpager;
  @Bind(R.id.rightTV)
  TextView  rightTV;

  private RxBusSubscriber eventBus;

  @Override protected int getLayoutId() {
    return R.layout.layout_commom_tab_viewpager;
  }

  @Override protected void initViews() {
    super.initViews();
    setupToolbar("预约券验证");
    rightTV.setText("验证");
    TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    // Fragments are added in tab order; each gets its own Bundle carrying only the status it
    // lists.
    FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager());
    Bundle bundle0 = new Bundle();
    bundle0.putString("status", "1");
    mAdapter.addFragment(ReservationTicketFragment.newInstance(bundle0), "已预约");
    Bundle bundle1 = new Bundle();
    bundle1.putString("status", "2");
    mAdapter.addFragment(ReservationTicketFragment.newInstance(bundle1), "已服务");
    Bundle bundle2 = new Bundle();
    bundle2.putString("status", "3");
    mAdapter.addFragment(ReservationTicketFragment.newInstance(bundle2), "已过期");
    viewpager.setAdapter(mAdapter);
    viewpager.setPageTransformer(true, PageTransformers.getTransformer());
    tabLayout.setupWithViewPager(viewpager);

    // Held in a field so onDestroy can release the subscription after super.onDestroy.
    eventBus = new RxBusSubscriber();
    eventBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
      @Override public void call(Boolean aBoolean) {
        finish();
      }
    });

  }

  @Override
  @OnClick({ R.id.rightTV })
  public void onClick(View v) {
    // super.onClick runs first for any view; only rightTV is acted on here.
    super.onClick(v);
    int id = v.getId();
    if (id == R.id.rightTV) {
      startActivity(new Intent(this, CaptureActivity.class));
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    eventBus.release();
  }
}
