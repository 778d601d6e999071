/*
 * Connects SetCashierZeroActivity to its inflated layout. bind looks up each view by resource id
 * and casts it into the activity's fields. It then attaches debounced click listeners to the
 * return button and the three rows, and each of them forwards to the activity's single onClick.
 * The three icons and the three rows are also gathered into two lists, so the activity can reach
 * them by index 0, 1 and 2. unbind nulls the fields again, but the click listeners stay attached
 * to the views.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class SetCashierZeroActivity$$ViewBinder<T extends SetCashierZeroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.switchView, "field 'switchView'");
    target.switchView = finder.castView(view, R.id.switchView, "field 'switchView'");
    view = finder.findRequiredView(source, R.id.iv_mofen, "field 'ivMoFen'");
    target.ivMoFen = finder.castView(view, R.id.iv_mofen, "field 'ivMoFen'");
    view = finder.findRequiredView(source, R.id.iv_mojiao, "field 'ivMoJiao'");
    target.ivMoJiao = finder.castView(view, R.id.iv_mojiao, "field 'ivMoJiao'");
    view = finder.findRequiredView(source, R.id.iv_sishewuru, "field 'ivSiSheWuRu'");
    target.ivSiSheWuRu = finder.castView(view, R.id.iv_sishewuru, "field 'ivSiSheWuRu'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mofen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mojiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sishewuru, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three icon ids bound above are looked up again, so ivList.get(0) is the same view as
    // ivMoFen. The order here fixes the index that the activity uses for type numbers 0, 1 and 2.
    target.ivList = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_mofen, "field 'ivList'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_mojiao, "field 'ivList'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_sishewuru, "field 'ivList'")
        );
    // Row order matches ivList, so row i and icon i stand for the same rounding type.
    target.llList = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_mofen, "field 'llList'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_mojiao, "field 'llList'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_sishewuru, "field 'llList'")
        );
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.switchView = null;
    target.ivMoFen = null;
    target.ivMoJiao = null;
    target.ivSiSheWuRu = null;
    // Nulling the lists drops the second set of references to the same views.
    target.ivList = null;
    target.llList = null;
  }
}
