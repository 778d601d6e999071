/*
 * Shows and dismisses progress, alert, date-picker and photo-choice dialogs, and resizes dialog
 * windows. The static progressDialog tracks at most one progress dialog: each progress and loading
 * method dismisses the previous one before creating its own. dismissProgress and
 * updateProgressMessage act on whichever one is current. The static dialog field records the alert
 * most recently shown by the builder-based methods.
 */
package com.rennofen.store.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.rennofen.store.R;
import com.rennofen.store.widget.dialog.PhotoDialog;

public class DialogUtils2 {

	/**
	 * Overwritten by each alert method, so it only ever refers to the latest alert dialog.
	 */
	private static Dialog dialog;

	private static ProgressDialog progressDialog;

	/**
	 * 消除进度条
	 */
	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Set to null even when it was already null, so a second dismissProgress call does
		// nothing.
		progressDialog = null;
	}

	/**
	 * 显示进度条
	 * 
	 * @param context
	 *            上下文
	 */
	public static void showCancelableProgress(Context context) {
		// Dismissing first keeps an older progress dialog from staying on screen untracked once
		// the field is replaced.
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("请稍等...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static void showProgress(Context context) {
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("请稍等...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * show的方法一定要在set属性方法之前
	 * 
	 * @param act
	 * @param dialog
	 */
	public static void setDialogThreeQuarterWidth(Activity act, Dialog dialog) {
		// 获得手机屏幕信息
		Display d = act.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		// Integer math on the display width: a width of 1080 gives 540 + 270 = 810 pixels.
		p.width = d.getWidth() / 2 + d.getWidth() / 4; // 宽度设置为屏幕的4分之3
		dialog.getWindow().setAttributes(p); // 设置生效
	}
	
	public static void showLoading(Context context, @Nullable String msg) {
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		// A null or empty msg falls back to the default loading text.
		if (!TextUtils.isEmpty(msg)) {
			progressDialog.setMessage(msg);
		} else {
			progressDialog.setMessage("加载中...");
		}
		progressDialog.show();
	}
	
	/**
	 * Works like showLoading, except the caller decides whether the back key can dismiss the
	 * dialog.
	 */
	public static void showLoadingWithCancel(Context context, @Nullable String msg, boolean cancel) {
		dismissProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(cancel);
		if (!TextUtils.isEmpty(msg)) {
			progressDialog.setMessage(msg);
		} else {
			progressDialog.setMessage("加载中...");
		}
		progressDialog.show();
	}

	/**
	 * Acts only on the progress dialog stored by the progress and loading methods. A null msg
	 * leaves the message unchanged.
	 */
	public static void updateProgressMessage(String msg) {
		if (progressDialog != null) {
			if (msg != null) {
				progressDialog.setMessage(msg);
			}
		}
	}

	public static void showConfirmDialog(Context context, String message,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(context.getString(R.string.confirm),
				listener);
		// builder.show() creates and displays the dialog in one step; because it cannot be
		// cancelled, only the confirm button closes it.
		dialog = builder.show();
	}

	public static void showYesNoDialog(Context context, String message,
			DialogInterface.OnClickListener yesListener,
			DialogInterface.OnClickListener noListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The message becomes the title, not the body, and each button is added only when its
		// listener is non-null.
		if (null != message)
			builder.setTitle(message);
		if (null != yesListener)
			builder.setPositiveButton(context.getString(R.string.yes),
					yesListener);
		if (null != noListener)
			builder.setNegativeButton(context.getString(R.string.no),
					noListener);
		builder.setCancelable(false);
		dialog = builder.show();
	}

	public static void showButtonDialog(Context context, String title,
			String positiveMsg, String negativeMsg,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (null != title)
			builder.setTitle(title);
		// A button appears only when both its text and its listener are non-null.
		if (null != positiveListener && null != positiveMsg)
			builder.setPositiveButton(positiveMsg, positiveListener);
		if (null != negativeListener && null != negativeMsg)
			builder.setNegativeButton(negativeMsg, negativeListener);
		builder.setCancelable(false);
		dialog = builder.show();
	}

	public static void showTitledMessageDialog(Context context, String title,
			String message, String positiveMsg, String negativeMsg,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		if (null != title)
			builder.setTitle(title);
		// Unlike showButtonDialog, this also sets a body message under the title.
		if (null != message)
			builder.setMessage(message);
		if (null != positiveListener && null != positiveMsg)
			builder.setPositiveButton(positiveMsg, positiveListener);
		if (null != negativeListener && null != negativeMsg)
			builder.setNegativeButton(negativeMsg, negativeListener);
		builder.setCancelable(false);
		dialog = builder.show();
	}

	public static void showDatePicker(Context context,
			DatePickerDialog.OnDateSetListener ls, int year, int month, int day) {

		// The picker is not stored in either field, so this class cannot dismiss it; month follows
		// DatePickerDialog's zero-based numbering.
		new DatePickerDialog(context, ls, year, month, day).show();
	}

	/**
	 * show的方法一定要在set属性方法之前
	 * 
	 * @param act
	 * @param dialog
	 */
	public static void setDialogFullWidth(Activity act, Dialog dialog) {
		// 获得手机屏幕信息
		Display d = act.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度设置为屏幕宽度

		dialog.getWindow().setAttributes(p); // 设置生效
	}

	public static void showCartDialog(Context context, PhotoDialog.PhotoChooseListener lsp) {
		PhotoDialog cartDialog = new PhotoDialog(context, lsp, R.style.cartdialog);// 创建Dialog并设置样式主题
		Window win = cartDialog.getWindow();
		cartDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
		cartDialog.setCancelable(true);
		// The window attributes are applied after show, in the same order the width helpers
		// require. The result is full width, wrapped height, anchored to the bottom, with the
		// background dimmed by half.
		cartDialog.show();
		if (win != null) {
			WindowManager.LayoutParams lp = win.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度充满屏幕
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.BOTTOM;
			lp.dimAmount = 0.5f; // 背景变暗的程度
			win.setAttributes(lp);
		}

	}

}
