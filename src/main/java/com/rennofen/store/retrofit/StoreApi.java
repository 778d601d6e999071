/*
 * Declares the HTTP endpoints that the store client calls. Retrofit turns each method into a
 * request against baseUrl, and each returns an RxJava 1 Observable that yields the parsed response
 * when subscribed. Arguments are sent as form fields, multipart parts, a raw request body, query
 * parameters or path segments, as each method's annotations say. Several methods share one path
 * and differ only in their result type, so the caller picks how the same reply is parsed. The
 * interface keeps no state beyond the base URL constant, and none of its calls has to come before
 * another.
 */
package com.rennofen.store.retrofit;

import com.rennofen.store.mvp.model.AddressSelectModel;
import com.rennofen.store.mvp.model.AdvancePaymentOrderNumber;
import com.rennofen.store.mvp.model.AdvancePaymentTypeBean;
import com.rennofen.store.mvp.model.AssetsModel;
import com.rennofen.store.mvp.model.AuthInfoPersonModel;
import com.rennofen.store.mvp.model.AuthInfoStoreModel;
import com.rennofen.store.mvp.model.AuthModel;
import com.rennofen.store.mvp.model.BankModel;
import com.rennofen.store.mvp.model.BarcodeModel;
import com.rennofen.store.mvp.model.BindWXModel;
import com.rennofen.store.mvp.model.BoutiqueDetailModel;
import com.rennofen.store.mvp.model.BoutiqueShipmentModel;
import com.rennofen.store.mvp.model.BoutiqueShipmentParentModel;
import com.rennofen.store.mvp.model.BoutiqueShipmentRecordListBean;
import com.rennofen.store.mvp.model.BoutiqueVerificationModel;
import com.rennofen.store.mvp.model.CashierModel;
import com.rennofen.store.mvp.model.CategoryListModel;
import com.rennofen.store.mvp.model.ChangeInfoModel;
import com.rennofen.store.mvp.model.ClassifyModel;
import com.rennofen.store.mvp.model.CouponBuildModel;
import com.rennofen.store.mvp.model.CouponDetailModel;
import com.rennofen.store.mvp.model.CouponModel;
import com.rennofen.store.mvp.model.DataNullModel;
import com.rennofen.store.mvp.model.DateModel;
import com.rennofen.store.mvp.model.DisCountBean;
import com.rennofen.store.mvp.model.DiscountListModel;
import com.rennofen.store.mvp.model.ExportModel;
import com.rennofen.store.mvp.model.ExtractHistoryModel;
import com.rennofen.store.mvp.model.ExtractModel;
import com.rennofen.store.mvp.model.ExtractModelList;
import com.rennofen.store.mvp.model.GiftBoxModel;
import com.rennofen.store.mvp.model.GiftBoxRecordModel;
import com.rennofen.store.mvp.model.GivingValuesModel;
import com.rennofen.store.mvp.model.GoodTypeModel;
import com.rennofen.store.mvp.model.GoodsBean;
import com.rennofen.store.mvp.model.GoodsClassify;
import com.rennofen.store.mvp.model.GoodsInfoModel;
import com.rennofen.store.mvp.model.GoodsType;
import com.rennofen.store.mvp.model.IdCardInfoModel;
import com.rennofen.store.mvp.model.IdMenberInfo;
import com.rennofen.store.mvp.model.IntegralTransferModel;
import com.rennofen.store.mvp.model.LoginModel;
import com.rennofen.store.mvp.model.MemberModel;
import com.rennofen.store.mvp.model.MemberStatsModel;
import com.rennofen.store.mvp.model.MembercardModel;
import com.rennofen.store.mvp.model.MemberinfoModel;
import com.rennofen.store.mvp.model.NewTXFlowDetailsModel;
import com.rennofen.store.mvp.model.NewTrunoverModel;
import com.rennofen.store.mvp.model.OrlistatConfigurationModel;
import com.rennofen.store.mvp.model.OrlistatMemberModel;
import com.rennofen.store.mvp.model.OrlistatRuleModel;
import com.rennofen.store.mvp.model.OrlistatShipmentRecordBean;
import com.rennofen.store.mvp.model.PageAbleBean;
import com.rennofen.store.mvp.model.PayTypeModel;
import com.rennofen.store.mvp.model.PickUpOrderInfoModel;
import com.rennofen.store.mvp.model.PointStatisticsModel;
import com.rennofen.store.mvp.model.PrivilegelistModel;
import com.rennofen.store.mvp.model.QRCodeBase64;
import com.rennofen.store.mvp.model.QRCodeModel;
import com.rennofen.store.mvp.model.RefundModel;
import com.rennofen.store.mvp.model.RegisterModel;
import com.rennofen.store.mvp.model.ReservationTicketModel;
import com.rennofen.store.mvp.model.Response;
import com.rennofen.store.mvp.model.ScanPickUpBean;
import com.rennofen.store.mvp.model.SearchStoreModel;
import com.rennofen.store.mvp.model.SignAuthorizeModel;
import com.rennofen.store.mvp.model.SignInProbabilityParentModel;
import com.rennofen.store.mvp.model.SignListCountModel;
import com.rennofen.store.mvp.model.SignListModel;
import com.rennofen.store.mvp.model.SignRecordModel;
import com.rennofen.store.mvp.model.SigninModel;
import com.rennofen.store.mvp.model.StationListParentModel;
import com.rennofen.store.mvp.model.StationSubParentModel;
import com.rennofen.store.mvp.model.StoreDecorationModel;
import com.rennofen.store.mvp.model.StoreInfoBean;
import com.rennofen.store.mvp.model.StoreInfoModel;
import com.rennofen.store.mvp.model.StoreLoadedImageModel;
import com.rennofen.store.mvp.model.StoreMemberList;
import com.rennofen.store.mvp.model.StoreMemberModel;
import com.rennofen.store.mvp.model.StoreModel;
import com.rennofen.store.mvp.model.StoreStaffPositionModel;
import com.rennofen.store.mvp.model.StoreStaffsModel;
import com.rennofen.store.mvp.model.StoreSwitchModel;
import com.rennofen.store.mvp.model.StorestaffsList;
import com.rennofen.store.mvp.model.TXFlowDetailsModel;
import com.rennofen.store.mvp.model.TestModel;
import com.rennofen.store.mvp.model.TimeMillsModel;
import com.rennofen.store.mvp.model.TrunoverModel;
import com.rennofen.store.mvp.model.TutorModel;
import com.rennofen.store.mvp.model.TxFlowModel;
import com.rennofen.store.mvp.model.TxFlowSwitchModel;
import com.rennofen.store.mvp.model.TypeList;
import com.rennofen.store.mvp.model.UpperLimitModel;
import com.rennofen.store.mvp.model.UserInfoModel;
import com.rennofen.store.mvp.model.VIPCardList;
import com.rennofen.store.mvp.model.VersionInfoModel;
import com.rennofen.store.mvp.model.WXLoginModel;
import com.rennofen.store.mvp.model.WithdrawalsHistoryDetailsModel;
import com.rennofen.store.mvp.model.WithdrawalsHistoryModel;
import com.rennofen.store.mvp.model.WithdrawalsModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds an implementation of this interface at runtime, and the rx.Observable return
 * types work only if an RxJava 1 call adapter is registered on that Retrofit instance. Retrofit
 * checks each method when it is first called: a FormUrlEncoded method needs at least one Field and
 * a Multipart method at least one Part, or the call throws. Null values for Field and Query
 * parameters are left out of the request, but a null Path value makes the call fail. Query
 * parameters marked encoded = true are inserted without further escaping, so the caller must pass
 * them already encoded.
 */
public interface StoreApi {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant.
     * Retrofit requires a base URL to end in "/", and the relative paths below start without one,
     * so they are appended after StoreClient/. For example, "storeinfo/store/{id}" with id 7
     * resolves to the base plus storeinfo/store/7. A path starting with "/" would resolve from the
     * host root and drop StoreClient/. RetrofitClient takes the system property store.api in its
     * place when it is set.
     */
    String baseUrl = "https://store-api.example/StoreClient/";

//-------------------------------登录注册相关----------------------------------------------------------------

