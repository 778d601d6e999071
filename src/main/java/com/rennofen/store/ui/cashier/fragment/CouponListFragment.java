/*
 * Shows one tab of coupons, picked by an index argument, loading them page by page through
 * CouponListPresenter and showing one of four panels: the list, an error panel, a no-network panel
 * or a no-data panel. The fields page, refreshing and loadingMore are set before each request and
 * read back by the presenter callbacks showCoupon, showCouponError and showEmptyList. When
 * loadingMore is set the callback appends to the list; when only refreshing is set it replaces the
 * list in place; when neither is set it is a fresh load that also swaps the panels. Tapping a
 * coupon action either builds a QR code off the main thread and shows it in a dialog, or shares
 * the coupon to WeChat.
 */
package com.rennofen.store.ui.cashier.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.store.R;
import com.rennofen.store.mvp.model.CouponModel;
import com.rennofen.store.presenter.CouponListPresenter;
import com.rennofen.store.ui.cashier.activity.CouponActivity;
import com.rennofen.store.ui.cashier.activity.CouponDetailsActivity;
import com.rennofen.store.util.BitmapHelper;
import com.rennofen.store.util.ClickUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.util.NetworkUtils;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.QrCodeGenerator;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.WindowUtils;
import com.rennofen.store.widget.SwipeRefreshView;
import com.rennofen.store.widget.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponListFragment extends LazyLoadFragment implements CouponListAdapter.CouponActionListener,
        View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {

    /**
     * Key under which newInstance stores the tab index that onCreateView reads back.
     */
    private static final String ARG_FRAGMENT_INDEX = "fragment_index";

    private TextView positionText;

    /**
     * Stays -1 until the arguments are read, and is sent to the presenter as a string, so index 2
     * becomes "2".
     */
    private int fragmentIndex = -1;

    private ListView listView;

    private RelativeLayout errorLayout;

    private RelativeLayout noNetLayout;

    private RelativeLayout noDataLayout;

    private CouponListAdapter adapter;

    /**
     * Set once the views are bound; fetchData refuses to load before then.
     */
    private boolean viewCreated;

    /**
     * Cached root view, so the views and the adapter are built on the first onCreateView only.
     */
    private View rootView;

    /**
     * Set by the first lazy load so that fetchData never starts a second one; later loads go
     * through the retry buttons, refresh or reload.
     */
    private boolean dataRequested;

    private SwipeRefreshView refreshLayout;

    /**
     * Page last requested: reset to 1 for first-page loads, raised by onLoadMore, and lowered
     * again when a load-more request fails.
     */
    private int page = 1;

    /**
     * True for both pull-to-refresh and load-more, telling the callbacks that the list panel is
     * already on screen and only a spinner needs stopping.
     */
    private boolean refreshing = false;

    /**
     * Within a refreshing request, marks an append rather than a replace.
     */
    private boolean loadingMore = false;

    /**
     * Copied from isNext of the last successful response; when false, onLoadMore stops the spinner
     * without sending a request.
     */
    private boolean hasNextPage = true;

    private int counter = 0;

    private int total = 0;

    private IWXAPI wxApi;

    private TextView emptyDataText;

    /**
     * Requests page 1 with whatever flags the caller left set, and the store id read from "store"
     * prefs with 0 as the default. Offline, it shows only the no-network panel and sends nothing.
     */
    private void loadCoupons() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            page = 1;
            Logger.logInfo("mCurIndex--------- " + fragmentIndex);
            presenter.loadCoupons(fragmentIndex + "", PrefsHelper.getInt2(getActivity(),
                    "store", "storeId", 0), page, refreshing);
        } else {
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The WX API object is created and registered on the first call only; shareToWeChat sends its
     * requests through it.
     */
    private void initWxAndLoad() {
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");     //将该app注册到微信
        }

        // Set before the request, so even a failed first load is not repeated by fetchData.
        dataRequested = true;

        loadCoupons();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter(this);
    }

    @Override
    protected void fetchData() {
        // Called at the end of onCreateView; a load starts only when the views are bound, the page
        // is visible and nothing was requested yet.
        if (!viewCreated || !visibleToUser || dataRequested) {
            return;
        }

        initWxAndLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches startActivityForResult in onItemClick; a "change" extra of "1"
        // from the details screen triggers a fresh first-page load that swaps the panels.
        if (0 == requestCode) {
            if (null != data && !StringUtils.isEmpty(data.getStringExtra("change"))) {
                String change = data.getStringExtra("change");
                if ("1".equals(change)) {
                    page = 1;
                    refreshing = false;
                    loadingMore = false;
                    loadCoupons();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each retry button clears both flags so the result is handled as a fresh load and the
        // correct panel replaces the one tapped.
        switch (v.getId()) {
            case R.id.tv_error: {
                refreshing = false;
                loadingMore = false;
                loadCoupons();
                break;
            }
            case R.id.tv_nodata: {
                refreshing = false;
                loadingMore = false;
                loadCoupons();
                break;
            }
            case R.id.tv_nonet: {
                refreshing = false;
                loadingMore = false;
                loadCoupons();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the view; later calls reuse the cached view with its list
        // state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon, container, false);

            Bundle bundle = getArguments();
            if (bundle != null) {
                fragmentIndex = bundle.getInt(ARG_FRAGMENT_INDEX);
            }
            positionText = rootView.findViewById(R.id.fragment_position);
            listView = rootView.findViewById(R.id.listView);
            errorLayout = rootView.findViewById(R.id.rl_error);
            noNetLayout = rootView.findViewById(R.id.rl_noNet);
            noDataLayout = rootView.findViewById(R.id.rl_noData);
            emptyDataText = rootView.findViewById(R.id.emptyDataTV);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);

            adapter = new CouponListAdapter(getActivity());
            adapter.setActionListener(this);
            listView.setAdapter(adapter);
            viewCreated = true;
            listView.setOnItemClickListener(this);
            rootView.findViewById(R.id.tv_error).setOnClickListener(this);
            rootView.findViewById(R.id.tv_nodata).setOnClickListener(this);
            rootView.findViewById(R.id.tv_nonet).setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.gplus_colors));
            emptyDataText.setText(getString(R.string.list_empty_coupon));
            fetchData();
        }

        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        CouponModel.DatasBean.ResultBean resultBean = (CouponModel.DatasBean.ResultBean) parent.getAdapter().getItem(position);

        // Opens details only when both couponState and isEnable are nonzero; a coupon with state 0
        // ignores the tap.
        if (resultBean.getCouponState() != 0 && resultBean.getIsEnable() != 0) {
            Intent intent = new Intent(getActivity(), CouponDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", resultBean.getCouponId() + "");
            bundle.putString("disable", resultBean.getIsEnable() + "");
            bundle.putString("url", resultBean.getCouponUrl() + "");
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onRefresh() {
        Logger.logInfo("刷新-----------");
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadingMore = false;
            refreshing = true;
            page = 1;
            Logger.logInfo("page--------- " + page);
            presenter.loadCoupons(fragmentIndex + "", PrefsHelper.getInt2(getActivity(),
                    "store", "storeId", 0), page, refreshing);
        } else {
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);

            // Without a response, nothing else would stop the refresh spinner.
            refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMore() {
        Logger.logInfo("加载-----------");
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The page is raised before sending, so after page 3 has loaded this asks for 4; if
            // that fails, showCouponError sets it back to 3.
            if (hasNextPage) {
                loadingMore = true;
                // refreshing is set as well, so the callbacks take the in-place path and stop the
                // load-more spinner.
                refreshing = true;
                page++;
                Logger.logInfo("page--------- " + page);
                presenter.loadCoupons(fragmentIndex + "", PrefsHelper.getInt2(getActivity(),
                        "store", "storeId", 0), page, refreshing);
            } else {
                refreshLayout.setLoading(false);
            }
        } else {
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.VISIBLE);

            refreshLayout.setLoading(false);
        }

    }

    /**
     * Reloads page 1 with the current flags left as they are.
     */
    public void reload() {
        loadCoupons();
    }

    public static CouponListFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_INDEX, index);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCoupon(CouponModel couponModel) {
        // Updated on every success, before the branch, so the next onLoadMore sees the latest
        // isNext.
        hasNextPage = couponModel.getDatas().isNext();
        if (refreshing) {
            Logger.logInfo("refresh----------------- ");
            if (loadingMore) {
                adapter.addAll(couponModel.getDatas().getResult());
                refreshLayout.setLoading(false);
            } else {
                adapter.setItems(couponModel.getDatas().getResult());
                refreshLayout.setRefreshing(false);
            }
        } else {
            Logger.logInfo("not refresh-------------- ");
            // A fresh load scrolls back to the top and brings the list panel forward in place of
            // any error panel.
            listView.setSelection(0);
            adapter.setItems(couponModel.getDatas().getResult());
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);
        }

        // Both flags are cleared after each callback, so any later response is handled as a fresh
        // load unless a new request sets them.
        refreshing = false;
        loadingMore = false;

    }

    @Override
    public void showCouponError(String error) {
        if (refreshing) {
            if (loadingMore) {
                // Undoes the page++ from onLoadMore so that the next scroll asks for the same page
                // again.
                page--;
                refreshLayout.setLoading(false);
            } else {
                refreshLayout.setRefreshing(false);
            }
        } else {
            // A failed fresh load replaces everything with the error panel, whose retry button
            // calls loadCoupons.
            errorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.GONE);
        }

        refreshing = false;
        loadingMore = false;
    }

    @Override
    public void showCouponMessage(String message) {

    }

    @Override
    public void showEmptyList() {
        // An empty load-more keeps the list and shows a toast; an empty refresh or fresh load
        // shows the no-data panel.
        if (refreshing) {
            if (loadingMore) {
                showToast("没有更多数据");
                refreshLayout.setLoading(false);
            } else {
                refreshLayout.setRefreshing(false);
                errorLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                noNetLayout.setVisibility(View.GONE);
            }
        } else {
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.GONE);
        }

        refreshing = false;
        loadingMore = false;
    }

    @Override
    public void onCouponAction(String couponType, int couponId, final String couponName, final String couponUrl,
                               int shareable) {
        Logger.logInfo("type------- " + couponType);
        if ("0".equals(couponType)) {
            View couponView = LayoutInflater.from(context).inflate(R.layout.dialog_rqcode, null);
            final ProgressBar loadingBar = couponView.findViewById(R.id.loadingPB);
            TextView cardNameTV = couponView.findViewById(R.id.memberCardNameTV);
            cardNameTV.setText(couponName);
            TextView spanTV = couponView.findViewById(R.id.tv_saoyisao);
            spanTV.setText("让顾客扫一扫，领取优惠券");
            final ImageView qrImageView = couponView.findViewById(R.id.RQCodeIV);
            final AlertDialog dialog = new AlertDialog.Builder(context).setView(couponView).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The host context is cast to CouponActivity, so this fragment must be hosted
                    // by that activity.
                    WindowUtils.setWindowAlpha((CouponActivity) context, -1.0f);
                }
            });
            // 在后台生成二维码图片
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    Bitmap bitmap = QrCodeGenerator.createQrBitmap(couponUrl, 200, 200);
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrCodeSubscriber(this, loadingBar, qrImageView, couponView, dialog));
        } else { //分享优惠券
            if (0 == shareable) {
                showToast("该优惠券不可分享");
            } else {
                // Share type 0 goes to a chat session; any other type goes to the timeline.
                ShareDialog shareDialog = new ShareDialog(getActivity(), new ShareDialog.ShareTypeListener() {
                    @Override
                    public void onShareType(int type) {
                        if (0 == type) {
                            shareToWeChat(0, couponName, couponUrl);
                        } else {
                            shareToWeChat(1, couponName, couponUrl);
                        }
                    }
                }, R.style.auth_dialog);
                showBottomDialog(shareDialog);
            }
        }
    }

    /**
     * Writes the bitmap as a quality 100 JPEG, named by the current millisecond time, into an
     * "amez" folder on external storage, then broadcasts a media scan for the file. It is reached
     * through WritePermissionSubscriber after the write permission is granted; an IOException is
     * only printed.
     */
    public void saveBitmap(Bitmap bitmap) {
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "amez";
        File dir = new File(saveDir);
        // mkdir creates only the last folder level and assumes the storage root exists.
        if (!dir.exists()) dir.mkdir();

        // 保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Uri uri = Uri.fromFile(file);
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the coupon link as a WeChat webpage with a fixed title and the coupon name as its
     * description. With no stored headUrl it sends at once; otherwise Glide loads that image at
     * full size first, and the request is sent only from onResourceReady, with the compressed
     * image as the thumbnail.
     */
    private void shareToWeChat(final int type, final String couponName, final String updateUrl) {
        if (StringUtils.isEmpty(PrefsHelper.getString2(getActivity(), "store", "headUrl"))) {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = updateUrl;
            WXMediaMessage compat = new WXMediaMessage(wxWebpageObject);
            compat.title = "快来领取优惠券！";
            compat.description = couponName;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time gives each request its own transaction tag.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = compat;
            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            Glide.with(getActivity()).asBitmap().load(PrefsHelper.getString2(getActivity(), "store",
                    "headUrl")).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = updateUrl;
                    WXMediaMessage compat = new WXMediaMessage(wxWebpageObject);
                    compat.title = "快来领取优惠券！";
                    compat.description = couponName;
                    Logger.logInfo("url--------- " + PrefsHelper.getString2(getActivity(),
                            "store", "headUrl"));
                    if (!StringUtils.isEmpty(PrefsHelper.getString2(getActivity(),
                            "store", "headUrl"))) {
                        compat.setThumbImage(BitmapHelper.compressBitmap(resource));
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = compat;
                    req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            });
        }
    }

    /**
     * Pins the dialog to the bottom with a slide animation; the width is set to the screen width
     * after show().
     */
    public void showBottomDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);                  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.bottomDialog);  //添加动画
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕宽度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        lp.width = dm.widthPixels;    //宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
    }

}
