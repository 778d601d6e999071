/*
 * Shows the user's verified name and identification number. initViews asks the presenter to load
 * them, and showUploadedIdCard writes the loaded model into the two text views. Messages become
 * toasts, warnings are ignored, and the return button calls clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.presenter.IdCardPresenter2;
import com.rennofen.store.view.IdCardUploadView;
import com.rennofen.store.mvp.model.IdCardInfoModel;

public class IdCardInfoActivity extends BaseMvpActivity<IdCardPresenter2> implements IdCardUploadView{

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_realName)
	TextView tv_realName;
	@Bind(R.id.tv_realId)
	TextView tv_realId;

	@Override
	protected void initViews() {
		App.getInstance().pushActivity(this);
		tvTitle.setText("实名认证");
		// The text views stay empty until showUploadedIdCard runs, and a null model would throw
		// there.
		presenter.loadIdCardInfo();
	}

	@Override
	public void showUploadedIdCard(IdCardInfoModel idCardInfoModel) {
		tv_realName.setText(idCardInfoModel.getName());
		tv_realId.setText(idCardInfoModel.getIdentificationNumber());
	}

	@Override
	public void showUploadWarning(String warning) {

	}

	@Override
	public void showUploadMessage(String msg) {
		showToast(msg);
	}

	@Override
	@OnClick(R.id.title_return)
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.title_return:
				clearAppData();
				break;
		}
	}

	@Override
	protected IdCardPresenter2 createPresenter() {
		return new IdCardPresenter2(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_idcard;
	}
}