    //boss账号登录
    @FormUrlEncoded
    @POST("storeboss/bossLogin")
    Observable<LoginModel> loginBossAlt(
            @Field("mobile") String mobile,
            @Field("passWord") String password,
            @Field("appVersion") String appVersion,
            @Field("deviceType") String deviceType);

    //Boss账号登录(分段表单)
    @Multipart
    @POST("storeboss/login")
    Observable<LoginModel> loginBossMultipart(@Part List<MultipartBody.Part> partList);

    //Boss账号登录
    @FormUrlEncoded
    @POST("storeboss/login")
    Observable<LoginModel> bossLogin(
            @Field("mobile") String mobile,
            @Field("passWord") String password,
            @Field("appVersion") String appVersion,
            @Field("deviceType") String deviceType);

    //Boss账号验证码登录
    @FormUrlEncoded
    @POST("storeboss/bossVcodeLogin")
    Observable<LoginModel> loginBossByVCode(
            @Field("mobile") String mobile,
            @Field("vCode") String vCode,
            @Field("appVersion") String appVersion,
            @Field("deviceType") String deviceType);

    //Boss账号验证码注册
    @FormUrlEncoded
    @POST("storeboss/bossRegister")
    Observable<LoginModel> registerBossWithVCode(
            @Field("mobile") String mobile,
            @Field("vCode") String vCode,
            @Field("appVersion") String appVersion,
            @Field("passWord") String password,
            @Field("deviceToken") String deviceToken,
            @Field("registerType") String registerType,
            @Field("deviceType") String deviceType);

    //Boss账号验证码重置密码
    @FormUrlEncoded
    @POST("storeboss/resetBossPwd")
    Observable<LoginModel> resetBossPassword(
            @Field("mobile") String mobile,
            @Field("vCode") String vCode,
            @Field("passWord") String password,
            @Field("appVersion") String appVersion,
            @Field("deviceType") String deviceType);

    //校验短信验证码
    @FormUrlEncoded
    @POST("storeboss/verification")
    Observable<LoginModel> verifyBossSms(@Field("mobile") String mobile,
                                         @Field("sms") String sms);

    //获取短信验证码
    @GET("storeboss/getsms/{mobile}")
    Observable<LoginModel> sendBossLoginSms(@Path("mobile") String mobile);

    //修改老板登录密码
    @FormUrlEncoded
    @POST("storeboss/updatePassWord")
    Observable<ChangeInfoModel> updateBossPassword(@Field("bossid") String bossId,
                                                   @Field("oldpassWord") String oldPassword,
                                                   @Field("newpassWord") String newPassword);

    // 店主登录后重置密码（忘记密码）
    @FormUrlEncoded
    @POST("storeboss/resetpass")
    Observable<LoginModel> resetPassword(
            @Field("mobile") String mobile,
            @Field("passWord") String password);

    //注册成为店主
    @FormUrlEncoded
    @POST("storeboss/register")
    Observable<Response<RegisterModel>> registerBoss(
            @Field("username") String username,
            @Field("password") String password,
            @Field("appVersion") String appVersion,
            @Field("deviceType") String type);

    //注册成为店主(BOSS没密码用短信验证码登陆)
    @FormUrlEncoded
    @POST("storeboss/register")
    Observable<LoginModel> registerBossBySms(@Field("mobile") String mobile,
                                             @Field("sms") String sms,
                                             @Field("appVersion") String appVersion,
                                             @Field("deviceType") String deviceType);

    //获取重置密码短信验证码
    @GET("storeboss/resetsms/{mobile}")
    Observable<LoginModel> resetBossSms(@Path("mobile") String mobile);

    //获取登录短信验证码
    @FormUrlEncoded
    @POST("api/sms/beforLogin/getVerifyCode")
    Observable<Object> sendPreLoginVerifyCode(
            @Field("channel") String channel,
            @Field("moblie") String mobile,
            @Field("NVCVal") String nVCVal);

    //上传友盟设备token
    @FormUrlEncoded
    @POST("api/umeng/setToken")
    Observable<Object> setUmengToken(@Field("deviceType") String type,
                                     @Field("deviceToken") String token);

    //身份核实后修改登陆手机号
    @FormUrlEncoded
    @POST("storeboss/updateBossMobile")
    Observable<Object> updateBossMobile(@Field("vCode") String vCode,
                                        @Field("newMobile") String newMobile);

    //获取手机短信验证码
    @FormUrlEncoded
    @POST("api/sms/getVerifyCode")
    Observable<Object> sendVerifyCode(@Field("channel") String channel);

    //获取短信验证码
    @GET("storeboss/getsms/{mobile}")
    Observable<BindWXModel> sendBossSmsBind(@Path("mobile") String mobile);

    //更新支付密码
    @FormUrlEncoded
    @POST("pay/verify/updatePassword")
    Observable<Object> updatePayPassword(@Field("storeId") int storeId,
                                         @Field("password") String password);

    //拉取支付密码设置状态
    @GET("pay/verify/getPayType/{storeId}")
    Observable<PayTypeModel> getPayType(
            @Path("storeId") int storeId);

    //设置支付密码
    @FormUrlEncoded
    @POST("pay/verify/setPassword")
    Observable<Object> setPayPassword(@Field("storeId") int storeId,
                                      @Field("password") String password);

    //设置支付验证方式
    @FormUrlEncoded
    @POST("pay/verify/setPayType")
    Observable<Object> setPayType(@Field("storeId") int storeId,
                                  @Field("verifyType") int type);

    //身份验证
    @FormUrlEncoded
    @POST("pay/verify/verification")
    Observable<Object> verifyPayCode(@Field("mobile") String mobile, @Field("code") String code);

    //验证支付密码
    @FormUrlEncoded
    @POST("pay/verify/verifyPassword")
    Observable<Object> verifyPayPassword(@Field("storeId") int storeId,
                                         @Field("password") String password);
//---------------------------------id信息接口---------------------------------------

    //获取员工详情
    @GET("storestaff/getstaff/details/{staffId}")
    Observable<Response<StoreStaffsModel>> getStaffDetails(@Path("staffId") String id);

    //修改老板名字
    @FormUrlEncoded
    @POST("storeboss/resetname")
    Observable<ChangeInfoModel> resetBossName(@Field("bossId") String bossId,
                                              @Field("bossName") String bossName);

    //获取登录身份信息列表
    @GET("storestaff/storelist")
    Observable<TestModel> test();

//------------------------------基础信息接口--------------------------------------

    //获取银行列表
    @GET("bankinfo/bank")
    Observable<BankModel> getBankInfo();

    //获取服务器当前时间
    @GET("storeboss/getNowTime")
    Observable<DateModel> getServerTime();

    //获取提现前信息
    @GET("cashamount/beforecash")
    Observable<WithdrawalsModel> getBeforeCash(@Query("storeId") int storeId);


//------------------------------地址信息接口--------------------------------------

    //获取省市区县列表
    @FormUrlEncoded
    @POST("api/address/getPca/info")
    Observable<Response<List<AddressSelectModel>>> getAddressPca(
            @Field("provinceParentId") String provinceParentId,
            @Field("cityParentId") String cityParentId,
            @Field("areaParentId") String areaParentId);

//---------------------------绑定微信接口--------------------------------------------

    // 绑定微信
    @FormUrlEncoded
    @POST("storeboss/wechat/register")
    Observable<BindWXModel> registerWechat(@Field("mobile") String mobile,
                                           @Field("smsAuthCode") String smsAuthCode,
                                           @Field("weixinKey") String weixinKey,
                                           @Field("bossName") String bossName);

