/*
 * Declares the Retrofit endpoints shared by Net, LoginNet, DataNet and ConfigNet, which each build
 * this same interface against their own base URL, so any method can be sent through any of them.
 * Most calls return Call<ResponseBody>, and the caller reads the raw body. The dynamicwlpr calls
 * return LiveData wrapping ApiResult and the Response envelope, which needs a LiveData call
 * adapter on the Retrofit instance. Paths starting with "/" resolve from the host root and drop
 * the base URL's own path, while the others are appended to it.
 */
package com.qg.music.wanneng.net;

import androidx.lifecycle.LiveData;

import com.qg.music.wanneng.bean.LoginBean;
import com.qg.music.wanneng.bean.OrderAliBean;
import com.qg.music.wanneng.bean.OrderInofBean;
import com.qg.music.wanneng.bean.PackageBean;
import com.qg.music.wanneng.bean.PayRulsetBean;

import lib.http.livedata.adapter.ApiResult;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    // Music APP API

    //微信登录
    @POST("wx/login")
    Call<ResponseBody> login(@Body RequestBody body);

    //获取首页资源列表
    @POST("play/getHomeResources")
    Call<ResponseBody> getResourceList(@Query("resourcesType") int type);

    //获取首页首个资源
    @POST("play/getFirstHomeResources")
    Call<ResponseBody> getFirstHomeResources(@Query("resourcesType") int type);

    //添加操作记录
    @POST("play/addOperation")
    Call<ResponseBody> addOperation(@Body RequestBody body);

    //获取用户详情
    @GET("user/getInfo")
    Call<ResponseBody> getUserInfo(@Query("userId") String userId);

    /**
     * 首页推荐歌曲
     */
    @POST("play/getHomeResources")
    Call<ResponseBody> getRecommendMusicList();

    //查找歌曲
    @POST("play/getMusic")
    Call<ResponseBody> getMusic(@Body RequestBody body);

    /**
     * 榜单歌曲
     */
    @POST("play/getTheList")
    Call<ResponseBody> getRankMusicList();


    //获取操作列表
    @POST("play/getOperationList")
    Call<ResponseBody> getOperationList(@Body RequestBody body);

    /**
     * 根据分类id获取资源
     */
    @POST("play/getVideo")
    Call<ResponseBody> getResourceByCategoryId(@Body RequestBody body);

    //手机号登录
    @POST("oneClick/login")
    Call<ResponseBody> loginByPhone(@Body RequestBody body);

    //qq登录
    @POST("qq/login")
    Call<ResponseBody> loginByQQ(@Body RequestBody body);

    //微信登录
    @POST("wx/login")
    Call<ResponseBody> loginByWx(@Body RequestBody body);

    //添加铃声
    @POST("play/addRingtone")
    Call<ResponseBody> addMusicToRingList(@Body RequestBody body);

    //查询铃声列表
    @POST("play/selRingTicket")
    Call<ResponseBody> getRingList();

    //创建铃声列表
    @POST("play/createRingTicket")
    Call<ResponseBody> createRingList(@Body RequestBody body);

    //删除铃声列表
    @POST("play/delRingTicket")
    Call<ResponseBody> deleteRingListDetails(@Body RequestBody body);

    //查询铃声列表详细
    @POST("play/selRingTicketDetail")
    Call<ResponseBody> getRingListDetails(@Body RequestBody body);

    //修改铃声列表
    @POST("play/updRingTicket")
    Call<ResponseBody> updateRingListDetails(@Body RequestBody body);

    //查询系统开关
    @GET("system/getSwitch")
    Call<ResponseBody> getSystemSwitch(@Query("type") int type, @Query("userId") String userId);

    //赚钱入口
    @GET("user/addmakeMmoney")
    Call<ResponseBody> postGoGame(@Query("userId") String userId);

    //生活服务入口
    @GET("user/addLifeRes")
    Call<ResponseBody> postLife(@Query("userId") String userId);

    //上报跳转类型
    @POST("user/addGoPayType")
    Call<ResponseBody> postGoPayType(@Query("type") int type);

    //搜索资源
    @POST("play/searchResources")
    Call<ResponseBody> searchResources(@Body RequestBody body);

    //添加观看记录
    @POST("user/addWatchHis")
    Call<ResponseBody> postServerWatch(@Body RequestBody body);

    /**
     * 获取会员详情
     */
    @POST("member/getMemberDetail")
    Call<ResponseBody> getMemberDetail();

    //获取弹幕列表
    @POST("member/getBulletScreens")
    Call<ResponseBody> getBulletScreens();

    //会员购买
    @POST("member/buy")
    Call<ResponseBody> memberBuy(@Body RequestBody time);

    //会员签到
    @POST("member/userSign")
    Call<ResponseBody> userSign(@Body RequestBody member);

    /**
     * 获取签到会员信息
     */
    @POST("member/getSignMember")
    Call<ResponseBody> getSignMember();

    //删除自己
    @POST("user/deleteMyself")
    Call<ResponseBody> deleteUser();

    //获取用户自己上传的资源
    @POST("user/getUploadResources")
    Call<ResponseBody> getUploadResources(@Body RequestBody body);

    //上传文件
    @POST("play/fillLoad")
    Call<ResponseBody> uploadFile(@Body RequestBody body);

    //注销
    @POST("user/deleteMyself")
    Call<ResponseBody> unregister();

    //获取初始化的运行模式
    @POST("system/getInitMode")
    Call<ResponseBody> getInitMode(@Body RequestBody map);
    //根据applicationId查询基础信息
    @POST("system/basicinfo")
    Call<ResponseBody> getBasicInfo(@Header("applicationId")String id);

    //微信用户登录
    @FormUrlEncoded
    @POST("/dynamicwlpr/wx_login")
    LiveData<ApiResult<Response<LoginBean>>> wx_login(@Field("verName") String verName,
                                                      @Field("verCode") int verCode,
                                                      @Field("b") String b,
                                                      @Field("m") String m,
                                                      @Field("sv") String sv,
                                                      @Field("imei") String imei,
                                                      @Field("code") String code);

    @FormUrlEncoded
    @POST("/dynamicwlpr/initV2")
    LiveData<ApiResult<Response<PackageBean>>> getPackage(@Field("verName") String verName,
                                                          @Field("verCode") int verCode,
                                                          @Field("b") String b,
                                                          @Field("m") String m,
                                                          @Field("sv") String sv,
                                                          @Field("imei") String imei,
                                                          @Field("memberId") String memberId,
                                                          @Field("od") String od,
                                                          @Field("u_t") int u_t);


    //查询订单
    @POST("/dynamicwlpr/queryOrder")
    LiveData<ApiResult<Response<PayRulsetBean>>> QueryOrder(@Body FormBody time);
    //支付宝下单
    @POST("/dynamicwlpr/ali_pay")
    LiveData<ApiResult<Response<OrderAliBean>>> Ali_Pay(@Body FormBody orderBody);

    //微信支付下单
    @POST("/dynamicwlpr/wechat_pay")
    LiveData<ApiResult<Response<OrderInofBean>>> Wechat_pay(@Body FormBody orderfrom);
}
