/*
 * Connects OriginalReturnActivity's title and calculator views to its fields and routes the
 * title_return click to its onClick. bind resolves each id through the ButterKnife finder, and
 * unbind nulls both fields.
 */
package com.rennofen.store.ui.turnover.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennofen.store.R;
import com.rennofen.store.widget.calculator.CalculatorView;

@SuppressWarnings("ALL") 
public class OriginalReturnActivity$$ViewBinder<T extends OriginalReturnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails findRequiredView with the quoted description. The back control gets a
   * debouncing click listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.calculator, "field 'calculatorView'");
    target.calculatorView = finder.castView(view, R.id.calculator, "field 'calculatorView'");
    view = finder.findRequiredView(source, R.id.title_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the two field references are cleared. The listener stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.calculatorView = null;
  }
}