    //微信登陆
    @FormUrlEncoded
    @POST("storeboss/umeng/wechat")
    Observable<WXLoginModel> loginUmengWechat(@Field("accessToken") String accessToken,
                                              @Field("openId") String openId);

//--------------------------店铺信息接口---------------------------------------------

    //获取boss店铺列表
    @GET("storeinfo/storelist/{id}")
    Observable<StoreSwitchModel> getStoreList(@Path("id") int storeId);

    //切换店铺
    @FormUrlEncoded
    @POST("storeboss/switchstore")
    Observable<StoreSwitchModel> switchStore(@Field("bossid") int bossId,
                                             @Field("storeId") int storeId);

    //获取店铺详细信息
    @GET("storeinfo/store/{id}")
    Observable<StoreModel> getStoreInfo(@Path("id") int storeId);

    //获取店铺资金信息
    @GET("storeinfo/fundInfo/{storeId}")
    Observable<Response<AssetsModel>> getStoreFundInfo(@Path("storeId") String storeId);

    //积分转移
    @Multipart
    @POST("storeinfo/integral/shift")
    Observable<DataNullModel> shiftStoreIntegral(@Part List<MultipartBody.Part> partList);

    //积分转移统计
    @FormUrlEncoded
    @POST("storeinfo/shift/count")
    Observable<Response<IntegralTransferModel>> countStoreShift(@Field("storeId") String storeId);

    //修改店铺信息(简洁接口无图)
    @FormUrlEncoded
    @POST("storeinfo/updatebyid/{id}")
    Observable<ChangeInfoModel> updateStoreInfoById(@Path("id") String id,
                                                    @Field("storeAddress") String storeAddress,
                                                    @Field("storeAddressDetails") String storeAddressDetails,
                                                    @Field("provinceId") int provinceId,
                                                    @Field("cityId") int cityId,
                                                    @Field("areaId") int areaId);

    //修改店铺名字(简洁接口无图)
    @FormUrlEncoded
    @POST("storeinfo/updatebyid/{id}")
    Observable<ChangeInfoModel> updateStoreName(@Path("id") String id,
                                                @Field("storeName") String storeName);

    //修改图片(简洁接口)
    @Multipart
    @POST("storeinfo/updatebyid/{id}")
    Observable<StoreModel> uploadStoreImage(@Path("id") String id,
                                            @Part MultipartBody.Part part);

    //修改店铺设置
    @FormUrlEncoded
    @POST("storeinfo/upsetting")
    Observable<StoreModel> updateStoreSetting(@Field("storeId") int id,
                                              @Field("setting") String setting);

    //修改店铺设置(返回折扣列表)
    @FormUrlEncoded
    @POST("storeinfo/upsetting")
    Observable<DiscountListModel> updateStoreSettingAlt(@Field("storeId") int id,
                                                        @Field("setting") String setting);

    //获取默认店铺折扣
    @GET("storeinfo/store/{id}")
    Observable<DisCountBean> getStoreDiscountInfo(@Path("id") int storeId);

    //保存新店信息
    @FormUrlEncoded
    @POST("storeinfo/store")
    Observable<DataNullModel> saveStoreInfo(@Field("bossId") int bossId,
                                            @Field("storeName") String storeName,
                                            @Field("storeAddress") String storeAddress,
                                            @Field("storeAddressDetails") String storeAddressDetails,
                                            @Field("provinceId") String provinceId,
                                            @Field("cityId") String cityId,
                                            @Field("areaId") String areaId,
                                            @Field("storeTelephone") String storeTelephone,
                                            @Field("recommendStoreId") String storeRecommendId,
                                            @Field("storeSn") String storeSn);

    //上传多张图片
    @Multipart
    @POST("uploadimg/much")
    Observable<Response<StoreDecorationModel>> uploadManyImages(
            @Part MultipartBody.Part... partList);

    //上传多张图片
    @Multipart
    @POST("uploadimg/much")
    Observable<Response<StoreDecorationModel>> uploadManyImagesList(
            @Part List<MultipartBody.Part> partList);

    //上传七张图片
    @Multipart
    @POST("uploadimg/seven")
    Observable<AuthModel> uploadSevenImagesFull(@Part MultipartBody.Part one,
                                                @Part MultipartBody.Part two,
                                                @Part MultipartBody.Part three,
                                                @Part MultipartBody.Part four,
                                                @Part MultipartBody.Part five,
                                                @Part MultipartBody.Part six,
                                                @Part MultipartBody.Part seven);

    //上传一张图片
    @Multipart
    @POST("uploadimg/one")
    Observable<AuthModel> uploadOneImage(@Part MultipartBody.Part one);

    //上传三张图片
    @Multipart
    @POST("uploadimg/seven")
    Observable<AuthModel> uploadSevenImages(@Part MultipartBody.Part one,
                                            @Part MultipartBody.Part two,
                                            @Part MultipartBody.Part three);

    //入驻
    @FormUrlEncoded
    @POST("storeinfo/settled")
    Observable<Response> settleStore(@Field("storeName") String storeName,
                                     @Field("categoryId") String categoryId,
                                     @Field("frontFigureUrl") String headImageUrl,
                                     @Field("areaId") String areaId,
                                     @Field("storeAddressDetails") String storeAddressDetails);


//-------------------------------storeStaff接口---------------------------------

    //获取店铺id对应员工列表
    @GET("storestaff/staff/{storeId}")
    Observable<Response<StorestaffsList>> getStoreStaffs(@Path("storeId") String storeId);

    //创建员工
    @FormUrlEncoded
    @POST("storestaff/staff")
    Observable<DataNullModel> createStaff(@Field("staffName") String staffName,
                                          @Field("staffGender") String staffGender,
                                          @Field("staffBirthday") String staffBirthday,
                                          @Field("workingTime") String workingTime,
                                          @Field("mobile") String mobile,
                                          @Field("storeId") String storeId,
                                          @Field("position") String position,
                                          @Field("inductionTime") String inductionTime,
                                          @Field("staffAddress") String staffAddress,
                                          @Field("staffAddressDetails") String staffAddressDetails,
                                          @Field("staffSignCode") String staffSignCode,
                                          @Field("sms") String sms);

    //创建员工带图片
    @Multipart
    @POST("storestaff/staff")
    Observable<DataNullModel> uploadStaffWithImage(
            @Query(value = "staffName", encoded = true) String staffName,
            @Query("staffGender") String staffGender,
            @Query("staffBirthday") String staffBirthday,
            @Query("workingTime") String workingTime,
            @Query("mobile") String mobile,
            @Query("storeId") String storeId,
            @Query(value = "position", encoded = true) String position,
            @Query("inductionTime") String inductionTime,
            @Query(value = "staffAddress", encoded = true) String staffAddress,
            @Query(value = "staffAddressDetails", encoded = true) String staffAddressDetails,
            @Query("staffSignCode") String staffSignCode,
            @Query("sms") String sms,
            @Part MultipartBody.Part image);

    //创建员工(分段表单)
    @Multipart
    @POST("storestaff/staff")
    Observable<DataNullModel> uploadStaffParts(@Part List<MultipartBody.Part> partList);

    //修改员工信息
    @Multipart
    @POST("storestaff/update/staff")
    Observable<DataNullModel> updateStaff(@Part List<MultipartBody.Part> partList);

    //删除员工信息
    @Multipart
    @POST("storestaff/delete/staff")
    Observable<DataNullModel> deleteStaff(@Part List<MultipartBody.Part> partList);

    //获取应用版本信息
    @GET("file/apply/info")
    Observable<Response<VersionInfoModel>> getAppVersionInfo();

    //获取签到状态
    @GET("storesign/signstate")
    Observable<SigninModel> getSignState(@Query("storeId") String storeId);

    //签到
    @FormUrlEncoded
    @POST("storesign/sign")
    Observable<SigninModel> signIn(@Field("storeId") String StoreId);

    //获取店铺签到信息
    @GET("storesign/signbystore")
    Observable<SigninModel> getSignByStore(@Query("storeId") String StoreId);

