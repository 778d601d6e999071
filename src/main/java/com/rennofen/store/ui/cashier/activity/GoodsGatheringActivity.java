/*
 * Shows a shopping cart at the cashier for payment and lets the operator stack a member card, a
 * coupon and one store-wide offer on it. The cart arrives serialized in the launching Intent.
 * Selections are kept in selectedTags, and every change to that map goes through refreshTags,
 * which recomputes the amount due and the discount labels. Members arrive over an RxBus event;
 * scanned coupons, staff and tutors come back through onActivityResult; store offers and tutors
 * come from the presenter. submitPayment turns the cart and selections into a
 * GatheringRequestBody, serializes it with Gson and hands it to the QR code or cash screen.
 */
package com.rennofen.store.ui.cashier.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.rennofen.store.R;
import com.rennofen.store.adapter.CouponAdapter;
import com.rennofen.store.adapter.GatheringGoodsAdapter;
import com.rennofen.store.adapter.SelectedTagAdapter;
import com.rennofen.store.base.BaseMvpActivity;
import com.rennofen.store.listener.OnItemClickListener;
import com.rennofen.store.listener.OnTagSelectedListener;
import com.rennofen.store.presenter.TutorPresenter;
import com.rennofen.store.view.DiscountListView;
import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.Dish;
import com.rennofen.store.mvp.model.GatherCouponModel;
import com.rennofen.store.mvp.model.GatheringRequestBody;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.SelectedTagBean;
import com.rennofen.store.mvp.model.ShopCart;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.mvp.model.TutorModel;
import com.rennofen.store.util.RxBusSubscriber;
import com.rennofen.store.util.PrefsHelper;
import com.rennofen.store.util.StringUtils;
import com.rennofen.store.util.DialogUtils;
import com.rennofen.store.util.Logger;
import com.rennofen.store.widget.AutoLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Serves both as the view the presenter reports store offers and tutors to and as the removal
 * listener of the chip list, so offer loading and chip deletion both end up in this class.
 */
