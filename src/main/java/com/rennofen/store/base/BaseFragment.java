/*
 * The presenter outlives the view: made in onCreate and detached only in onDestroy, so it survives
 * the view being torn down and rebuilt, for example on the back stack. The helpers mirror
 * BaseActivity's, several under two names, and all go through getActivity, so they need the
 * fragment attached.
 */
package com.rennofen.store.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rennofen.store.presenter.BasePresenter;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.widget.dialog.LoadingDialog;

/**
 * Base of the fragments: inflates getLayoutId, binds its views, then calls initView. A fragment
 * may have a presenter (createPresenter, null by default), made in onCreate and detached on
 * destroy. It also gives the fragments the BaseView calls their presenters make (loading, toast,
 * error).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {

    /**
     * Null unless createPresenter is overridden; onDestroy allows for that, and subclass code must
     * too.
     */
    protected P presenter;

    /**
     * The host activity, from onAttach.
     */
    public Context context;

    protected abstract int getLayoutId();

    protected P createPresenter() {
        return null;
    }

    private View rootView;

    protected void initView(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept after detach too: nothing clears it.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per fragment instance and before any view exists, so initView can already use it.
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        // Binds fields to views of this layout before initView uses them.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * A view of this fragment's layout by id; works in initView too, before getView() is set.
     */
    protected View findView(int id) {
        // Throws NullPointerException before onCreateView has run.
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; fragments without a presenter skip it.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Subclasses route their own clicks here and call super first; the base handles none.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * A tap that comes too soon after the previous one opens nothing.
     */
    public void openActivity(Class<?> cls) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // getActivity is null while detached, so call this only when attached.
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Closes the keyboard for the whole activity window, not just this fragment's fields.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    public void showLoading() {
        LoadingDialog.showLoading(getActivity());
    }

    /**
     * Alias of showLoading().
     */
    public void showLoadingDialog() {
        showLoading();
    }

    /**
     * Shows the loading dialog with a message. With cancelable the back key closes it (a tap
     * outside never does); without, neither does.
     */
    public void showLoading(String message, boolean cancelable) {
        // true gives LoadingDialog mode 1 and false gives 2, as in BaseActivity.
        LoadingDialog.showLoading(getActivity(), message, cancelable ? 1 : 2);
    }

    /**
     * Alias of showLoading(message, cancelable).
     */
    public void showLoadingWithMessage(String message, boolean cancelable) {
        showLoading(message, cancelable);
    }

    public void hideLoading() {
        LoadingDialog.dismissLoading();
    }

    /**
     * Alias of hideLoading().
     */
    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * Presenters call this when a request has finished: it closes the loading dialog.
     */
    public void detachView() {
        hideLoading();
    }

    /**
     * Presenters call this before a request. The fragment holds no subscriptions of its own; its
     * presenter's requests are cancelled when the presenter is detached on destroy.
     */
    public void clearSubscriptions() {
    }
}