    //获取员工职位列表
    @GET("position/list/info")
    Observable<Response<ArrayList<StoreStaffPositionModel>>> listStaffPositions();

    //发送员工短信验证码
    @FormUrlEncoded
    @POST("storestaff/getsmsAfs")
    Observable<DataNullModel> sendStaffSms(@Field("moblie") String moblie,
                                           @Field("NVCVal") String NVCVal);

    //创建会员卡
    @FormUrlEncoded
    @POST("membercard/card")
    Observable<DataNullModel> createMemberCard(@Field("storeId") String storeId,
                                               @Field("memberCardName") String name,
                                               @Field("memberCardDiscount") String memberCardDiscount,
                                               @Field("instructions") String instructions,
                                               @Field("cardTerm") String cardTerm
    );

    //开通会员卡接口
    @FormUrlEncoded
    @POST("membercard/open")
    Observable<DataNullModel> openMemberCard(
            @Field("cardId") String cardId
    );

    //停用会员卡
    @FormUrlEncoded
    @POST("membercard/disable")
    Observable<DataNullModel> disableMemberCard(
            @Field("cardId") String cardId
    );

//----------------------积分通接口---------------------------------------------------------

    //获取商品分类
    @GET("storegoods/list/classify")
    Observable<Response<ArrayList<ClassifyModel>>> listGoodsClassify();

    //赠送积分
    @FormUrlEncoded
    @POST("integralrule/givingValues")
    Observable<Response<GivingValuesModel>> giveIntegral(
            @Field("storeId") int storeId,
            @Field("memberId") String memberId,
            @Field("integralValue") String integralValue);

    //赠送积分
    @FormUrlEncoded
    @POST("integralrule/givingValuesNew")
    Observable<Response<GivingValuesModel>> giveIntegralNew(
            @Field("storeId") int storeId,
            @Field("memberId") String memberId,
            @Field("times") String times,
            @Field("memberUuid") String memberUuid);

    //赠送积分(依照次数)
    @FormUrlEncoded
    @POST("integralrule/givingValues")
    Observable<Response<GivingValuesModel>> giveIntegralByTimes(
            @Field("storeId") int storeId,
            @Field("memberId") String memberId,
            @Field("times") String times);

    //设置积分赠送计时
    @FormUrlEncoded
    @POST("integralrule/setTimeToRedis")
    Observable<Response<TimeMillsModel>> setIntegralTimeToRedis(@Field("id") String id);

    //获取会员信息
    @GET("storemember/getMemberDetails/{memberId}")
    Observable<Response<MemberinfoModel>> getMemberDetailsById(@Path("memberId") String memberId);

    //获取随机积分列表
    @POST("randomIntegral/getList/{storeId}")
    Observable<Response<SignInProbabilityParentModel>> getRandomIntegralList(@Path("storeId") String storeId);

    //获取随机积分列表
    @POST("api/randomIntegral/getList/{storeId}")
    Observable<Response<SignInProbabilityParentModel>> getRandomIntegralListApi(@Path("storeId") String storeId);

    //保存概率
    @POST("randomIntegral/save/info")
    Observable<DataNullModel> saveRandomIntegralInfo(@Body RequestBody body);

    //保存概率
    @POST("api/randomIntegral/save/info")
    Observable<DataNullModel> saveRandomIntegral(@Body RequestBody body);

    //获取产品积分概率列表
    @GET("random/productIntegral/getList/{storeId}")
    Observable<Response<SignInProbabilityParentModel>> getSignInProbabilityList(@Path("storeId") String storeId);

    //设置产品积分概率
    @POST("random/productIntegral/save/info")
    Observable<DataNullModel> saveProductIntegralInfo(@Body RequestBody body);

    //保存随机积分概率
    @FormUrlEncoded
    @POST("randomIntegral/save/info")
    Observable<DataNullModel> saveRandomIntegralList(
            @Field("listAri") String listAri,
            @Field("storeId") String storeId);

    //修改礼券
    @FormUrlEncoded
    @POST("storecoupon/update/coupon")
    Observable<CouponBuildModel> updateCoupon(@Field("couponName") String couponName,
                                              @Field("issueNum") String issueNum,
                                              @Field("couponValue") String couponValue,
                                              @Field("startTime") String startTime,
                                              @Field("overdueTime") String overdueTime,
                                              @Field("limitNum") String limitNum,
                                              @Field("isRemind") String isRemind,
                                              @Field("isShare") String isShare,
                                              @Field("remak") String remak,
                                              @Field("couponId") String couponId);

    //获取礼券详情
    @FormUrlEncoded
    @POST("storecoupon/getcoupon/details")
    Observable<CouponDetailModel> getCouponDetails(@Field("storeId") int storeId, @Field("couponId") String couponId);

    //停用礼券
    @FormUrlEncoded
    @POST("storecoupon/coupon/disable")
    Observable<CouponDetailModel> disableCoupon(@Field("storeId") int storeId, @Field("couponId") String couponId);

//----------------------------邀请会员接口--------------------------------------------------------------

    //注册会员
    @POST("storemember/registerMember")
    Observable<Response<SignAuthorizeModel>> registerMember(@Query("memberMobile") String mobile);

    //检查会员授权
    @POST("api/zxSignAuth/oauth/check")
    Observable<Response<Object>> checkZxSignAuth(@Query("memberId") int id);

//----------------------------获取日流水--------------------------------------------------------------

    //会员授权
    @POST("api/zxSignAuth/oauth")
    Observable<Response<Object>> zxSignOAuth(
            @Query("memberId") int memberId,
            @Query("beginTime") String beginTime,
            @Query("endTime") String endTime,
            @Query("memberName") String memberName);

    //获取授权会员信息
    @FormUrlEncoded
    @POST("api/zxSignAuth/userinfo")
    Observable<Response<UserInfoModel>> getZxSignUserInfo(
            @Field("memberId") String memberId,
            @Field("memberUuid") String memberUuid);

    //获取消费详情
    @GET("api/consumption/details/{id}")
    Observable<TXFlowDetailsModel> getConsumptionDetails(
            @Path("id") String id);

    //获取消费聚合详情
    @GET("api/consumption/details/{id}")
    Observable<NewTXFlowDetailsModel> getNewConsumptionDetails(
            @Path("id") String id);


    //获取订单详情
    @GET("storeorder/asdsmount/{id}")
    Observable<TXFlowDetailsModel> getOrderAsdDetails(
            @Path("id") String id
    );

    //获取店铺交易
    @FormUrlEncoded
    @POST("consumption/consList")
    Observable<TxFlowModel> getConsumptionList(@Field("storeId") int storeId,
                                               @Field("page") int page,
                                               @Field("pageSize") int pageSize,
                                               @Field("type") String consType,
                                               @Field("state") String consState,
                                               @Field("startTime") String startTime,
                                               @Field("endTime") String endTime,
                                               @Field("orderSn") String memberName);

    //获取流水开关
    @GET("storeorder/get/switch")
    Observable<TxFlowSwitchModel> getOrderSwitch();

    //获取某个店铺的消费总数
    @FormUrlEncoded
    @POST("storecash/consumptionCount")
    Observable<NewTrunoverModel> getConsumptionCount(@Field("storeId") int storeId);

    //获取某个店铺的营业额
    @GET("storecash/cashCount")
    Observable<TrunoverModel> getCashCount(@Query("storeId") int storeId);

    //获取消费详情
    @GET("consumption/cons/{id}")
    Observable<TxFlowModel> getConsumptionById(@Path("id") int consId);

    //导出消费列表
    @FormUrlEncoded
    @POST("consumption/export")
    Observable<ExportModel> exportConsumption(@Field("storeId") int storeId,
                                              @Field("email") String email,
                                              @Field("time") int time,
                                              @Field("startTime") String startTime,
                                              @Field("overdueTime") String overdueTime);

//-------------------------------积分日志接口-------------------------------------------------------

