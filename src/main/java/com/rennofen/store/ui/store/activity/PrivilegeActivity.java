/*
 * Shows the user's privileges fetched from the server and opens a tapped entry's URL in
 * WebRootActivity. initViews registers the activity with App, sets up the adapter and the
 * item-click listener, then calls loadPrivileges. Its main-thread callback replaces privilegeList
 * and hands the same list to the adapter. Click lookups therefore use the list being displayed.
 * The return view and the back key both go to clearAppData.
 */
package com.rennofen.store.ui.store.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rennofen.store.R;
import com.rennofen.store.adapter.PrivilegeAdapter;
import com.rennofen.store.app.App;
import com.rennofen.store.base.BaseActivity;
import com.rennofen.store.mvp.model.Privilege;
import com.rennofen.store.mvp.model.PrivilegelistModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.retrofit.RetrofitClient;
import com.rennofen.store.retrofit.StoreApi;
import com.rennofen.store.ui.apps.activity.WebRootActivity;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


public class PrivilegeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private PrivilegeAdapter adapter;
    /**
     * Replaced wholesale by each response, and it can become null if the response carries a null
     * list; onItemClick checks for that.
     */
    private List<Privilege> privilegeList=new ArrayList<>();

    @Override
    protected void initViews() {
        App.getInstance().pushActivity(PrivilegeActivity.this);
        tvTitle.setText("我的特权");
        adapter = new PrivilegeAdapter(PrivilegeActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadPrivileges();
    }

    public void loadPrivileges() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // may touch the adapter directly. onError and onCompleted do nothing, so a failed request
        // leaves the list empty with no message.
        RetrofitClient.getRetrofit().create(StoreApi.class).getPrivilegeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<PrivilegelistModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<PrivilegelistModel> privilegeStaticResponse) {
                        privilegeList=privilegeStaticResponse.getDatas().getPrivilegelist();
                        adapter.setItems(privilegeList);
                    }
                });
    }

    @OnClick({R.id.title_return})
    @Override
    public void onClick(View view) {
        // Only the return view is handled; it shares the same clearAppData path as the back key.
        if (view.getId() == R.id.title_return) {
            clearAppData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a null list from the response. Entries that are null or have an empty URL
        // are ignored, so the tap does nothing.
        if (privilegeList!=null) {
            Privilege privilege = privilegeList.get(position);
            if (privilege != null&&!TextUtils.isEmpty(privilege.getPrivilegeUrl())) {
                Intent intent=new Intent(PrivilegeActivity.this, WebRootActivity.class);
                intent.putExtra("URL", privilege.getPrivilegeUrl());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back-key press and routes it to clearAppData instead of the default
        // behaviour; every other key falls through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            clearAppData();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
