/*
 * Looks up the views of a ChooseBgActivity layout and wires them to the activity. The title text
 * and the grid are stored in its fields. The return, album and camera views all forward clicks to
 * its single onClick, which tells them apart by view id. unbind clears only the two fields, so the
 * click listeners stay on the views.
 */
package com.rennofen.store.ui.apps.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

@SuppressWarnings("unchecked")
public class ChooseBgActivity$$ViewBinder<T extends ChooseBgActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the quoted description when the layout has no view with this
      // id, so every id bound here must exist in the activity's layout.
      view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gv'");
      target.gv = (GridView) finder.castView(view, R.id.gridView, "field 'gv'");
      view = (View) finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
      // ButterKnife's debouncing listener drops a click that arrives before the previous one has
      // been handled.
      view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.tv_xiangce, "method 'onClick'");
      view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
      view = (View) finder.findRequiredView(source, R.id.tv_paizhao, "method 'onClick'");
      view.setOnClickListener(
          new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    }

    @Override
    public void unbind(T target) {
      target.tvTitle = null;
      target.gv = null;
    }
  }