    //导出会员
    @FormUrlEncoded
    @POST("storemember/memberlist/export")
    Observable<ExportModel> exportMemberList(@Field("storeId") int storeId,
                                             @Field("email") String email,
                                             @Field("time") int time,
                                             @Field("startTime") String startTime,
                                             @Field("overdueTime") String overdueTime);

    //获取积分统计列表(分页)
    @FormUrlEncoded
    @POST("storestatistical/getStatisticalList")
    Observable<Response<PageAbleBean<PointStatisticsModel>>>
    getStatisticalPage(@Field("storeId") String storeId,
                       @Field("typeFlag") String typeFlag,
                       @Field("startDate") String startDate,
                       @Field("endDate") String endDate,
                       @Field("currentPage") String currentPage,
                       @Field("showCount") String showCount);

    //boss账号获取积分列表
    @FormUrlEncoded
    @POST("storestatistical/findStoreStatistical")
    Observable<Response<PageAbleBean<PointStatisticsModel>>>
    findStoreStatistical(@Field("typeFlag") String typeFlag,
                         @Field("startDate") String startDate,
                         @Field("endDate") String endDate,
                         @Field("currentPage") String currentPage);

    //获取积分统计列表
    @GET("storestatistical/getStatisticalList")
    Observable<Response<List<PointStatisticsModel>>>
    getStatisticalListByStore(@Query("storeId") String storeId);

//------------------------------签到接口---------------------------------

    // 获取签到列表
    @FormUrlEncoded
    @POST("api/signin/getSignList")
    Observable<Response<SignListModel>> getSignList(
            @Field("currentPage") int currentPage,
            @Field("showCount") int count);

    //签到接口
    @FormUrlEncoded
    @POST("api/signinlog/getStoreSignList")
    Observable<Response<SignRecordModel>> getStoreSignList(
            @Field("dateType") String dateType,
            @Field("currentPage") int currentPage,
            @Field("showCount") int count);

    //新签到接口(获取签到个数)
    @FormUrlEncoded
    @POST("api/signinlog/getStoreSignListCount")
    Observable<Response<SignListCountModel>> getSignListCount(@Field("dateType") String dateType);

//---------------------------------------商品相关接口-----------------------------------------

    //获取商品列表(分页)
    @FormUrlEncoded
    @POST("storegoods/list/info")
    Observable<Response<GoodsInfoModel>> listGoodsInfo(@Field("condition") String condition,
                                                       @Field("type") String type,
                                                       @Field("goodsTypeId") String goodsTypeId,
                                                       @Field("invFlag") String invFlag,
                                                       @Field("salesFlag") String salesFlag,
                                                       @Field("currentPage") int currentPage,
                                                       @Field("showCount") int showCount);

    //获取商品分类列表
    @GET("goodstype/typelist/{storeId}")
    Observable<Response<GoodsType>> getGoodsTypeList(
            @Path("storeId") String storeId);

    //创建商品
    @FormUrlEncoded
    @POST("storegoods/goods")
    Observable<DataNullModel> createGoods(@Field("goodsCode") String goodsCode,
                                          @Field("goodsName") String goodsName,
                                          @Field("goodsPrice") String goodsPrice,
                                          @Field("goodsTypeId") String goodsTypeId);

    //创建商品带图片
    @Multipart
    @POST("storegoods/goods")
    Observable<DataNullModel> uploadGoodsWithImage(
            @Query("goodsCode") String goodsCode,
            @Query(value = "goodsName", encoded = false) String goodsName,
            @Query("goodsPrice") String goodsPrice,
            @Query("goodsTypeId") String goodsTypeId,
            @Part MultipartBody.Part image);

    //创建商品(分段表单)
    @Multipart
    @POST("storegoods/goods")
    Observable<DataNullModel> uploadGoodsParts(@Part List<MultipartBody.Part> partList);

    //创建商品(分段表单)
    @Multipart
    @POST("storegoods/goods")
    Observable<DataNullModel> uploadGoodsList(@Part List<MultipartBody.Part> partList);

    //创建商品带图片(单个部件)
    @Multipart
    @POST("storegoods/goods")
    Observable<AuthModel> uploadGoodsImage(@Part MultipartBody.Part part);

    //创建商品类型
    @FormUrlEncoded
    @POST("goodstype/type")
    Observable<Response<GoodTypeModel>> createGoodsType(@Field("typeName") String name,
                                                        @Field("storeId") String storeId);

    //删除商品
    @DELETE("storegoods/goods/{goodsId}")
    Observable<DataNullModel> deleteGoods(@Path("goodsId") String goodsId);

    //删除多商品
    @FormUrlEncoded
    @POST("storegoods/goods/deleteall")
    Observable<DataNullModel> deleteAllGoods(@Field("goodsIds") String goodsIds);

    //修改商品
    @Multipart
    @POST("storegoods/update/goods")
    Observable<DataNullModel> updateGoods(@Part List<MultipartBody.Part> partList);


//----------------------------具体商品信息-------------------------------------------------

    //根据storeId和goodsCode拉取商品信息
    @FormUrlEncoded
    @POST("storegoods/goodsCode/details/")
    Observable<Response<GoodsBean>> getGoodsByCode(
            @Field("storeId") String storeId,
            @Field("goodsCode") String goodsCode);

    //根据商品id获取商品信息
    @GET("storegoods/goodsId/details/{goodsId}")
    Observable<Response<GoodsBean>> getGoodsDetails(
            @Path("goodsId") String goodsId);

    //获取商品分类
    @GET("goodstype/type/{storeId}")
    Observable<Response<TypeList>> getGoodsTypes(
            @Path("storeId") String storeId);

    //更新商品分类
    @FormUrlEncoded
    @POST("goodstype/type/{typeId}")
    Observable<Response<DataNullModel>> updateGoodsType(@Path("typeId") String typeId,
                                                        @Field("name") String name);

    //删除商品分类
    @DELETE("goodstype/type/{typeId}")
    Observable<Response<DataNullModel>> deleteGoodsType(@Path("typeId") String typeId);

    //获取提货记录
    @GET("boutiquedelivery/boutiquedelivery/list")
    Observable<ExtractHistoryModel> getBoutiqueDeliveryList(@Query("storeId") int storeId);

    //获取提货订单列表
    @GET("boutiquedelivery/boutiquedelivery/orderlist")
    Observable<Response<ExtractModelList>> listExtractOrders(@Query("storeId") String storeId, @Query("state") String state);

    //按状态获取提货订单列表
    @GET("boutiquedelivery/boutiquedelivery/orderlist")
    Observable<ExtractModel> getBoutiqueOrderListByState(@Query("storeId") int storeId,
                                                         @Query("state") int state);

    //获取搜索到的订单
    @GET("boutiquedelivery/boutiquedelivery/order")
    Observable<Response<PickUpOrderInfoModel>> getBoutiqueDeliveryOrder(@Query("orderId") String orderId);

    //扫到的商品详情(提货验证)
    @FormUrlEncoded
    @POST("boutiquedelivery/verifyInventory")
    Observable<DataNullModel> verifyBoutiqueInventory(@Field("storeId") String storeId,
                                                      @Field("deliveryCode") String delivery);

    //获取验证后的提货商品信息
    @FormUrlEncoded
    @POST("boutiqueVerify/verifyInventory")
    Observable<Response<BoutiqueDetailModel>> verifyBoutiqueStock(@Field("storeId") String storeId,
                                                                  @Field("boutiqueId") String boutiqueId);

    //扫跨店提货商品信息
    @FormUrlEncoded
    @POST("boutiquedelivery/boutiquedelivery")
    Observable<Response<ScanPickUpBean>> scanBoutiqueDelivery(@Field("deliveryCode") String deliveryCode,
                                                              @Field("storeId") String storeId);

