/*
 * Declares the app's HTTP API as Retrofit method signatures, from which Retrofit builds the
 * implementation. The endpoints cover accounts, friends and blacklist, posts and pieces, experts
 * and bookings, payments, cicada balance and gifts, gym classes and members, and chat messages.
 * Each method only describes a request; nothing is sent until the returned Call is run with
 * execute() or enqueue(). A Call can be run only once, so a repeat needs clone(). Every reply is
 * read into ApiResult with a typed payload, and JsonModel.Empty marks endpoints whose payload the
 * client does not use.
 */
package com.dramevik.aware.network;

import com.dramevik.aware.model.JsonModel;
import com.dramevik.aware.network.model.ActionList;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.BillEntity;
import com.dramevik.aware.network.model.CicadaAccount;
import com.dramevik.aware.network.model.CicadaEntity;
import com.dramevik.aware.network.model.ClassRecordList;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.network.model.ExpertPrice;
import com.dramevik.aware.network.model.FootPointList;
import com.dramevik.aware.network.model.FriendsEntity;
import com.dramevik.aware.network.model.GiftEntity;
import com.dramevik.aware.network.model.GymClassTableList;
import com.dramevik.aware.network.model.GymList;
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.network.model.GymMemberList;
import com.dramevik.aware.network.model.InterViewEntity;
import com.dramevik.aware.network.model.InteractEntity;
import com.dramevik.aware.network.model.InvitationEntity;
import com.dramevik.aware.network.model.OrderClassList;
import com.dramevik.aware.network.model.OrderInfo;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.network.model.PiecesEntity;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.network.model.PostList;
import com.dramevik.aware.network.model.PresentEntity;
import com.dramevik.aware.network.model.PurchaseEntity;
import com.dramevik.aware.network.model.RareEntity;
import com.dramevik.aware.network.model.ReviewEntity;
import com.dramevik.aware.network.model.TodayPointEntity;
import com.dramevik.aware.network.model.UserEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.network.model.VersionEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RareService {

    /**
     * 登陆
     *
     * @param phone    手机号
     * @param password 密码
     * @param platform 手机平台
     * @param clientId 设备ID
     */
    @FormUrlEncoded
    @POST("/user/login")
    Call<ApiResult<UserEntity>> login(@Field("phone") String phone, @Field("codePassword") String password,
                                      @Field("platform") String platform, @Field("clientId") String clientId);


    /**
     * 用户修改信息
     *
     * @param type   信息类别
     * @param params 信息内容
     */
    @GET("/user/update")
    Call<ApiResult<JsonModel.Empty>> updateInfo(@Query("type") String type, @Query("params") String params);

    /**
     * 退出登录
     */
    @GET("/user/cancel")
    Call<ApiResult<JsonModel.Empty>> userLogout();

    /**
     * 注册
     *
     * @param phone    手机号
     * @param name     昵称
     * @param password 密码
     * @param platform 设备平台
     * @param clientId 设备Id
     */
    @FormUrlEncoded
    @POST("/user/register")
    Call<ApiResult<UserEntity>> register(@Field("phone") String phone, @Field("username") String name,
                                         @Field("password") String password, @Field("platform") String platform,
                                         @Field("clientId") String clientId);

    /**
     * IM 尝试登陆，并上报device信息
     *
     * @param phone    手机号
     * @param platform 设备平台
     * @param clientId 设备id
     */
    @GET("/user/im/try/login")
    Call<ApiResult<UserEntity>> imTryLogin(@Query("phone") String phone, @Query("platform") String platform,
                                           @Query("clientId") String clientId);

    /**
     * 获取用户信息
     *
     * @param userId 用户id
     */
    @GET("/user/info")
    Call<ApiResult<UserInfo>> getUserInfo(@Query("user_id") Long userId);

    /**
     * 更新用户名称 name
     *
     * @param name 新的名称
     */
    @GET("/user/update/name")
    Call<ApiResult<JsonModel.Empty>> updateName(@Query("name") String name);

    /**
     * 更新用户手机号
     *
     * @param phone 新的手机号
     * @param code  验证码
     */
    @GET("/user/update/phone")
    Call<ApiResult<JsonModel.Empty>> updatePhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    @GET("/user/verify_code/send")
    Call<ApiResult<JsonModel.Empty>> getCode(@Query("phone") String phone);

    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @GET("/user/verify/code")
    Call<ApiResult<JsonModel.Empty>> verifyCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * 更新密码
     *
     * @param password 新的密码
     */
    @FormUrlEncoded
    @POST("/user/update/password")
    Call<ApiResult<JsonModel.Empty>> updatePassword(@Field("new_password") String password);

    /**
     * 添加好友
     *
     * @param userId 好友id
     */
    @GET("/aware/friend/add")
    Call<ApiResult<JsonModel.Empty>> addFriends(@Query("friend_id") Long userId, @Query("content") String content);

    /**
     * 更新好友归属
     */
    @GET("/aware/friend/update")
    Call<ApiResult<JsonModel.Empty>> updateFriends(@Query("friend_id") Long userId);

    /**
     * 获取好友列表
     */
    @GET("/aware/friend/list")
    Call<ApiResult<List<FriendsEntity>>> getFriendsList();

    /**
     * 记录发帖纪录
     */
    @POST("/post/add")
    Call<ApiResult<JsonModel.Empty>> addPost(@QueryMap Map<String, String> params);

    /**
     * 获取帖子列表
     */
    @GET("/post/list")
    Call<ApiResult<PostList>> getPostList(@Query("user_id") Long userId, @Query("type") String type);

    /**
     * 通过帖子Id获取帖子信息
     */
    @GET("/post/info")
    Call<ApiResult<PostEntity>> getPostInfo(@Query("postId") Long postId);

    /**
     * 删除帖子
     */
    @POST("/post/delete")
    Call<ApiResult<JsonModel.Empty>> deletePost(@Query("postId") Long postId);

    /**
     * 上传作品片段
     */
    @POST("/pieces/save")
    Call<ApiResult<JsonModel.Empty>> uploadPieces(@Body PiecesEntity piecesEntity);

    /**
     * 更新作品片段
     */
    @POST("/pieces/update")
    Call<ApiResult<JsonModel.Empty>> updatePieces(@Body PiecesEntity piecesEntity);

    /**
     * 获取视频OSS凭证
     */
    @GET("/app/file/auth")
    Call<ApiResult<OssEntity>> getOssAuth();

    /**
     * 通过类型筛选作品片段.Type代表筛选条件
     */
    @GET("/pieces/list")
    Call<ApiResult<List<PiecesEntity>>> getPieces(@Query("type") String type);

    /**
     * 通过作品Id获取作品信息
     */
    @GET("/pieces/info")
    Call<ApiResult<PiecesEntity>> getPiecesInfo(@Query("piecesId") Long piecesId);

    /**
     * 获取版本更新
     */
    @GET("/app/check/version")
    Call<ApiResult<VersionEntity>> updateVersion(@Query("version") int version);

    /**
     * 获取IM消息记录
     */
    @GET("/app/message/receive")
    Call<ApiResult<List<RareEntity>>> getRareMessages();

    /**
     * 发送IM消息
     */
    @POST("/app/message/send")
    Call<ApiResult<RareEntity>> sendRareMessage(@Query("content") String content);

    /**
     * 更新专家信息
     *
     * @param expert expert
     */
    @POST("/expert/update")
    Call<ApiResult<JsonModel.Empty>> updateExpert(@Body ExpertEntity expert);

    /**
     * 申请录入专家信息
     *
     * @param expert expert
     * @return result
     */
    @POST("/expert/save")
    Call<ApiResult<JsonModel.Empty>> addExpert(@Body ExpertEntity expert);

    /**
     * 申请邀请码
     *
     * @return result
     */
    @POST("/invitation/add")
    Call<ApiResult<JsonModel.Empty>> addInvitation(@Query("code") String code);

    /**
     * 邀请码列表
     *
     * @return result
     */
    @GET("/invitation/list")
    Call<ApiResult<List<InvitationEntity>>> invitationList();

    /**
     * 获取专家分类列表
     *
     * @return result
     */
    @GET("/expert/list")
    Call<ApiResult<List<ExpertEntity>>> getExpertList();

    /**
     * 获取专家信息
     */
    @GET("/expert/info")
    Call<ApiResult<ExpertEntity>> getExpertInfo(@Query("user_id") Long userId);

    /**
     * 获取专家作品
     */
    @GET("/pieces/action")
    Call<ApiResult<List<PostEntity>>> getExpertPieces(@Query("user_id") Long userId, @Query("action") String action);

    /**
     * 获取专家价格
     *
     * @param type  action type
     * @param level level
     */
    @GET("/expert/get/price")
    Call<ApiResult<ExpertPrice>> getExpertPrice(@Query("type") String type, @Query("level") String level);

    /**
     * 预约线下时间
     */
    @POST("/purchase/offline")
    Call<ApiResult<OrderInfo>> purchaseOffline(@Query("expertId") Long expertId, @Query("address") String address, @Query("time") Long time, @Query("type") String type);

    /**
     * 预约线上时间
     */
    @POST("/purchase/online")
    Call<ApiResult<OrderInfo>> purchaseOnline(@Query("expertId") Long expertId);

    /**
     * 查看专家线上预约情况
     */
    @GET("/purchase/online/info")
    Call<ApiResult<InterViewEntity>> getOnlineInfo(@Query("expertId") Long expertId);

    /**
     * 查看专家线下预约情况
     */
    @GET("/purchase/offline/info")
    Call<ApiResult<InterViewEntity>> getOfflineInfo(@Query("expertId") Long expertId);

    /**
     * 查看专家线下预约列表
     */
    @GET("/purchase/offline/list")
    Call<ApiResult<List<InterViewEntity>>> getOfflineList(@Query("expertId") Long expertId, @Query("status") int status);

    /**
     * 更新专家线下对话完成
     */
    @GET("/purchase/offline/update")
    Call<ApiResult<JsonModel.Empty>> updateOffline(@Query("offlineId") Long offlineId);

    /**
     * 作品购买
     */
    @POST("/purchase/pieces")
    Call<ApiResult<OrderInfo>> purchasePieces(@Query("expertId") Long expertId, @Query("piecesId") Long piecesId);

    /**
     * 余额充值
     */
    @POST("/balance/charge/queryPrepareUrl")
    Call<ApiResult<PurchaseEntity>> recharge(@Query("paymentType") String paymentType, @Query("totalFee") BigDecimal totalFee);

    /**
     * 余额购买
     */
    @POST("/pay/getPrepareUrl")
    Call<ApiResult<PurchaseEntity>> getPrepareUrl(@Query("orderId") Long orderId, @Query("paymentType") String paymentType);

    /**
     * 蝉产品列表
     */
    @GET("/cicada/list")
    Call<ApiResult<List<CicadaEntity>>> getCicadaList();

    /**
     * 蝉礼物列表
     */
    @GET("/cicada/gift/list")
    Call<ApiResult<List<GiftEntity>>> getGiftList();

    /**
     * 赠送好友蝉信
     */
    @POST("/cicada/present/gift")
    Call<ApiResult<JsonModel.Empty>> presentGift(@Query("userId") Long userId, @Query("price") BigDecimal price);

    /**
     * 查看蝉信余额
     */
    @GET("/cicada/account")
    Call<ApiResult<CicadaAccount>> getCicadaAccount();

    /**
     * 蝉信流水
     */
    @GET("/cicada/bill")
    Call<ApiResult<List<BillEntity>>> getBill(@Query("params") String params);

    /**
     * 蝉赠送蝉信-查询赠送蝉信列表
     */
    @GET("/cicada/present")
    Call<ApiResult<PresentEntity>> getCicadaPresent();

    /**
     * 我的课程-已上课程列表
     */
    @GET("/gym/class_record/list")
    Call<ApiResult<ClassRecordList>> getClassRecordList();

    /**
     * 我的课程-我的教师-删除教师
     */
    @GET("/gym/member/delete")
    Call<ApiResult<JsonModel.Empty>> deleteMember(@Query("id") Long id);

    /**
     * 我的课程-我的教师-修改教师信息
     */
    @GET("/gym/member/update")
    Call<ApiResult<JsonModel.Empty>> updateMember(@Query("name") String name, @Query("phone") String phone,
                                                  @Query("date") String date, @Query("type") String type, @Query("id") Long id,
                                                  @Query("coachName") String coachName, @Query("classCount") String classCount);

    /**
     * 我的课程-我的教师-教师列表
     */
    @GET("/gym/member/list")
    Call<ApiResult<GymMemberList>> getMemberList(@Query("type") String type);

    /**
     * 我的课程-已预约课程列表
     */
    @GET("/gym/order_class/list")
    Call<ApiResult<OrderClassList>> getOrderClassList();

    /**
     * 我的课程-足点列表
     */
    @GET("/gym/foot_point/list")
    Call<ApiResult<FootPointList>> getFootPointList();

    /**
     * 我的课程-足点-添加足点
     */
    @GET("/gym/foot_point/save")
    Call<ApiResult<JsonModel.Empty>> addFootPoint();

    /**
     * 我的课程-足点-获取今日足点
     */
    @GET("/gym/foot_point/today")
    Call<ApiResult<TodayPointEntity>> getTodayPoint();

    /**
     * 我的课程-足点-排名列表
     */
    @GET("/gym/ranking/list")
    Call<ApiResult<FootPointList>> getRankingList();

    /**
     * 评论互动
     */
    @GET("/review/interact")
    Call<ApiResult<List<InteractEntity>>> interactMessage();

    /**
     * 获取帖子评论内容
     */
    @POST("/review/list")
    Call<ApiResult<List<ReviewEntity>>> getPostComments(@Query("id") Long id, @Query("type") String type);

    /**
     * 发送帖子评论内容
     */
    @POST("/review/content")
    Call<ApiResult<JsonModel.Empty>> postComment(@Query("id") Long id, @Query("content") String content,
                                                 @Query("type") String type, @Query("replyId") Long replyId);

    /**
     * 删除帖子评论
     */
    @POST("/review/delete")
    Call<ApiResult<JsonModel.Empty>> commentDelete(@Query("id") Long id);

    /**
     * 点赞
     */
    @POST("/review/like")
    Call<ApiResult<JsonModel.Empty>> postLike(@Query("id") Long id, @Query("type") String type);

    /**
     * 分享
     */
    @POST("/review/share")
    Call<ApiResult<JsonModel.Empty>> postShare(@Query("id") Long id, @Query("type") String type);

    /**
     * 片段播放
     */
    @POST("/review/pieces/play")
    Call<ApiResult<JsonModel.Empty>> piecesPlay(@Query("pieces_id") Long id);

    /**
     * 搜索
     */
    @GET("/user/search")
    Call<ApiResult<UserInfo>> search(@Query("params") String params);

    /**
     * 课程表-课程
     */
    @GET("/gym/class_table/list")
    Call<ApiResult<GymClassTableList>> getGymClassTableList(@Query("gym") String id);

    /**
     * 课程表-编辑课程
     */
    @GET("gym/class_table/update")
    Call<ApiResult<JsonModel.Empty>> updateGymClassTable(@Query("id") String id, @Query("name") String name,
                                                         @Query("time") String time, @Query("coach") String coach);

    /**
     * 课程表-新增课程
     */
    @GET("/gym/class_table/save")
    Call<ApiResult<JsonModel.Empty>> addGymClassTable(@Query("gym") String id);

    /**
     * 教练团-所有教练们的课程表
     */
    @GET("/gym/coach/class_table")
    Call<ApiResult<GymClassTableList>> getCoachClassTableList(@Query("coachPhone") String coachPhone);

    /**
     * 我的课程-预约课程
     */
    @GET("/gym/order_class/save")
    Call<ApiResult<JsonModel.Empty>> orderClass(@Query("pid") String gymId, @Query("coachPhone") String coachPhone,
                                                @Query("date") String date, @Query("time") String time, @Query("theDate") String theDate);

    /**
     * 我的课程-课程-买课
     */
    @GET("/gym/list")
    Call<ApiResult<GymList>> getGymList(@Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * 添加健身房
     */
    @FormUrlEncoded
    @POST("/gym/add")
    Call<ApiResult<JsonModel.Empty>> addGym(@Field("longitude") double lng, @Field("latitude") double lat, @Field("city") String city,
                                            @Field("area") String area, @Field("address") String address, @Field("name") String name,
                                            @Field("phone") String phone, @Field("image") String image);

    /**
     * 我的课程-我的老师-文字搜索【无】
     */
    @GET("/gym/member/info")
    Call<ApiResult<GymMemberEntity>> getGymMember(@Query("phone") String phone);

    /**
     * 我的课程-我的老师-新增老师
     */
    @GET("/gym/member/save")
    Call<ApiResult<JsonModel.Empty>> addMember(@Query("name") String name, @Query("phone") String phone,
                                               @Query("date") String date, @Query("type") String type,
                                               @Query("coachName") String coachName, @Query("classCount") String classCount);

    /**
     * 我的课程-记课程-添加动作
     * type:空手;自由
     */
    @GET("/gym/action/list")
    Call<ApiResult<ActionList>> getActionList(@Query("place") String type);

    /**
     * 我的课程-记课程-上课纪录
     */
    @GET("/gym/class_record/save")
    Call<ApiResult<JsonModel.Empty>> saveClass(@Query("type") String type, @Query("action") String action,
                                               @Query("note") String note, @Query("phone") String phone);

    /**
     * 我的课程-订单编码-取消订单
     */
    @GET("/gym/order_class/cancel")
    Call<ApiResult<JsonModel.Empty>> setCancelOrder(@Query("orderClassId") Long id);

    /**
     * 加入黑名单
     */
    @POST("/aware/friend/black/add")
    Call<ApiResult<JsonModel.Empty>> addBlack(@Query("userId") Long id);

    /**
     * 移除黑名单
     */
    @POST("/aware/friend/black/remove")
    Call<ApiResult<JsonModel.Empty>> removeBlack(@Query("userId") Long id);

    /**
     * 黑名单列表
     */
    @GET("/aware/friend/black/list")
    Call<ApiResult<List<UserInfo>>> getBlackList();

    /**
     * 查询是否黑名单
     */
    @GET("/aware/friend/black/status")
    Call<ApiResult<JsonModel.Empty>> isBlack(@Query("userId") Long userId);
}
