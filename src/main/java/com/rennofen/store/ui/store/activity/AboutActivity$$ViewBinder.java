/*
 * Connects AboutActivity's view fields and click handling to an inflated layout. bind looks up
 * each required view by id through the finder, casts it into the matching field, and puts a
 * debouncing click listener on the phone number, the return button and the two agreement rows,
 * each one forwarding to target.onClick. unbind later nulls the seven fields.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;

public class AboutActivity$$ViewBinder<T extends com.rennofen.store.ui.store.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every listed id
    // must exist in the layout for bind to finish.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The phone view is both a field and a click source, so the same looked-up view gets the cast
    // and then the listener.
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onClick'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.versionTV, "field 'versionTV'");
    target.versionTV = finder.castView(view, R.id.versionTV, "field 'versionTV'");
    view = finder.findRequiredView(source, R.id.tv_WeixinAlias, "field 'tv_WeixinAlias'");
    target.tv_WeixinAlias = finder.castView(view, R.id.tv_WeixinAlias, "field 'tv_WeixinAlias'");
    view = finder.findRequiredView(source, R.id.tv_OfficialName, "field 'tv_OfficialName'");
    target.tv_OfficialName = finder.castView(view, R.id.tv_OfficialName, "field 'tv_OfficialName'");
    view = finder.findRequiredView(source, R.id.tv_tv_OfficialUrl, "field 'tv_tv_OfficialUrl'");
    target.tv_tv_OfficialUrl = finder.castView(view, R.id.tv_tv_OfficialUrl, "field 'tv_tv_OfficialUrl'");
    // The return button and both agreement rows are only click sources, so no field is assigned
    // for them.
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the field references; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMobile = null;
    target.tvTime = null;
    target.versionTV = null;
    target.tv_WeixinAlias = null;
    target.tv_OfficialName = null;
    target.tv_tv_OfficialUrl = null;
  }
}