    //登记提货
    @FormUrlEncoded
    @POST("boutiquedelivery/deliverytwo")
    Observable<Response<ScanPickUpBean>> deliverBoutiqueTwo(
            @Field("storeId") String storeId,
            @Field("deliveryCode") String deliveryCode,
            @Field("staffId") String staffId,
            @Field("staffName") String staffName);

    //根据商品条码拉取商品
    @FormUrlEncoded
    @POST("api/barcode/getInfo")
    Observable<Response<BarcodeModel>> getBarcodeInfo(
            @Field("code") String code);

    //查看物流
    @FormUrlEncoded
    @POST("shipment/order/logistics/search")
    Observable<DataNullModel> searchLogistics(@Field("shipCode") String shipCode,
                                              @Field("shipSn") String shipSn,
                                              @Field("orderId") String orderId);

    //查询验证是否可提货
    @FormUrlEncoded
    @POST("boutiqueVerify/verify")
    Observable<Response<BoutiqueVerificationModel>> verifyBoutique(
            @Field("storeId") String storeId,
            @Field("boutiqueId") String boutiqueId,
            @Field("mobile") String mobile,
            @Field("smsAuthCode") String smsAuthCode,
            @Field("staffId") String staffId,
            @Field("staffName") String staffName);

    //获取精品详情
    @GET("api/boutique/boutique/{boutiqueId}")
    Observable<Response<BoutiqueDetailModel>> getBoutiqueDetail(
            @Path("boutiqueId") String boutiqueId);

    //查询礼盒记录
    @GET("giveintegral/getlist/{storeId}")
    Observable<Response<List<GiftBoxRecordModel>>> getGiftBoxRecords(
            @Path("storeId") String storeId);

    //查看礼盒店铺信息
    @GET("giveintegral/getBoutiqueList/{storeId}")
    Observable<Response<GiftBoxModel>> getGiftBoxBoutiques(
            @Path("storeId") String storeId);

    //礼盒存储礼盒信息
    @FormUrlEncoded
    @POST("giveintegral/save/integralInfo")
    Observable<DataNullModel> saveGiveIntegralInfo(
            @Field("storeId") String storeId,
            @Field("boutiqueId") String gateId,
            @Field("boutiqueName") String name,
            @Field("integralValue") String integralValue);

    //更新礼盒开关
    @FormUrlEncoded
    @POST("giveintegral/update/switch")
    Observable<DataNullModel> updateGiveIntegralSwitch(
            @Field("boutiqueSwitch") String boutiqueSwitch, @Field("storeId") String storeId);

    //获取店铺装修的图片列表
    @FormUrlEncoded
    @POST("decorate/list/info")
    Observable<Response<PageAbleBean<StoreLoadedImageModel>>> listDecorateInfo(@Field("condition") String condition,
                                                                               @Field("currentPage") String currentPage,
                                                                               @Field("showCount") String showCount);

    //保存店铺装修图片
    @Multipart
    @POST("decorate/save/info")
    Observable<DataNullModel> saveDecorateInfo(@Part List<MultipartBody.Part> partList);

    //更新店铺装修图片
    @Multipart
    @POST("decorate/update/info")
    Observable<DataNullModel> updateDecorate(@Part List<MultipartBody.Part> partList);


    //创建订单
    @Multipart
    @POST("product/order/save/info")
    Observable<DataNullModel> saveProductOrder(@Part List<MultipartBody.Part> partList);

    //查询订单
    @FormUrlEncoded
    @POST("product/order/list/info")
    Observable<Response<PageAbleBean<OrlistatShipmentRecordBean>>> listProductOrders(@Field("storeId") String storeId,
                                                                                     @Field("orderState") String orderState,
                                                                                     @Field("currentPage") String currentPage,
                                                                                     @Field("showCount") String showCount);

    //是否转送配置
    @GET("product/order/bsy/info")
    Observable<Response<OrlistatConfigurationModel>> getOrlistatConfiguration();

    //获取转送规则
    @GET("productRule/isForward/{storeId}")
    Observable<OrlistatRuleModel> getForwardRule(@Path("storeId") String storeId);

    //(服务)查询是否验证
    @FormUrlEncoded
    @POST("product/order/isVerify/")
    Observable<OrlistatRuleModel> checkProductOrderVerify(@Field("mobile") String mobile,
                                                          @Field("storeId") String storeId);

    //获取(服务)会员信息
    @GET("product/member/get/info/{memberId}")
    Observable<Response<StoreMemberModel>> getProductMemberInfo(@Path("memberId") String memberId);

    //获取(服务)会员列表
    @FormUrlEncoded
    @POST("product/member/list/info")
    Observable<Response<PageAbleBean<OrlistatMemberModel>>> listProductMembers(@Field("storeId") String storeId,
                                                                               @Field("currentPage") String currentPage,
                                                                               @Field("showCount") String showCount);

    //更新(服务)会员信息
    @Multipart
    @POST("product/member/update/info")
    Observable<DataNullModel> updateProductMemberInfo(@Part List<MultipartBody.Part> partList);

    //查询物流(服务)
    @FormUrlEncoded
    @POST("product/order/logistics/search")
    Observable<DataNullModel> searchProductLogistics(@Field("shipCode") String shipCode,
                                                     @Field("shipSn") String shipSn,
                                                     @Field("orderId") String orderId);

    //获取商品类别(全部商品)
    @FormUrlEncoded
    @POST("goodstype/list/classify")
    Observable<Response<ArrayList<GoodsClassify>>> listGoodsTypeClassify(
            @Field("flag") String flag);

    //获取商品类别(仅限库存)
    @FormUrlEncoded
    @POST("api/inventory/list/classify")
    Observable<Response<ArrayList<GoodsClassify>>> listInventoryClassify(
            @Field("flag") String flag);


//--------------------------收银接口------------------------------------------------

    //查询订单是否支付
    @GET("pay/ispay")
    Observable<QRCodeModel> checkPayStatus(@Query("orderSn") String orderSn);

    //现金收银
    @FormUrlEncoded
    @POST("pay/cashorder")
    Observable<Response<CashierModel>> createCashOrder(@Field("orderSn") String orderSn,
                                                       @Field("actualAmount") String actualAmount);

    //获取微信支付二维码
    @POST("pay/wxqrbase")
    Observable<QRCodeModel> getWxQrBase(@Body RequestBody body);

    //关闭订单
    @FormUrlEncoded
    @POST("pay/closeorder")
    Observable<QRCodeModel> closeOrder(@Field("orderSn") String orderSn,
                                       @Field("paytype") String paytype);

    //退款
    @FormUrlEncoded
    @POST("refund/dorefund")
    Observable<RefundModel> doRefund(@Field("orderSn") String orderSn,
                                     @Field("refundAmount") String refundAmount);

    //生成二维码
    @FormUrlEncoded
    @POST("QRCode/creatQRCode")
    Observable<Response<QRCodeBase64>> createQRCode(@Field("size") String size,
                                                    @Field("contents") String contents);

    //获取导师列表
    @POST("pay/list/tutor")
    Observable<Response<List<TutorModel>>> listTutors(@Body RequestBody body);

    //消费提现
    @FormUrlEncoded
    @POST("api/consumption/withdraw")
    Observable<WithdrawalsModel> withdrawConsumption(@Field("storeId") int storeId,
                                                     @Field("accountType") String accountType,
                                                     @Field("cashAmount") String cashAmount,
                                                     @Field("applyMobile") String applyMobile,
                                                     @Field("cashSource") int optType);

    //提现
    @FormUrlEncoded
    @POST("cashamount/save/cashInfo")
    Observable<WithdrawalsModel> saveCashInfo(
            @Field("storeId") int storeId, @Field("accountType") String accountType,
            @Field("cashAmount") String cashAmount, @Field("applyMobile") String applyMobile,
            @Field("cashSource") int optType);