public class GoodsGatheringActivity extends BaseMvpActivity<TutorPresenter>
        implements DiscountListView, OnTagSelectedListener {

    @Bind(R.id.totalPriceTV)
    TextView totalPriceTV;
    @Bind(R.id.totalNumTV)
    TextView totalNumTV;
    @Bind(R.id.recyclerView)
    RecyclerView goodsRV;
    @Bind(R.id.discountRV)
    RecyclerView discountRV;
    @Bind(R.id.nestedSV)
    NestedScrollView nestedSV;
    @Bind(R.id.toolbarFL)
    FrameLayout toolbarFL;
    @Bind(R.id.actualReceivablesTV)
    TextView actualReceivablesTV;
    @Bind(R.id.userLL)
    LinearLayout userLL;
    @Bind(R.id.privilegeTypeLL)
    LinearLayout privilegeTypeLL;
    @Bind(R.id.privilegeTypeTV)
    TextView privilegeTypeTV;
    @Bind(R.id.privilegeAmountLL)
    LinearLayout privilegeAmountLL;
    @Bind(R.id.privilegeAmountTV)
    TextView privilegeAmountTV;
    @Bind(R.id.userNameTV)
    TextView userNameTV;
    @Bind(R.id.mobileTV)
    TextView mobileTV;
    @Bind(R.id.delIV)
    ImageView delIV;

    /**
     * Read from the Intent in initViews. Its total is the starting point of every price
     * refreshTags computes, and its entries become the goods in both requests.
     */
    private ShopCart shopCart;
    private Dialog payDialog;
    private View dialogView;
    private CouponAdapter couponAdapter;
    private SelectedTagAdapter selectedTagAdapter;
    private PopupWindow couponPopup;
    /**
     * Holds at most one entry per key: TAG_PLANT for the store offer, and TAG_VIP_CARD and
     * TAG_VIP_COUPON for the member's card and coupon. A new choice of the same kind therefore
     * replaces the old one. Insertion order fixes the order of the labels, but not the order of
     * the price steps.
     */
    private LinkedHashMap<String, SelectedTagBean> selectedTags = new LinkedHashMap<>();
    /**
     * Only the empty list the chip adapter starts with; refreshTags later gives the adapter a
     * fresh list built from selectedTags.
     */
    private ArrayList<SelectedTagBean> selectedTagList = new ArrayList<>();
    /**
     * Set by the member event and cleared by the delete icon. While null, no member id, card or
     * member coupon goes into the request.
     */
    private StoreMemberModel member;
    private RxBusSubscriber rxBus;
    /**
     * Set only from the staff picker result under request code 2; null until then, and sent as is.
     */
    private String salesmanName;
    private String salesmanId;
    /**
     * Filled by showDiscountList with type 1 offers first; null until the presenter responds.
     */
    List<GatherCouponModel> coupons;//优惠列表
    @Bind(R.id.tv_xsName)
    TextView tv_xsName;//销售人员
    @Bind(R.id.et_fwName)
    EditText et_fwName;//服务老师（到只需显示不需要clcick）
    @Bind(R.id.ll_service)
    LinearLayout ll_service;//服务老师
    @Bind(R.id.tv_fwName)
    TextView tv_fwName;//服务老师(可以点击是入口)
    List<TutorModel> tutors;//初始化到老师集合
    /**
     * Tutors picked on the teacher screen. The first one's flowId goes into the request alongside
     * the whole list.
     */
    List<TutorModel> selectedTutors;//选中的老师


    /**
     * Builds the payment request from the cart and current selections, then opens the screen for
     * the chosen payment id. Ids 20 and 30 open the QR code screen with request code 1, 10 opens
     * the cash screen with request code 0, and any other id opens nothing. It returns without
     * effect when there is no cart or the id is empty. The extras carry the Gson body, the payment
     * id and the amount due read from the receivables text.
     */
    private void submitPayment(String paymentId) {
        if (shopCart == null) return;
        if (TextUtils.isEmpty(paymentId)) return;
        ArrayList<GatheringRequestBody.noCodeGoodsBean> noCodeGoodsList = new ArrayList<>();
        ArrayList<GatheringRequestBody.orderdetailsBean> orderdetails = new ArrayList<>();
        GatheringRequestBody body = new GatheringRequestBody();
        body.setStoreId(PrefsHelper.getStoreId(this));
        body.setStaffId(PrefsHelper.getBossId(this));
        body.setPaymentId(paymentId);
        body.setOnSmall("1");
        body.setBossId(PrefsHelper.getBossId(this));
        body.setSalesmanId(salesmanId);
        body.setSalesmanName(salesmanName);
        body.setServiceTeacher(et_fwName.getText().toString().trim());
        // Only the store-level discount id goes in discountId; the VIP card and coupon are sent
        // through the member fields below, and a scanned coupon through its tag.
        SelectedTagBean tagBean = selectedTags.get("TAG_PLANT");
        if (tagBean != null && !TextUtils.isEmpty(tagBean.getId())) {
            body.setDiscountId(tagBean.getId());
        }
        if (member != null) {
            body.setMemberId(String.valueOf(member.getMemberId()));
            if (member.getSelectedVIPCardModel() != null && !TextUtils.isEmpty(member.getSelectedVIPCardModel().getMemberCardId())) {
                body.setMemberCardId(member.getSelectedVIPCardModel().getMemberCardId());
            }
            if (member.getSelectedStoreCouponModel() != null) {
                body.setCouponId(member.getSelectedStoreCouponModel().getCouponId());
                body.setCouponCode(member.getSelectedStoreCouponModel().getCouponCode());
            }
        }
        // A coupon tag from the scanner counts only when the member has no selected coupon;
        // otherwise the member's coupon id and code set above stay. Scanning clears the member's
        // coupon, so after a scan the scanned coupon is the one sent.
        SelectedTagBean couponTag = selectedTags.get("TAG_VIP_COUPON");
        if (couponTag != null && !TextUtils.isEmpty(couponTag.getId())
                && (member == null || member.getSelectedStoreCouponModel() == null)) {
            body.setCouponId(couponTag.getId());
        }
        for (Map.Entry<Dish, Integer> entry : shopCart.getShoppingSingleMap().entrySet()) {
            Dish bean = entry.getKey();
            // Goods whose type is noCodeGoods, in any letter case, are sent by name, price and
            // quantity; all other goods are sent by goods id and quantity. The map value is the
            // quantity, e.g. an entry mapped to 3 becomes the string "3".
            if ("noCodeGoods".equalsIgnoreCase(bean.getGoodsType())) {
                GatheringRequestBody.noCodeGoodsBean noCodeGoodsBean = new GatheringRequestBody.noCodeGoodsBean();
                noCodeGoodsBean.setGoodsName(bean.getDishName());
                noCodeGoodsBean.setPrice(String.valueOf(bean.getDishPrice()));
                noCodeGoodsBean.setNumber(String.valueOf(entry.getValue()));
                noCodeGoodsBean.setGoodsSource(bean.getGoodsSource());
                noCodeGoodsList.add(noCodeGoodsBean);
            } else {
                GatheringRequestBody.orderdetailsBean orderdetailsBean = new GatheringRequestBody.orderdetailsBean();
                orderdetailsBean.setGoodsId(bean.getGoodsId());
                orderdetailsBean.setGoodsNum(String.valueOf(entry.getValue()));
                orderdetailsBean.setGoodsSource(bean.getGoodsSource());
                orderdetails.add(orderdetailsBean);
            }
        }
        // Empty lists are left unset on the body rather than set as empty lists.
        if (!noCodeGoodsList.isEmpty())
            body.setNoCodeGoods(noCodeGoodsList);
        if (!orderdetails.isEmpty())
            body.setOrderdetails(orderdetails);

        if (selectedTutors != null && selectedTutors.size() != 0) {
            // Only the first selected tutor supplies the flow id.
            body.setFlowId(selectedTutors.get(0).getFlowId());
            body.setListOrderTutor(selectedTutors);
        }

        Bundle bundle = new Bundle();
        if ("20".equalsIgnoreCase(paymentId)) {
            bundle.putString("type", "微信支付");
            // Strips the currency sign, so a shown "¥58.00" is passed as "58.00".
            bundle.putString("actualReceivables", actualReceivablesTV.getText().toString().replace("¥", ""));
            Gson gson = new Gson();
            String json = gson.toJson(body);
            bundle.putString("json", json);
            bundle.putString("paymentId", paymentId);
            bundle.putString("TYPE_METHOD", "TYPE_GOODS_GATHERING");
            Intent intent = new Intent(this, QRCodePayActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else if ("30".equalsIgnoreCase(paymentId)) {
            bundle.putString("type", "支付宝支付");
            bundle.putString("actualReceivables", actualReceivablesTV.getText().toString().replace("¥", ""));
            Gson gson = new Gson();
            String json = gson.toJson(body);
            bundle.putString("json", json);
            bundle.putString("paymentId", paymentId);
            bundle.putString("TYPE_METHOD", "TYPE_GOODS_GATHERING");
            Intent intent = new Intent(this, QRCodePayActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else if("10".equalsIgnoreCase(paymentId)){
            // The cash screen gets the amount twice: num keeps the currency sign, and
            // actualReceivables has it removed.
            bundle.putString("num",actualReceivablesTV.getText().toString());
            Intent intent=new Intent(this,CashierActivity.class);
            bundle.putString("actualReceivables", actualReceivablesTV.getText().toString().replace("¥", ""));
            Gson gson = new Gson();
            String json = gson.toJson(body);
            bundle.putString("json", json);
            bundle.putString("paymentId", paymentId);
            bundle.putString("TYPE_METHOD", "TYPE_GOODS_GATHERING");
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);

        }

        // The dialog is closed for every payment id, including ids that opened no screen.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        Logger.logInfo("----支付的参数是---" + new Gson().toJson(body));
    }

    /**
     * Inflates the dialog content and creates the dialog only once, reusing both on later calls.
     * The three payment buttons are rewired on every call before the dialog is shown.
     */
    private void showPayDialog() {
        if (dialogView == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.layout_gathering_dialog, null);
            // Stretches the action sheet to the full display width.
            dialogView.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth());
        }

        dialogView.findViewById(R.id.payWXTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat and Alipay taps submit only while the dialog is showing; the cash tap
                // submits with no such check.
                if (null != payDialog && payDialog.isShowing()) {
                    submitPayment("20");
                }

            }
        });
        dialogView.findViewById(R.id.payALITV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != payDialog && payDialog.isShowing()) {
                    submitPayment("30");
                }
            }
        });
        dialogView.findViewById(R.id.payRMBTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayment("10");
            }
        });


        if (null == payDialog) {
            payDialog = DialogUtils.createDialog(this, dialogView, R.style.ActionSheetDialogStyleIOS);
        }
        payDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gathering_goods;
    }

    /**
     * Tapping a store offer turns it into the TAG_PLANT tag, replacing any earlier store offer,
     * closes the popup and recomputes the price. Discount type 1 is a percentage of the whole
     * order, e.g. value 8 is labelled 整单8折 and later multiplies the price by 0.8. Any other type
     * is a fixed reduction of the whole order.
     */
    private void initCouponAdapter() {
        couponAdapter = new CouponAdapter();
        couponAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GatherCouponModel item = couponAdapter.getCoupon(position);
                SelectedTagBean mSelectedTagBean=new SelectedTagBean();
                if (1 == item.getDiscountType()){
                    mSelectedTagBean.setName(String.format("整单%s折",item.getDiscountValue()));
                    mSelectedTagBean.setDiscountTypeSub("TAG_PLANT_DISCOUNT");
                }else{
                    mSelectedTagBean.setName(String.format("整单减%s",item.getDiscountValue()));
                    mSelectedTagBean.setDiscountTypeSub("TAG_PLANT_ORDER");
                }
                mSelectedTagBean.setDiscount(item.getDiscountValue()+"");
                mSelectedTagBean.setId(item.getDiscountId()+"");
                mSelectedTagBean.setDiscountType("TAG_PLANT");
                if (couponPopup!=null){
                    couponPopup.dismiss();
                }
                selectedTags.put("TAG_PLANT",mSelectedTagBean);
                refreshTags(selectedTags,true);
            }
        });
    }

    /**
     * The goods list sits inside the nested scroll view, so its own nested scrolling is turned off
     * and the outer view does the scrolling. The coupon adapter is created here, before initViews
     * asks the presenter for store offers.
     */
    private void initGoodsList() {
        goodsRV.setLayoutManager(new AutoLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsRV.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        goodsRV.setNestedScrollingEnabled(false);
        GatheringGoodsAdapter adapter = new GatheringGoodsAdapter();
        adapter.loadCart(shopCart);
        goodsRV.setAdapter(adapter);
        nestedSV.smoothScrollBy(0, 0);
        initCouponAdapter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar("收款");
        TextView rightTV = (TextView) findViewById(R.id.rightTV);
        rightTV.setText("选择优惠");
        rightTV.setOnClickListener(this);
        // The extra named ShopCart must hold a ShopCart; when it is absent, the totals are left
        // unset.
        shopCart = (ShopCart) getIntent().getSerializableExtra("ShopCart");
        if (shopCart != null) {
            Logger.logInfo("---shopCart---" + shopCart.toString());
            totalPriceTV.setText(String.format("¥%s", StringUtils.formatMoney(shopCart.getShoppingTotalPrice())));
            actualReceivablesTV.setText(String.format("¥%s", StringUtils.formatMoney(shopCart.getShoppingTotalPrice())));
            totalNumTV.setText(String.valueOf(shopCart.getShoppingAccount()));
        }

        findViewById(R.id.gatheringBT).setOnClickListener(this);
        delIV.setOnClickListener(this);

        initGoodsList();

        discountRV.setLayoutManager(new AutoLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        discountRV.setNestedScrollingEnabled(false);
        selectedTagAdapter = new SelectedTagAdapter();
        selectedTagAdapter.setTags(selectedTagList);
        selectedTagAdapter.setRemoveListener(this);
        discountRV.setAdapter(selectedTagAdapter);
        // These subscriptions stay active until onDestroy releases rxBus.
        rxBus = new RxBusSubscriber();
        rxBus.subscribe("EVENT_ACTIVITY_FINISH", new Action1<Boolean>() {
            @Override
            public void call(Boolean i) {
                finish();
            }
        });
        // Each member event rebuilds both member tags. The old card and coupon tags are dropped
        // first, so a member without a card or coupon leaves no stale tag behind.
        rxBus.subscribe("EVENT_REQUEST_SELECT_VIP", new Action1<StoreMemberModel>() {
            @Override
            public void call(StoreMemberModel member) {
                if (member != null) {
                    userLL.setVisibility(View.VISIBLE);//显示用户
                    GoodsGatheringActivity.this.member = member;
                    Logger.logInfo("-------需要收款的会员是 " + member.toString());
                    userNameTV.setText(member.getMemberName());
                    mobileTV.setText(member.getMemberMobile());
                    //删除会员卡
                    selectedTags.remove("TAG_VIP_CARD");
                    if (member.getSelectedVIPCardModel() != null) {
                        SelectedTagBean bean = new SelectedTagBean();
                        // The card discount is read in tenths, like the store percentage, e.g. "9"
                        // later multiplies the price by 0.9.
                        bean.setDiscount(member.getSelectedVIPCardModel().getMemberCardDiscount());
                        bean.setName(member.getSelectedVIPCardModel().getMemberCardName());
                        bean.setId(member.getSelectedVIPCardModel().getMemberCardId());
                        bean.setDiscountType("TAG_VIP_CARD");
                        selectedTags.put("TAG_VIP_CARD", bean);
                    }
                    //删除会员优惠券
                    selectedTags.remove("TAG_VIP_COUPON");
                    if (member.getSelectedStoreCouponModel() != null) {
                        SelectedTagBean bean = new SelectedTagBean();
                        bean.setDiscount(member.getSelectedStoreCouponModel().getCouponValue());
                        bean.setName(member.getSelectedStoreCouponModel().getCouponName());
                        bean.setId(member.getSelectedStoreCouponModel().getCouponId());
                        bean.setDiscountType("TAG_VIP_COUPON");
                        selectedTags.put("TAG_VIP_COUPON", bean);
                    }
                    refreshTags(selectedTags, true);
                }
            }
        });

        // Store offers are requested only when either the store discount preference or the
        // reduction preference is on. Integer.parseInt throws if the stored store id is not a
        // number.
        if (PrefsHelper.getBoolean2(this, "store",
                "discount", false)
                || PrefsHelper.getBoolean2(this, "store",
                "reduction", false)) {
            int storeId = Integer.parseInt(PrefsHelper.getStoreId(this));
            presenter.loadDiscountList(storeId);
        }

        tv_xsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到选择销售人员的筛选界面
                startActivityForResult(new Intent(GoodsGatheringActivity.this, SelectStoreUserActivity.class),2);
            }
        });
        //是否显示服务老师入口
        if (PrefsHelper.getBoolean2(this, "USER", "storeEntryTypeArr", false)) {
            ll_service.setVisibility(View.VISIBLE);
        } else {
            ll_service.setVisibility(View.GONE);
        }

        // Builds a request shaped like the one in submitPayment, without the payment id or service
        // teacher, and sends it to the presenter's tutor request as JSON. The tag, member and
        // salesman parts are filled only if those were already chosen when this runs.
        ArrayList<GatheringRequestBody.noCodeGoodsBean> noCodeGoodsList = new ArrayList<>();
        ArrayList<GatheringRequestBody.orderdetailsBean> orderdetails = new ArrayList<>();
        GatheringRequestBody body = new GatheringRequestBody();
        body.setStoreId(PrefsHelper.getStoreId(this));
        body.setStaffId(PrefsHelper.getBossId(this));
        body.setOnSmall("1");
        body.setBossId(PrefsHelper.getBossId(this));
        body.setSalesmanId(salesmanId);
        body.setSalesmanName(salesmanName);
        SelectedTagBean tagBean = selectedTags.get("TAG_PLANT");
        if (tagBean != null && !TextUtils.isEmpty(tagBean.getId())) {
            body.setDiscountId(tagBean.getId());
        }
        if (member != null) {
            body.setMemberId(String.valueOf(member.getMemberId()));
            if (member.getSelectedVIPCardModel() != null && !TextUtils.isEmpty(member.getSelectedVIPCardModel().getMemberCardId())) {
                body.setMemberCardId(member.getSelectedVIPCardModel().getMemberCardId());
            }
            if (member.getSelectedStoreCouponModel() != null) {
                body.setCouponId(member.getSelectedStoreCouponModel().getCouponId());
                body.setCouponCode(member.getSelectedStoreCouponModel().getCouponCode());
            }
        }
        for (Map.Entry<Dish, Integer> entry : shopCart.getShoppingSingleMap().entrySet()) {
            Dish bean = entry.getKey();
            if ("noCodeGoods".equalsIgnoreCase(bean.getGoodsType())) {
                GatheringRequestBody.noCodeGoodsBean noCodeGoodsBean = new GatheringRequestBody.noCodeGoodsBean();
                noCodeGoodsBean.setGoodsName(bean.getDishName());
                noCodeGoodsBean.setPrice(String.valueOf(bean.getDishPrice()));
                noCodeGoodsBean.setNumber(String.valueOf(entry.getValue()));
                noCodeGoodsBean.setGoodsSource(bean.getGoodsSource());
                noCodeGoodsList.add(noCodeGoodsBean);
            } else {
                GatheringRequestBody.orderdetailsBean orderdetailsBean = new GatheringRequestBody.orderdetailsBean();
                orderdetailsBean.setGoodsId(bean.getGoodsId());
                orderdetailsBean.setGoodsNum(String.valueOf(entry.getValue()));
                orderdetailsBean.setGoodsSource(bean.getGoodsSource());
                orderdetails.add(orderdetailsBean);
            }
        }
        if (!noCodeGoodsList.isEmpty())
            body.setNoCodeGoods(noCodeGoodsList);
        if (!orderdetails.isEmpty())
            body.setOrderdetails(orderdetails);
        presenter.submitTutor(new Gson().toJson(body));

        // The teacher screen gets all tutors and the current selection, each wrapped in a
        // Response, and returns the new selection under request code 3.
        tv_fwName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tutors loaded, a toast is shown and the picker is not opened.
                if (tutors == null || tutors.size() == 0) {
                    showToast("无可选导师");
                    return;
                }
                Response tutorsListBean = new Response<>();
                tutorsListBean.setDatas(tutors);
                Response selectedTutorsBean = new Response<>();
                selectedTutorsBean.setDatas(selectedTutors);
                Intent intent = new Intent(GoodsGatheringActivity.this, TeacherActivity.class);
                intent.putExtra("dataBean", tutorsListBean);
                intent.putExtra("selectDataBean", selectedTutorsBean);
                startActivityForResult(intent, 3);
            }
        });
    }

    @Override
    public void showTutors(List<TutorModel> tutors) {
        this.tutors = tutors;
        if (tutors == null || tutors.size() == 0) {
            //无可选导师
            tv_fwName.setHint("无可选导师");
            tv_fwName.setVisibility(View.VISIBLE);
            et_fwName.setVisibility(View.GONE);
            ll_service.setVisibility(View.VISIBLE);
        } else {
            //有可选导师
            tv_fwName.setHint("请选择");
            tv_fwName.setVisibility(View.VISIBLE);
            et_fwName.setVisibility(View.GONE);
            ll_service.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTutorsDone() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1007:
                if (data == null) break;
                // A scanned coupon becomes the TAG_VIP_COUPON tag, and the member's own coupon is
                // cleared. From then on the scanned coupon alone is shown, priced and sent.
                CouponDetailModel.DatasBean couponDetail = (CouponDetailModel.DatasBean) data.getSerializableExtra("DatasBean");
                if (couponDetail == null) break;
                SelectedTagBean bean = new SelectedTagBean();
                bean.setDiscount(String.valueOf(couponDetail.getCouponValue()));
                bean.setName(couponDetail.getCouponName());
                bean.setId(String.valueOf(couponDetail.getCouponId()));
                bean.setDiscountType("TAG_VIP_COUPON");
                if (member != null) member.setSelectedStoreCouponModel(null);
                selectedTags.put("TAG_VIP_COUPON", bean);
                refreshTags(selectedTags, true);
                break;
            case 2:
                //销售人员
                if (null != data) {
                    salesmanName = data.getStringExtra("staffName");
                    salesmanId = data.getStringExtra("staffId");
                    tv_xsName.setText(salesmanName);
                }
                break;
            case 3:
                //服务老师
                if (data != null) {
                    Response dataBean = (Response) data.getSerializableExtra("selectDataBean");
                    selectedTutors = (List<TutorModel>) dataBean.getDatas();
                    String stf = "";
                    // An empty or null selection clears the shown names and leaves selectedTutors
                    // empty or null, so no tutors are sent.
                    if (selectedTutors == null || selectedTutors.size() == 0) {
                        tv_fwName.setText("");
                        break;
                    }
                    // Joins the names with a comma between each pair and none after the last, e.g.
                    // tutors A, B and C give "A,B,C".
                    for (int i = 0; i < selectedTutors.size(); i++) {
                        if (i == selectedTutors.size() - 1) {
                            //最后一个
                            stf = stf + selectedTutors.get(i).getTutorName();

                        } else {
                            stf = stf + selectedTutors.get(i).getTutorName() + ",";
                        }
                    }
                    tv_fwName.setText(stf);

                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.gatheringBT:
                showPayDialog();
                break;
            case R.id.rightTV:
                showCouponPopup(toolbarFL);
                break;
            case R.id.delIV:
                // Removing the member also removes the tags named by the discount type of the
                // member's selected card and coupon. It clears those selections, drops the member
                // and recomputes the price.
                userLL.setVisibility(View.GONE);
                if(member!=null){
                    if (member.getSelectedVIPCardModel() != null && !TextUtils.isEmpty(member.getSelectedVIPCardModel().getDiscountType())) {
                        selectedTags.remove(member.getSelectedVIPCardModel().getDiscountType());
                        member.setSelectedVIPCardModel(null);
                    }
                    if (member.getSelectedStoreCouponModel() != null && !TextUtils.isEmpty(member.getSelectedStoreCouponModel().getDiscountType())) {
                        selectedTags.remove(member.getSelectedStoreCouponModel().getDiscountType());
                        member.setSelectedStoreCouponModel(null);
                    }
                }
                member=null;
                refreshTags(selectedTags,true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscriptions made in initViews.
        rxBus.release();
    }

    @Override
    protected TutorPresenter createPresenter() {
        return new TutorPresenter(this);
    }

    /**
     * Recomputes the amount due and the saved amount in a fixed order that does not depend on map
     * order. The steps are: member card percentage, coupon amount, store percentage, then store
     * fixed reduction, which is applied only while the price is above zero. With reCreate false,
     * the adapter keeps its current list. Example: total 100, card "8", coupon "10", store
     * reduction "20" gives 100×8/10=80, 80−10=70, 70−20=50, so 50.00 is due and 50.00 is shown as
     * saved.
     */
    private void refreshTags(LinkedHashMap<String, SelectedTagBean> selectedTags, boolean reCreate) {
        ArrayList<SelectedTagBean> list = new ArrayList<>();
        for (String key : selectedTags.keySet()) {
            list.add(selectedTags.get(key));
        }
        if (reCreate) {
            selectedTagAdapter.setTags(list);
        }

        // The type and amount rows are shown only while at least one tag is selected.
        if (list.isEmpty()) {
            privilegeTypeLL.setVisibility(View.GONE);
            privilegeAmountLL.setVisibility(View.GONE);
        } else {
            privilegeTypeLL.setVisibility(View.VISIBLE);
            privilegeAmountLL.setVisibility(View.VISIBLE);
        }

        double price = shopCart.getShoppingTotalPrice();
        Logger.logInfo("---合计： " + price);
        // The label follows insertion order, and each part ends in a comma that is cut off below,
        // e.g. "会员8折,优惠¥10," is shown as "会员8折,优惠¥10".
        StringBuffer buffer = new StringBuffer();
        for (SelectedTagBean bean : list) {
            if ("TAG_VIP_CARD".equalsIgnoreCase(bean.getDiscountType())) {
                price = price * (Double.parseDouble(bean.getDiscount())) / 10;
            }

            if ("TAG_VIP_CARD".equalsIgnoreCase(bean.getDiscountType())) {
                buffer.append(String.format("会员%s折", bean.getDiscount()));
                buffer.append(",");
            } else if ("TAG_VIP_COUPON".equalsIgnoreCase(bean.getDiscountType())) {
                buffer.append(String.format("优惠¥%s", bean.getDiscount()));
                buffer.append(",");
            } else if ("TAG_PLANT".equalsIgnoreCase(bean.getDiscountType())
                    && "TAG_PLANT_DISCOUNT".equalsIgnoreCase(bean.getDiscountTypeSub())) {
                buffer.append(String.format("整单%s折", bean.getDiscount()));
                buffer.append(",");
            } else if ("TAG_PLANT".equalsIgnoreCase(bean.getDiscountType())
                    && "TAG_PLANT_ORDER".equalsIgnoreCase(bean.getDiscountTypeSub())) {
                buffer.append(String.format("整单减¥%s", bean.getDiscount()));
                buffer.append(",");
            }
        }
        // Every discount string goes through Double.parseDouble, so a non-numeric value throws in
        // this step and in the others.
        for (SelectedTagBean bean : list) {
            if ("TAG_VIP_COUPON".equalsIgnoreCase(bean.getDiscountType())) {
                price = price - (Double.parseDouble(bean.getDiscount()));
            }
        }

        for (SelectedTagBean bean : list) {
            if ("TAG_PLANT".equalsIgnoreCase(bean.getDiscountType())
                    && !TextUtils.isEmpty(bean.getDiscountTypeSub())
                    && "TAG_PLANT_DISCOUNT".equalsIgnoreCase(bean.getDiscountTypeSub())) {
                price = price * (Double.parseDouble(bean.getDiscount())) / 10;
            }
        }

        // A price already at or below zero is set to zero and skips the fixed reduction. A
        // reduction larger than the remaining price can still make it negative, which the display
        // below treats as nothing due.
        if (price <= 0) {
            price = 0;
        } else {
            for (SelectedTagBean bean : list) {
                if ("TAG_PLANT".equalsIgnoreCase(bean.getDiscountType())
                        && !TextUtils.isEmpty(bean.getDiscountTypeSub())
                        && "TAG_PLANT_ORDER".equalsIgnoreCase(bean.getDiscountTypeSub())) {
                    price = price - (Double.parseDouble(bean.getDiscount()));
                }
            }
        }
        // If no tag produced a label, the previous type text is left unchanged.
        if (!TextUtils.isEmpty(buffer)) {
            if (buffer.length() > 1) {
                privilegeTypeTV.setText(buffer.toString().substring(0, buffer.length() - 1));
            }
        }

        // Zero and negative results both show ¥0.00.
        if (price <= 0) {
            actualReceivablesTV.setText("¥0.00");
        } else {
            actualReceivablesTV.setText(String.format("¥%s", StringUtils.formatMoney(price)));
        }
        // When nothing is due, the saved amount is the whole cart total, without formatMoney.
        // Otherwise it is the total minus the formatted amount due, so the two shown values add up
        // to the total.
        if (price <= 0) {
            privilegeAmountTV.setText(String.format("¥%s", shopCart.getShoppingTotalPrice()));
        } else {
            privilegeAmountTV.setText(String.format("¥%s",
                    StringUtils.formatMoney(shopCart.getShoppingTotalPrice() - Double.parseDouble(StringUtils.formatMoney(price)))));

        }

        Logger.logInfo("---计算之后：" + price);
    }

    /**
     * Builds the popup on first use and only shows it again afterwards. Whether the offer list,
     * the empty text or the no-offer text is visible is decided at that first build.
     */
    private void showCouponPopup(View anchor) {
        if (couponPopup == null) {
            //加载布局文件
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_select_coupon, null);
            // The member entry closes the popup and opens the member screen with request code
            // 1002, with its bottom layout hidden.
            view.findViewById(R.id.addVIPLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponPopup != null)
                        couponPopup.dismiss();
                    Intent intent = new Intent(GoodsGatheringActivity.this, VIPManagerActivity.class);
                    intent.putExtra("showBottomLayout", false);
                    startActivityForResult(intent, 1002);
                }
            });

            // The scan entry closes the popup and opens the scanner with request code 1007; its
            // result becomes a coupon tag in onActivityResult.
            view.findViewById(R.id.scanLL).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponPopup != null)
                        couponPopup.dismiss();
                    Intent intent = new Intent(GoodsGatheringActivity.this, CaptureActivity.class);
                    intent.putExtra("fromScanCoupon", "fromScanCoupon");
                    startActivityForResult(intent, 1007);
                }
            });

            RecyclerView selectCouponRV = (RecyclerView) view.findViewById(R.id.selectCouponRV);
            TextView tv_noCoupon = (TextView) view.findViewById(R.id.tv_noCoupon);
            //优惠
            if (!PrefsHelper.getBoolean2(this, "store", "discount", false)
                    && !PrefsHelper.getBoolean2(this, "store", "reduction", false)) {
                // With both store offer preferences off, the empty text replaces the offer list.
                view.findViewById(R.id.emptyTV).setVisibility(View.VISIBLE);
                selectCouponRV.setVisibility(View.GONE);
            } else {
                selectCouponRV.setVisibility(View.VISIBLE);
                selectCouponRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                selectCouponRV.setAdapter(couponAdapter);
                // With offers allowed but none loaded or returned, the no-offer text is shown
                // instead of the list.
                if (null == coupons || coupons.isEmpty()) {
                    selectCouponRV.setVisibility(View.GONE);
                    tv_noCoupon.setVisibility(View.VISIBLE);
                }

            }
            couponPopup = DialogUtils.createPopupWindow(this, view, R.style.popwindow_downward_style_down);
        }
        DialogUtils.showPopupWindow(this, couponPopup, anchor);
    }

    @Override
    public void showDiscountList(DiscountListModel data) {//优惠列表
        coupons = new ArrayList<>();
        //折
        for (int i = 0; i < data.getDatas().getDiscounts().size(); i++) {
            if ("1".equals("" + data.getDatas().getDiscounts().get(i).getDiscountType())) {
                GatherCouponModel couponModel = new GatherCouponModel();
                couponModel.setDiscountId(data.getDatas().getDiscounts().get(i).getDiscountId());
                couponModel.setDiscountType(data.getDatas().getDiscounts().get(i).getDiscountType());
                couponModel.setDiscountValue(data.getDatas().getDiscounts().get(i).getDiscountValue());
                coupons.add(couponModel);
            }

        }
        //减
        for (int i = 0; i < data.getDatas().getDiscounts().size(); i++) {
            if ("2".equals("" + data.getDatas().getDiscounts().get(i).getDiscountType())) {
                GatherCouponModel couponModel = new GatherCouponModel();
                couponModel.setDiscountId(data.getDatas().getDiscounts().get(i).getDiscountId());
                couponModel.setDiscountType(data.getDatas().getDiscounts().get(i).getDiscountType());
                couponModel.setDiscountValue(data.getDatas().getDiscounts().get(i).getDiscountValue());
                coupons.add(couponModel);
            }

        }
        couponAdapter.setCoupons(coupons);
    }

    @Override
    public void onTagSelected(SelectedTagBean tag) {
        selectedTags.remove(tag.getDiscountType());
        if ("TAG_VIP_COUPON".equalsIgnoreCase(tag.getDiscountType())) {
            if (member != null) member.setSelectedStoreCouponModel(null);
        }
        if ("TAG_VIP_CARD".equalsIgnoreCase(tag.getDiscountType())) {
            if (member != null) member.setSelectedVIPCardModel(null);
        }
        refreshTags(selectedTags, false);
    }
}
