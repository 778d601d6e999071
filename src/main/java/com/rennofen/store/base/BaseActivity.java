/*
 * Collects what every screen shares: a toolbar whose navigation tap finishes the screen, activity
 * launches that ignore rapid repeat taps, keyboard and bottom-dialog helpers, and the toast, error
 * and loading-dialog calls presenters make. Several helpers exist under two names that do the same
 * thing. Loading calls go to the static LoadingDialog with this activity as context.
 */
package com.rennofen.store.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.widget.dialog.LoadingDialog;

/**
 * Base of the screens: sets the layout, binds its views, then calls initViews. It also gives the
 * screens the BaseView calls their presenters make (loading, toast, error).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by setupToolbar.
     */
    protected Toolbar toolbar;

    /**
     * A layout resource id; it must contain every view the subclass binds, or binding fails.
     */
    protected abstract int getLayoutId();

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks views up in the inflated layout;
        // initViews runs after so the bound fields are already set.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Subclasses route their own clicks here and call super first; the base handles none.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * For layouts with a toolbar (R.id.toolbar) holding a title text (R.id.titleTV). The
     * toolbar's navigation icon comes from the layout; tapping it closes the screen.
     */
    protected void setupToolbar(String title) {
        // Without R.id.toolbar or R.id.titleTV in the layout, the calls below throw
        // NullPointerException.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.titleTV)).setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
    }

    /**
     * The toolbar's back tap; closes the screen.
     */
    protected void navigateBack() {
        finish();
    }

    /**
     * A tap that comes too soon after the previous one opens nothing.
     */
    public void openActivity(Class<?> cls) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // An explicit intent with no extras or flags.
        startActivity(new Intent(this, cls));
    }

    /**
     * Another name for openActivity, with the same repeat-tap check.
     */
    public void OPActivity(Class<?> cls) {
        openActivity(cls);
    }

    /**
     * Leaves a screen that registered itself with App.pushActivity: the title's back button and
     * the back key of those screens end here.
     */
    public void clearAppData() {
        // Acts on the stack's top, not on this: it closes this screen only when this one was
        // pushed last.
        App.getInstance().finishCurrentActivity();
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field has focus.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Focuses the field and opens the keyboard for it once the window is up.
     */
    public void showKeyboardDelayed(final View view) {
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * Shows the dialog pinned to the bottom of the screen, as wide as the screen.
     */
    public void showBottomDialog(Dialog dialog) {
        // Gravity is set on the window before it shows; the width is stretched after show in
        // setDialogWidth.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        setDialogWidth(dialog);
    }

    /**
     * Another name for showBottomDialog.
     */
    public void displayDialog(Dialog dialog) {
        showBottomDialog(dialog);
    }

    /**
     * Stretches a shown dialog to the screen's width.
     */
    public void setDialogWidth(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        // The display's width in pixels; the dialog's height is left as it was.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        dialog.getWindow().setAttributes(params);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors are only toasted, the same as showToast.
     */
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    public void showLoading() {
        // LoadingDialog with this activity and no message; whether it can be cancelled is left to
        // LoadingDialog.
        LoadingDialog.showLoading(this);
    }

    /**
     * Shows the loading dialog with a message. With cancelable the back key closes it (a tap
     * outside never does); without, neither does.
     */
    public void showMessageWithFlag(String message, boolean cancelable) {
        // Maps the flag to LoadingDialog's mode argument: true gives 1, false gives 2.
        LoadingDialog.showLoading(this, message, cancelable ? 1 : 2);
    }

    public void hideLoading() {
        LoadingDialog.dismissLoading();
    }

    /**
     * Presenters call this when a request has finished: it closes the loading dialog.
     */
    public void detachView() {
        hideLoading();
    }

    /**
     * Presenters call this before a request. The screen holds no subscriptions of its own; its
     * presenter's requests are cancelled when the presenter is detached on destroy.
     */
    public void clearSubscriptions() {
    }
}