    //提现
    @FormUrlEncoded
    @POST("cashamount/save/cashInfo")
    Observable<WithdrawalsModel> saveCashWithdrawal(@Field("storeId") int storeId,
                                                    @Field("cashAmount") String cashAmount,
                                                    @Field("applyMobile") String applyMobile,
                                                    @Field("accountType") String accountType);

//----------------------------------银行账户验证接口---------------------------------------------------

    // 门店认证提交
    @FormUrlEncoded
    @POST("qualifi/qualification")
    Observable<AuthModel> submitQualification(
            @Field("storeId") int storeId,
            @Field("identityNum") String identityNum,
            @Field("bankId") String bankId,
            @Field("bankNumber") String bankNumber,
            @Field("companyName") String companyName,
            @Field("legalName") String legalName,
            @Field("businessLicense") String businessLicense,
            @Field("storeAddress") String storeAddress,
            @Field("businessLicenseImage") String businessLicenseImage,
            @Field("identityImgJson") String identityImgJson,
            @Field("storeImgJson") String storeImgJson,
            @Field("storeArea") String storeArea,
            @Field("branchName") String branchName,
            @Field("accountRegion") String accountRegion, // 开户地区
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("areaId") String areaId,// 地区Id Number
            @Field("storeAddressDetail") String storeAddressDetail,
            @Field("sms") String smsCode,
            @Field("mobile") String mobile // 预留手机号码
    );

    //获取认证信息
    @GET("qualifi/qualification")
    Observable<AuthModel> getQualification();

    // 获取短信验证码
    @GET("storeboss/getsms/{mobile}")
    Observable<AuthModel> requestBossSms(@Path("mobile") String mobile);//获取验证码

    /**
     * Hits the same GET storeboss/getsms/{mobile} as sendBossLoginSms, sendBossSmsBind and
     * requestBossSms, and differs from them only in parsing the reply as DataNullModel. Retrofit
     * escapes the mobile string as one path segment, so a value with a slash stays inside that
     * segment.
     */
    @GET("storeboss/getsms/{mobile}")
    Observable<DataNullModel> sendBossSms(@Path("mobile") String mobile);//获取验证码

    //获取短信验证码(人机验证)
    @FormUrlEncoded
    @POST("storeboss/getsmsAfs")
    Observable<LoginModel> sendBossAfsSms(@Field("moblie") String mobile, @Field("NVCVal") String nvcCode);

    //保存预付款信息
    @FormUrlEncoded
    @POST("expense/save/cgu")
    Observable<Response<AdvancePaymentOrderNumber>> saveExpenseCgu(@Field("expenseType") String expenseType,
                                                                   @Field("name") String name,
                                                                   @Field("mobile") String mobile);

    //更新预付款信息
    @Multipart
    @POST("expense/update/cgu")
    Observable<DataNullModel> updateExpenseCgu(@Part List<MultipartBody.Part> partList);

//------------------------------提现记录-----------------------------------------------

    //获取提现记录
    @GET("cashamount/list/cashInfo")
    Observable<WithdrawalsHistoryModel> listCashInfo(@Query("storeId") int storeId);

    //获取提现记录详情
    @GET("cashamount/cashInfo/details/{id}")
    Observable<WithdrawalsHistoryDetailsModel> getCashInfoDetails(@Path("id") int id);

    // 获取预付款类型列表
    @GET("expense/list/expenseType")
    Observable<Response<ArrayList<AdvancePaymentTypeBean>>> listExpenseTypes();

//-----------------------------认证接口-----------------------------------------------

    //获取会员信息
    @GET("storemember/getMemberDetails/{memberId}")
    Observable<Response<MemberinfoModel>> getMemberDetailsWithStore(
            @Path("memberId") String memberId, @Query("storeId") String storeId);

    //发送短信验证码
    @FormUrlEncoded
    @POST("storemember/getsmsAfs")
    Observable<DataNullModel> sendMemberSms(@Field("moblie") String mobile,
                                            @Field("NVCVal") String nvcCode);

    //获取重置密码短信验证码(人机验证)
    @FormUrlEncoded
    @POST("storeboss/resetsmsAfs")
    Observable<LoginModel> resetBossSmsAfs(@Field("moblie") String mobile, @Field("NVCVal") String nvcCode);

    // 个人认证提交
    @FormUrlEncoded
    @POST("personalValidate/memberQua")
    Observable<AuthModel> verifyMemberQualification(
            @Field("storeId") int storeId,
            @Field("realName") String realName,
            @Field("identityNum") String identityNum,
            @Field("bankId") String bankId,
            @Field("bankNumber") String bankNumber,
            @Field("identityImgJson") String identityImgJson,
            @Field("mobile") String mobile,
            @Field("sms") String smsCode,
            @Field("accountRegion") String accountRegion, // 开户地区
            @Field("branchName") String branchName //开户支行
    );

    /**
     * Takes no arguments, so Retrofit sends this POST with an empty body. The reply is parsed as
     * Response wrapping IdMenberInfo, the same type getMemberQualificationInfo reads from
     * api/amStoreQualification/info.
     */
    @POST("api/amMemberCloudauth/info")
    Observable<Response<IdMenberInfo>> getCloudAuthInfo();

    /**
     * Also a POST with no arguments and an empty body, under the same api/amMemberCloudauth prefix
     * as getCloudAuthInfo. Its reply is parsed as Response wrapping IdCardInfoModel.
     */
    @POST("api/amMemberCloudauth/cloudauth")
    Observable<Response<IdCardInfoModel>> getCloudAuth();

    //获取个人认证信息
    @GET("personalValidate/personalList/{id}")
    Observable<AuthInfoPersonModel> getPersonalValidation(
            @Path("id") String id);

    //获取门店认证信息
    @POST("api/amStoreQualification/info")
    Observable<Response<StoreInfoBean>> getStoreQualificationInfo();

    //获取认证信息
    @POST("api/amStoreQualification/info")
    Observable<Response<IdMenberInfo>> getMemberQualificationInfo();

    //获取店铺认证信息
    @GET("qualifi/qualification/{id}")
    Observable<AuthInfoStoreModel> getQualificationStore(@Path("id") String id);

    //获取地址信息
    @FormUrlEncoded
    @POST("location/")
    Observable<Response<LoginModel>> getGateLocation(
            @Field("gateId") String id);

    //获取店铺分类列表
    @POST("api/storeCategory/list")
    Observable<CategoryListModel> listStoreCategories();

//-----------------------------会员与礼券接口-------------------------------------------------

    //获取会员礼券详情
    @GET("storecoupon/membercoupon/details/{couponId}")
    Observable<Response<CouponDetailModel.DatasBean>> getMemberCouponDetails(@Path("couponId") String couponId);

    //根据券码获取会员礼券详情
    @FormUrlEncoded
    @POST("storecoupon/membercoupon/details")
    Observable<Response<CouponDetailModel.DatasBean>> getMemberCouponByCode(@Field("storeId") String storeId,
                                                                            @Field("couponCode") String couponCode);

    //获取礼券列表
    @FormUrlEncoded
    @POST("storecoupon/listcoupon")
    Observable<CouponModel> listCoupons(@Field("couponState") String couponState,
                                        @Field("storeId") int storeId,
                                        @Field("showCount") int showCount,
                                        @Field("currentPage") int currentPage);

    //搜索会员
    @FormUrlEncoded
    @POST("storemember/search/member/")
    Observable<Response<StoreMemberList>> searchMembers(@Field("storeId") String storeId,
                                                        @Field("condition") String condition);

    //按会员卡搜索会员
    @FormUrlEncoded
    @POST("membercard/getMember/byCardId")
    Observable<Response<StoreMemberList>> searchMembersByCard(@Field("cardId") String cardId,
                                                              @Field("condition") String condition);

    //获取会员数量
    @GET("storemember/memberCount")
    Observable<MemberModel> getMemberCount(@Query("storeId") int storeId);

    //获取会员列表
    @FormUrlEncoded
    @POST("storemember/memberList")
    Observable<MemberStatsModel> getMemberList(@Field("storeId") int storeId,
                                               @Field("page") int currentPage,
                                               @Field("pageSize") int pageSize,
                                               @Field("startTime") String startDate,
                                               @Field("endTime") String endDate,
                                               @Field("time") String type,
                                               @Field("memberName") String memberName);

    //获取会员消费信息
    @FormUrlEncoded
    @POST("storemember/getmember/consumptionInfo")
    Observable<TxFlowModel> getConsumptionInfo(@Field("storeId") int storeId,
                                               @Field("currentPage") int page,
                                               @Field("showCount") int pageSize,
                                               @Field("memberId") String id);

    // 保存礼券信息
    @FormUrlEncoded
    @POST("storecoupon/coupon")
    Observable<CouponBuildModel> createCoupon(
            @Field("couponName") String couponName,
            @Field("couponValue") String couponValue,
            @Field("startTime") String startTime,
            @Field("overdueTime") String overdueTime,
            @Field("limitNum") String limitNum,
            @Field("isRemind") int isRemind,
            @Field("isShare") int isShare,
            @Field("remak") String notice,
            @Field("storeId") String storeId,
            @Field("issueNum") String storeSettingString);

    //获取会员详情
    @GET("storemember/getmember/details/{memberId}")
    Observable<Response<StoreMemberModel>> getMemberDetails(
            @Path("memberId") String memberId);

    //获取店铺会员列表
    @GET("storemember/member/{storeId}")
    Observable<Response<StoreMemberList>> getStoreMemberList(
            @Path("storeId") String storeId
    );

    // 搜索门店
    @POST("api/amStoreQualification/verify")
    Observable<Response<SearchStoreModel>> verifyStoreQualification(@Query("code") String code,
                                                                    @Query("idCard") String idCard);

    // 创建门店会员
    @Multipart
    @POST("storemember/member")
    Observable<DataNullModel> uploadMemberList(@Part List<MultipartBody.Part> partList);

    // 获取订单上限
    @GET("storeorder/get/orderThreshold")
    Observable<Response<UpperLimitModel>> getOrderThreshold();

    //修改用户信息
    @Multipart
    @POST("storemember/update/member")
    Observable<DataNullModel> updateMember(@Part List<MultipartBody.Part> partList);

    // 查询会员卡列表
    @GET("membercard/card/{storeId}")
    Observable<Response<VIPCardList>> getVipCardList(@Path("storeId") String storeId);

    //查询有效会员卡列表
    @GET("membercard/validCard/{storeId}")
    Observable<Response<VIPCardList>> getValidVipCards(@Path("storeId") String storeId);

    //查询会员卡详情
    @FormUrlEncoded
    @POST("membercard/details")
    Observable<Response<MembercardModel>> getMemberCardDetails(@Field("cardId") String cardId);

    // 修改会员卡信息
    @FormUrlEncoded
    @POST("membercard/update")
    Observable<DataNullModel> updateMemberCard(@Field("memberCardId") String cardId,
                                               @Field("instructions") String instructions,
                                               @Field("memberCardDiscount") String memberCardDiscount);

    //删除会员卡
    @DELETE("membercard/delete/{cardId}")
    Observable<DataNullModel> deleteMemberCard(@Path("cardId") String cardId);

    //提交订单
    @POST("storeorder/order")
    Observable<DataNullModel> createStoreOrder(@Body RequestBody body);

    //保存出货订单
    @POST("shipment/order/save/info")
    Observable<DataNullModel> saveShipmentInfo(@Body RequestBody body);

    //保存购物车
    @POST("shipment/order/save/cart")
    Observable<DataNullModel> saveShipmentCart(@Body RequestBody body);

    //获取商品购物车信息
    @FormUrlEncoded
    @POST("shipment/order/get/cart/")
    Observable<Response<StoreInfoModel>> getShipmentCart(@Field("storeId") String storeId,
                                                         @Field("loginFlag") String flag);

    //获取商品购物车信息
    @GET("shipment/order/get/cart/{storeId}")
    Observable<Response<StoreInfoModel>> getShipmentCartByStore(@Path("storeId") String storeId);

    //获取精品库存
    @GET("shipmentRule/boutique/inventory/{storeId}")
    Observable<Response<List<BoutiqueShipmentModel>>> getBoutiqueInventoryRules(@Path("storeId") String storeId);

    //获取精品出货规则
    @GET("shipmentRule/list/boutique/{storeId}")
    Observable<Response<BoutiqueShipmentParentModel>> getBoutiqueShipmentRules(@Path("storeId") String storeId);

    //订单查询list
    @FormUrlEncoded
    @POST("shipment/order/list/info")
    Observable<Response<BoutiqueShipmentRecordListBean>>
    listShipmentOrders(@Field("storeId") String storeId,
                       @Field("orderState") String orderState,
                       @Field("currentPage") String currentPage,
                       @Field("showCount") String showCount);

    //保存店铺信息
    @Multipart
    @POST("storeinfo/store")
    Observable<DataNullModel> saveStoreMultipart(@Part List<MultipartBody.Part> partList);

    //上传文件
    @Multipart
    @POST("api/file/upload")
    Observable<Response<String>> uploadFile(@Part MultipartBody.Part one);

//-----------------------------站点与预约券接口-------------------------------------------------

    //获取站点列表
    @GET("station/stationList")
    Observable<Response<StationListParentModel>> getStationList(@Query("storeSn") String storeSn);

    //获取站点子列表
    @GET("station/stationsublist")
    Observable<Response<StationSubParentModel>> getStationSubList(@Query("ttId") String ttId,
                                                                  @Query("state") String state,
                                                                  @Query("curpage") String curpage,
                                                                  @Query("page") String page,
                                                                  @Query("day") String day);

    //发送电子卡信息
    @FormUrlEncoded
    @POST("station/messagecard")
    Observable<DataNullModel> sendStationMessageCard(@Field("ecardSn") String ecardSn,
                                                     @Field("mobile") String mobile,
                                                     @Field("password") String password);

    //获取码信息
    @GET("code")
    Observable<Response<StationSubParentModel>> getStationCodeInfo(@Query("storeId") String storeId);

    //核销预约券
    @GET("reservation_ticket/certification/{storeId}")
    Observable<DataNullModel> certifyReservationTicket(@Path("storeId") String storeId,
                                                       @Query("code") String code);

    //获取预约券列表
    @GET("api/boutique/reservation_ticket/{storeId}/list")
    Observable<Response<PageAbleBean<ReservationTicketModel>>> listReservationTickets(@Path("storeId") String storeId,
                                                                                      @Query("page") String page,
                                                                                      @Query("pageSize") String pageSize,
                                                                                      @Query("status") String status);

    //获取门店预约列表
    @POST("api/subscribe_store/list/info")
    Observable<Response<PageAbleBean<ReservationTicketModel>>> listSubscribeStoreTickets(@Query("currentPage") String currentPage,
                                                                                         @Query("showCount") String showCount,
                                                                                         @Query("status") String status);

    //使用门店预约
    @GET("api/subscribe_store/update/use/{code}")
    Observable<DataNullModel> useSubscribeTicket(@Path("code") String code);

    //获取店铺特权列表
    @GET("storeprivilegestatic/storeprivilegestatic")
    Observable<Response<PrivilegelistModel>> getPrivilegeList();

//-----------------------TX-------------------------------------折扣---------------

    //创建折扣
    @FormUrlEncoded
    @POST("discount/count")
    Observable<DiscountListModel> createDiscountCount(@Field("discountValue") String discountValue,
                                                      @Field("discountType") String discountType,
                                                      @Field("storeId") String storeId);

    //获取折扣信息
    @GET("discount/count/{id}")
    Observable<DiscountListModel> getDiscountCount(@Path("id") int storeId);

    //删除折扣
    @DELETE("discount/count/{id}")
    Observable<DiscountListModel> deleteDiscountCount(@Path("id") String storeId);
}
