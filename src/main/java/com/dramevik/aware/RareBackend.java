/*
 * Wraps a Retrofit-generated RareService in a lazily created singleton. Each wrapper method starts
 * an asynchronous request and routes the reply through DefaultApiCallback or ActionApiCallback to
 * the caller's ApiRequestCallback. The signed-in user's info and today's point data are cached in
 * the ACCOUNT preferences of Store, and copies are held in fields. Those fields are loaded in the
 * constructor and reloaded after refreshUserInfo or refreshTodayFit succeed, and logout clears
 * them. Observer lists let screens subscribe to app-wide events, which the perform*Notify methods
 * deliver synchronously on the caller's thread. File downloads bypass Retrofit and stream a
 * response from a separate OkHttp client into a file.
 */
package com.dramevik.aware;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.dramevik.aware.model.DynamicModel;
import com.dramevik.aware.model.DynamicModelRuntimeTypeAdapterFactory;
import com.dramevik.aware.model.JsonModel;
import com.dramevik.aware.network.RareService;
import com.dramevik.aware.network.http.HttpFactory;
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
import com.dramevik.aware.network.model.MessageEntity;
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
import com.dramevik.aware.utilities.Store;
import com.dramevik.aware.utilities.StringUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import me.add1.iris.ObserverList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every request method returns at once; results arrive later through the callback passed in. For
 * Retrofit calls, that callback runs on Retrofit's default callback executor, because the builder
 * below sets none.
 */
public class RareBackend {

    /**
     * Public, so callers can reach the generated service directly and skip the callback wrappers
     * below. It is built once in the constructor and never replaced.
     */
    public RareService mRareService;
    /**
     * Shared with the Retrofit service. downloadFile does not use it; it takes HttpFactory's
     * resource client instead.
     */
    private OkHttpClient mApiClient;
    private Context mContext;
    private ObserverList<Callback<String>> mPostUploadObserverList;
    private ObserverList<Callback<Boolean>> mLocationObserverList;
    private ObserverList<Callback<String>> mSendMessageObserverList;
    private ObserverList<Callback<String>> mReceiveMessageObserverList;
    private ObserverList<Callback<MessageEntity>> mChatUpdateObserverList;
    private ObserverList<Callback<File>> mVersionObserverList;
    private ObserverList<Callback<Integer>> mProgressObserverList;
    private ObserverList<Callback<Integer>> mTabSelectObserverList;
    private String mAuthToken = "";
    /**
     * Holds the single instance that getInstance creates on first use. The refresh methods also go
     * through it rather than through this.
     */
    private static RareBackend sInstance;
    private Store mStore;
    /**
     * Cached copy of the ACCOUNT "user_info" model. It is replaced after every successful
     * refreshUserInfo and set to null by logout.
     */
    private UserInfo mUserInfo;
    /**
     * Cached copy of the ACCOUNT "today_point" model. refreshTodayFit keeps it in step with the
     * store, and logout sets it to null.
     */
    private TodayPointEntity mTodayPoint;


    public RareBackend() {
        // Takes the application context from AppContext rather than from a parameter, so the
        // no-argument getInstance can build this object anywhere.
        mContext = AppContext.Companion.get();
        mApiClient = HttpFactory.getInstance(mContext).getApiHttpClient();
        // Registered with the Gson instance that the converter uses, so every response body
        // decoded for RareService passes through this factory for DynamicModel types.
        DynamicModelRuntimeTypeAdapterFactory factory =
                DynamicModelRuntimeTypeAdapterFactory.of(DynamicModel.class);
        // Retrofit generates the RareService implementation over mApiClient. Every relative
        // endpoint path declared in RareService resolves against the base URL set here.
        mRareService = new Retrofit.Builder()
                .baseUrl("https://backend.example")
                .client(mApiClient)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .registerTypeAdapterFactory(factory)
                                .create()))
                .build().create(RareService.class);

        // All observer lists are created here, before getInstance returns. Register and notify
        // calls therefore never see a null list.
        mPostUploadObserverList = new ObserverList<>();
        mLocationObserverList = new ObserverList<>();
        mSendMessageObserverList = new ObserverList<>();
        mReceiveMessageObserverList = new ObserverList<>();
        mChatUpdateObserverList = new ObserverList<>();
        mVersionObserverList = new ObserverList<>();
        mProgressObserverList = new ObserverList<>();
        mTabSelectObserverList = new ObserverList<>();
        // Both cached models are read from disk during construction, so values saved in an earlier
        // session are available before any network refresh.
        mStore = new Store(mContext);
        mUserInfo = mStore.getModel(Store.Pref.ACCOUNT, "user_info", UserInfo.class);
        mTodayPoint = mStore.getModel(Store.Pref.ACCOUNT, "today_point", TodayPointEntity.class);
    }

    /**
     * The first call does all constructor work on the calling thread: it builds the HTTP client,
     * the Retrofit service and the Store, and reads the two cached models. Later calls just return
     * the stored instance.
     */
    public static RareBackend getInstance() {
        if (sInstance == null) {
            sInstance = new RareBackend();
        }
        return sInstance;
    }

    public Store getStore() {
        return mStore;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public TodayPointEntity getTodayPoint() {
        return mTodayPoint;
    }

    /**
     * On success the response is persisted first and then read back. If the request fails,
     * ApiRequestCallback's empty default onFailure runs, so the passed callback is never called
     * and mUserInfo keeps its old value.
     */
    public void refreshUserInfo(final Callback<UserInfo> callback) {
        RareBackend.getInstance().getUserInfo(0L, new ApiRequestCallback<UserInfo>() {
            @Override
            public void onSucceed(ApiResult<UserInfo> result) {
                // The result is saved under "user_info" in ACCOUNT and then reloaded. mUserInfo
                // then holds the same stored form that the constructor would load after a restart,
                // not the object Gson built from the response.
                mStore.setModel(Store.Pref.ACCOUNT, "user_info", result.data);
                mUserInfo = mStore.getModel(Store.Pref.ACCOUNT, "user_info", UserInfo.class);
                if (callback != null) {
                    // The callback receives result.data, the object from the response, not the
                    // copy just reloaded into mUserInfo.
                    callback.callback(result.data);
                }
            }
        });
    }

    /**
     * Sends the local version code from StringUtils. It only stores the URL the server returns,
     * under "version_url" in ACCOUNT, and notifies no observer. A failed request leaves the stored
     * value unchanged.
     */
    public void refreshVersion() {
        RareBackend.getInstance().updateVersion(StringUtils.getVersionCode(mContext), new ApiRequestCallback<VersionEntity>() {
            @Override
            public void onSucceed(ApiResult<VersionEntity> result) {
                RareBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT,
                        "version_url", result.data.url);
            }
        });
    }

    public void refreshTodayFit() {
        RareBackend.getInstance().getTodayPoint(new ApiRequestCallback<TodayPointEntity>() {
            @Override
            public void onSucceed(ApiResult<TodayPointEntity> result) {
                RareBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT,
                        "today_point", result.data);
                // Reloads from the store after writing, the same way refreshUserInfo does, then
                // lets the gym feed rebuild its info card.
                mTodayPoint = mStore.getModel(Store.Pref.ACCOUNT, "today_point", TodayPointEntity.class);
                performLocationNotify(true);
            }
        });
    }

    /**
     * Local only: no server call is made here, since userLogout is separate. Clearing ACCOUNT
     * removes user_info, today_point and version_url together. mTodayPoint is reset as well, so
     * getTodayPoint() returns null until the next refresh. The callback must be non-null and
     * is called synchronously with true.
     */
    public void logout(Callback<Object> callback) {
        mStore.clear(Store.Pref.ACCOUNT);
        mUserInfo = null;
        mTodayPoint = null;
        callback.callback(true);
    }

    /**
     * Each register method has an unregister partner that takes the same observer. Removal goes
     * through ObserverList.removeObserver with that instance, so keep the reference that was
     * registered.
     */
    public void registerPostChanged(Callback<String> observer) {
        mPostUploadObserverList.addObserver(observer);
    }

    public void unregisterPostChanged(Callback<String> observer) {
        mPostUploadObserverList.removeObserver(observer);
    }

    public void registerLocationChanged(Callback<Boolean> observer) {
        mLocationObserverList.addObserver(observer);
    }

    public void unregisterLocationChanged(Callback<Boolean> observer) {
        mLocationObserverList.removeObserver(observer);
    }

    public void registerSendMessageChanged(Callback<String> observer) {
        mSendMessageObserverList.addObserver(observer);
    }

    public void unregisterSendMessageChanged(Callback<String> observer) {
        mSendMessageObserverList.removeObserver(observer);
    }

    public void registerReceiveMessageChanged(Callback<String> observer) {
        mReceiveMessageObserverList.addObserver(observer);
    }

    public void unregisterReceiveMessageChanged(Callback<String> observer) {
        mReceiveMessageObserverList.removeObserver(observer);
    }

    public void registerChatUpdateChanged(Callback<MessageEntity> observer) {
        mChatUpdateObserverList.addObserver(observer);
    }

    public void unregisterChatUpdateChanged(Callback<MessageEntity> observer) {
        mChatUpdateObserverList.removeObserver(observer);
    }

    public void registerVersionChanged(Callback<File> observer) {
        mVersionObserverList.addObserver(observer);
    }

    public void unregisterVersionChanged(Callback<File> observer) {
        mVersionObserverList.removeObserver(observer);
    }

    public void registerProgressChanged(Callback<Integer> observer) {
        mProgressObserverList.addObserver(observer);
    }

    public void unregisterProgressChanged(Callback<Integer> observer) {
        mProgressObserverList.removeObserver(observer);
    }

    public void registerTabSelectChanged(Callback<Integer> observer) {
        mTabSelectObserverList.addObserver(observer);
    }

    public void unregisterTabSelectChanged(Callback<Integer> observer) {
        mTabSelectObserverList.removeObserver(observer);
    }

    /**
     * Calls each post observer in turn on the current thread with an empty string. Observers only
     * learn that something changed and must reload whatever they show.
     */
    public void performPostNotify() {
        for (Callback<String> callback : mPostUploadObserverList) {
            callback.callback("");
        }
    }

    /**
     * The Boolean is passed through unchanged. refreshTodayFit calls this with true once the new
     * today-point data is cached, so location observers also act as a hook for that refresh.
     */
    public void performLocationNotify(boolean ret) {
        for (Callback<Boolean> callback : mLocationObserverList) {
            callback.callback(ret);
        }
    }

    /**
     * Calls each send-message observer with an empty string, synchronously on the caller's thread.
     */
    public void performSendMessageNotify() {
        for (Callback<String> callback : mSendMessageObserverList) {
            callback.callback("");
        }
    }

    /**
     * Calls each receive-message observer with an empty string, synchronously on the caller's
     * thread.
     */
    public void performReceiveMessageNotify() {
        for (Callback<String> callback : mReceiveMessageObserverList) {
            callback.callback("");
        }
    }

    /**
     * Hands every chat observer the same MessageEntity instance, unchanged and unchecked for null.
     * An observer that changes it affects the observers after it.
     */
    public void performChatUpdateNotify(MessageEntity messageEntity) {
        for (Callback<MessageEntity> callback : mChatUpdateObserverList) {
            callback.callback(messageEntity);
        }
    }

    /**
     * Passes the given File to each version observer. This class only notifies; it never checks
     * that the file exists.
     */
    public void performVersionNotify(File file) {
        for (Callback<File> callback : mVersionObserverList) {
            callback.callback(file);
        }
    }

    /**
     * Forwards the tab index as given, null included, to each tab-select observer.
     */
    public void performTabSelectNotify(Integer tabIndex) {
        for (Callback<Integer> callback : mTabSelectObserverList) {
            callback.callback(tabIndex);
        }
    }

    /**
     * RareService.register takes platform before clientId, the reverse of this method's parameter
     * order. Keep the call aligned with the service signature, not with these parameters.
     */
    public void register(String phone, String name, String password, String clientId, String platform, final ApiRequestCallback<UserEntity> callback) {
        mRareService.register(
                phone,
                name,
                password,
                platform,
                clientId
        ).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Unlike register, this passes platform and clientId to the service in the same order they
     * arrive.
     */
    public void login(String phone, String password, String platform, String clientId, final ApiRequestCallback<UserEntity> callback) {
        mRareService.login(
                phone,
                password,
                platform,
                clientId
        ).enqueue(new DefaultApiCallback<>(callback));
    }

    public void imTryLogin(String phone, String platform, String clientId, final ApiRequestCallback<UserEntity> callback) {
        mRareService.imTryLogin(
                phone,
                platform,
                clientId
        ).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Only the server call. Local account data stays until logout(Callback) clears ACCOUNT and the
     * cached fields.
     */
    public void userLogout(final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.userLogout().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getCode(String phone, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.getCode(phone).enqueue(new DefaultApiCallback<>(callback));
    }

    public void verifyCode(String phone, String code, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.verifyCode(
                phone,
                code
        ).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * userId is forwarded as a boxed Long. refreshUserInfo passes 0L through this same method.
     */
    public void getUserInfo(final Long userId, final ApiRequestCallback<UserInfo> callback) {
        mRareService.getUserInfo(userId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void search(String params, final ApiRequestCallback<UserInfo> callback) {
        mRareService.search(params).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Like every method that uses ActionApiCallback, the result is only true on success. Any data
     * in the response body is ignored, and failures arrive through onFailure.
     */
    public void updateInfo(String key, String value, final ApiRequestCallback<Boolean> callback) {
        mRareService.updateInfo(key, value).enqueue(new ActionApiCallback(callback));
    }

    public void updatePassword(String password, final ApiRequestCallback<Boolean> callback) {
        mRareService.updatePassword(password).enqueue(new ActionApiCallback(callback));
    }

    /**
     * The branch depends only on phone being null. For example, ("Ann", null) calls
     * updateName("Ann"), while ("Ann", "") calls updatePhone("Ann", ""), because an empty string
     * is not null.
     */
    public void updateNamePhone(String nickname, String phone, final ApiRequestCallback<JsonModel.Empty> callback) {
        if (phone == null) {
            mRareService.updateName(nickname).enqueue(new DefaultApiCallback<>(callback));
        } else {
            mRareService.updatePhone(nickname, phone).enqueue(new DefaultApiCallback<>(callback));
        }
    }

    public void getMemberList(String type, final ApiRequestCallback<GymMemberList> callback) {
        mRareService.getMemberList(type).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Every field, including date and classCount, is passed as a String. Any formatting is the
     * caller's job, since nothing is parsed or checked here.
     */
    public void addMember(String name, String phone, String date, String type, String coachName, String classCount, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.addMember(name, phone, date, type, coachName, classCount).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Uses the same argument order as addMember, with memberId placed between type and coachName.
     * The service receives them in this order.
     */
    public void updateMember(String name, String phone, String date, String type, Long memberId, String coachName, String classCount, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.updateMember(name, phone, date, type, memberId, coachName, classCount).enqueue(new DefaultApiCallback<>(callback));
    }

    public void deleteMember(Long memberId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.deleteMember(memberId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void addFootPoint(final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.addFootPoint().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getFootPointList(final ApiRequestCallback<FootPointList> callback) {
        mRareService.getFootPointList().enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Longitude comes before latitude, here and in addGym. Swapping them still compiles, because
     * both are doubles.
     */
    public void getGymList(double lng, double lat, final ApiRequestCallback<GymList> callback) {
        mRareService.getGymList(lng, lat).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * lng and lat lead, followed by the text fields. image is a String, so any upload has to
     * happen before this call.
     */
    public void addGym(double lng, double lat, String city, String area, String address, String name, String phone, String image, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.addGym(lng, lat, city, area, address, name, phone, image).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getGymMember(String phone, final ApiRequestCallback<GymMemberEntity> callback) {
        mRareService.getGymMember(phone).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Returns the point data without caching it. refreshTodayFit wraps this call and stores the
     * result.
     */
    public void getTodayPoint(final ApiRequestCallback<TodayPointEntity> callback) {
        mRareService.getTodayPoint().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getRankingList(final ApiRequestCallback<FootPointList> callback) {
        mRareService.getRankingList().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getGymClassTableList(String gymId, final ApiRequestCallback<GymClassTableList> callback) {
        mRareService.getGymClassTableList(gymId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void addGymClassTable(String gymId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.addGymClassTable(gymId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getCoachClassTableList(String coachPhone, final ApiRequestCallback<GymClassTableList> callback) {
        mRareService.getCoachClassTableList(coachPhone).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * The service takes date before time, which differs from this method's parameter order.
     */
    public void orderClass(String pid, String coachPhone, String time, String date, String theDate, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.orderClass(pid, coachPhone, date, time, theDate).enqueue(new DefaultApiCallback<>(callback));
    }

    public void setCancelOrder(Long orderClassId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.setCancelOrder(orderClassId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getOrderClassList(final ApiRequestCallback<OrderClassList> callback) {
        mRareService.getOrderClassList().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getActionList(String place, final ApiRequestCallback<ActionList> callback) {
        mRareService.getActionList(place).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * The wrapper name differs from the service method it calls, getClassRecordList.
     */
    public void getClassRecord(final ApiRequestCallback<ClassRecordList> callback) {
        mRareService.getClassRecordList().enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * phone is passed last. The service receives the arguments in exactly this order.
     */
    public void saveClass(String type, String action, String note, String phone, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.saveClass(type, action, note, phone).enqueue(new DefaultApiCallback<>(callback));
    }

    public void updateGymClassTable(String id, String name, String time, String coach, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.updateGymClassTable(id, name, time, coach).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getFriendsList(final ApiRequestCallback<List<FriendsEntity>> callback) {
        mRareService.getFriendsList().enqueue(new DefaultApiCallback<>(callback));
    }

    public void addFriends(Long userId, String note, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.addFriends(userId, note).enqueue(new DefaultApiCallback<>(callback));
    }

    public void updateFriends(Long userId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.updateFriends(userId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getOssAuth(final ApiRequestCallback<OssEntity> callback) {
        mRareService.getOssAuth().enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * The map is handed to the service as is. Which keys reach the server is decided entirely by
     * the caller.
     */
    public void addPost(Map<String, String> params, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.addPost(params).enqueue(new DefaultApiCallback<>(callback));
    }

    public void deletePost(Long id, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.deletePost(id).enqueue(new DefaultApiCallback<>(callback));
    }

    public void postLike(Long postId, String type, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.postLike(postId, type).enqueue(new DefaultApiCallback<>(callback));
    }

    public void postShare(Long postId, String type, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.postShare(postId, type).enqueue(new DefaultApiCallback<>(callback));
    }

    public void piecesPlay(Long postId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.piecesPlay(postId).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * type names what postId refers to; callers pass "post" or "pieces".
     */
    public void getPostComments(Long postId, String type, final ApiRequestCallback<List<ReviewEntity>> callback) {
        mRareService.getPostComments(postId, type).enqueue(new DefaultApiCallback<>(callback));
    }

    public void postComment(Long postId, String content, String type, Long replyId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.postComment(postId, content, type, replyId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void commentDelete(Long commentId, final ApiRequestCallback<JsonModel.Empty> callback) {
        mRareService.commentDelete(commentId).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * userId is passed through unchanged, null included.
     */
    public void getPostList(Long userId, String type, final ApiRequestCallback<PostList> callback) {
        mRareService.getPostList(userId, type).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getPostInfo(Long id, final ApiRequestCallback<PostEntity> callback) {
        mRareService.getPostInfo(id).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * code is the integer version code; refreshVersion supplies it from
     * StringUtils.getVersionCode.
     */
    public void updateVersion(int code, final ApiRequestCallback<VersionEntity> callback) {
        mRareService.updateVersion(code).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getExpertList(final ApiRequestCallback<List<ExpertEntity>> callback) {
        mRareService.getExpertList().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getExpertInfo(Long id, final ApiRequestCallback<ExpertEntity> callback) {
        mRareService.getExpertInfo(id).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getExpertPrice(String type, String level, final ApiRequestCallback<ExpertPrice> callback) {
        mRareService.getExpertPrice(type, level).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getExpertPieces(Long userId, String action, final ApiRequestCallback<List<PostEntity>> callback) {
        mRareService.getExpertPieces(userId, action).enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Sends the whole ExpertEntity object. How it is encoded is decided by the RareService
     * declaration, and only success or failure comes back.
     */
    public void addExpert(ExpertEntity expertEntity, final ApiRequestCallback<Boolean> callback) {
        mRareService.addExpert(expertEntity).enqueue(new ActionApiCallback(callback));
    }

    public void updateExpert(ExpertEntity expertEntity, final ApiRequestCallback<Boolean> callback) {
        mRareService.updateExpert(expertEntity).enqueue(new ActionApiCallback(callback));
    }

    public void getPieces(String category, final ApiRequestCallback<List<PiecesEntity>> callback) {
        mRareService.getPieces(category).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getPiecesInfo(Long id, final ApiRequestCallback<PiecesEntity> callback) {
        mRareService.getPiecesInfo(id).enqueue(new DefaultApiCallback<>(callback));
    }

    public void uploadPieces(PiecesEntity piecesEntity, final ApiRequestCallback<Boolean> callback) {
        mRareService.uploadPieces(piecesEntity).enqueue(new ActionApiCallback(callback));
    }

    public void updatePieces(PiecesEntity piecesEntity, final ApiRequestCallback<Boolean> callback) {
        mRareService.updatePieces(piecesEntity).enqueue(new ActionApiCallback(callback));
    }

    /**
     * Arguments are reordered for the service: address, time, then type last.
     */
    public void purchaseOffline(Long expertId, String type, String address, Long time, final ApiRequestCallback<OrderInfo> callback) {
        mRareService.purchaseOffline(expertId, address, time, type).enqueue(new DefaultApiCallback<>(callback));
    }

    public void purchaseOnline(Long expertId, final ApiRequestCallback<OrderInfo> callback) {
        mRareService.purchaseOnline(expertId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void purchasePieces(Long expertId, Long piecesId, final ApiRequestCallback<OrderInfo> callback) {
        mRareService.purchasePieces(expertId, piecesId).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getOfflineInfo(Long id, final ApiRequestCallback<InterViewEntity> callback) {
        mRareService.getOfflineInfo(id).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getOnlineInfo(Long id, final ApiRequestCallback<InterViewEntity> callback) {
        mRareService.getOnlineInfo(id).enqueue(new DefaultApiCallback<>(callback));
    }

    public void updateOffline(Long id, final ApiRequestCallback<Boolean> callback) {
        mRareService.updateOffline(id).enqueue(new ActionApiCallback(callback));
    }

    /**
     * status is a plain int that is forwarded unchanged to filter the offline list.
     */
    public void getOfflineList(Long expertId, int status, final ApiRequestCallback<List<InterViewEntity>> callback) {
        mRareService.getOfflineList(expertId, status).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getPrepareUrl(Long orderId, String paymentType, final ApiRequestCallback<PurchaseEntity> callback) {
        mRareService.getPrepareUrl(orderId, paymentType).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getCicadaList(final ApiRequestCallback<List<CicadaEntity>> callback) {
        mRareService.getCicadaList().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getGiftList(final ApiRequestCallback<List<GiftEntity>> callback) {
        mRareService.getGiftList().enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * totalFee stays a BigDecimal all the way to the service, so no double rounding happens in
     * this class.
     */
    public void recharge(String paymentType, BigDecimal totalFee, final ApiRequestCallback<PurchaseEntity> callback) {
        mRareService.recharge(paymentType, totalFee).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getBill(String params, final ApiRequestCallback<List<BillEntity>> callback) {
        mRareService.getBill(params).enqueue(new DefaultApiCallback<>(callback));
    }

    public void getCicadaAccount(final ApiRequestCallback<CicadaAccount> callback) {
        mRareService.getCicadaAccount().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getCicadaPresent(final ApiRequestCallback<PresentEntity> callback) {
        mRareService.getCicadaPresent().enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * price is a BigDecimal, as in recharge. Success is reported only as true.
     */
    public void presentGift(Long userId, BigDecimal price, final ApiRequestCallback<Boolean> callback) {
        mRareService.presentGift(userId, price).enqueue(new ActionApiCallback(callback));
    }

    public void getBlackList(final ApiRequestCallback<List<UserInfo>> callback) {
        mRareService.getBlackList().enqueue(new DefaultApiCallback<>(callback));
    }

    public void addBlack(Long userId, final ApiRequestCallback<Boolean> callback) {
        mRareService.addBlack(userId).enqueue(new ActionApiCallback(callback));
    }

    public void removeBlack(Long userId, final ApiRequestCallback<Boolean> callback) {
        mRareService.removeBlack(userId).enqueue(new ActionApiCallback(callback));
    }

    /**
     * Goes through ActionApiCallback, so true means only that the request succeeded. Nothing from
     * the response body reaches the callback.
     */
    public void isBlack(Long userId, final ApiRequestCallback<Boolean> callback) {
        mRareService.isBlack(userId).enqueue(new ActionApiCallback(callback));
    }

    public void interactMessage(final ApiRequestCallback<List<InteractEntity>> callback) {
        mRareService.interactMessage().enqueue(new DefaultApiCallback<>(callback));
    }

    public void getRareMessages(final ApiRequestCallback<List<RareEntity>> callback) {
        mRareService.getRareMessages().enqueue(new DefaultApiCallback<>(callback));
    }

    public void sendRareMessage(String message, final ApiRequestCallback<RareEntity> callback) {
        mRareService.sendRareMessage(message).enqueue(new DefaultApiCallback<>(callback));
    }

    public void addInvitation(String code, final ApiRequestCallback<Boolean> callback) {
        mRareService.addInvitation(code).enqueue(new ActionApiCallback(callback));
    }

    public void invitationList(final ApiRequestCallback<List<InvitationEntity>> callback) {
        mRareService.invitationList().enqueue(new DefaultApiCallback<>(callback));
    }

    /**
     * Uses HttpFactory's resource client for the given context and a plain GET to the full url.
     * OkHttp runs these callbacks on its own background threads, so the ApiRequestCallback methods
     * run off the main thread too.
     */
    public void downloadFile(final Context context, String url, final File targetFile,
                             final ApiRequestCallback<Boolean> callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // On a connection or I/O failure before any response, the IOException is wrapped and
        // reported. A null callback makes the download fire-and-forget.
        HttpFactory.getInstance(context).getResourceHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(ApiRequestException.obtain(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed without reading the body and reported with the same
                // -2 code the Retrofit wrappers use for a missing body.
                if (!response.isSuccessful()) {
                    response.close();
                    if (callback != null) {
                        callback.onFailure(ApiRequestException.obtain(-2));
                    }
                    return;
                }
                // The body is streamed into the sink rather than loaded into memory, so file size
                // is not limited by the heap. Okio.sink(File) opens the file without append, so an
                // existing targetFile is overwritten.
                BufferedSource source = response.body().source();
                // try-with-resources closes the sink, which flushes the last buffered bytes,
                // before the finally block closes the response.
                try (BufferedSink sink = Okio.buffer(Okio.sink(targetFile))) {
                    sink.writeAll(source);
                } catch (IOException e) {
                    // A write error returns early, so onSucceed is never called after onFailure
                    // for the same download.
                    if (callback != null) {
                        callback.onFailure(ApiRequestException.obtain(e));
                    }
                    return;
                } finally {
                    // Runs on both the success path and the write-error path, so the response is
                    // always closed once the body has been opened.
                    response.close();
                }
                if (callback != null) {
                    // Reached only after the sink has closed without error. Because T is Boolean
                    // here, onSucceed(true) picks the default method that wraps the value.
                    callback.onSucceed(true);
                }
            }
        });
    }

    /**
     * Only onSucceed(ApiResult) is abstract, so implementers must handle that one method.
     * onFailure does nothing by default, so callers that skip it never hear of errors.
     */
    public interface ApiRequestCallback<T> {
        /**
         * Wraps a bare value in an ApiResult with code 200 and forwards it to the abstract
         * overload. For example, onSucceed(true) becomes an ApiResult with data true and code 200.
         */
        default void onSucceed(T data) {
            ApiResult<T> responseData = new ApiResult<>();
            responseData.data = data;
            responseData.code = 200;
            onSucceed(responseData);
        }

        void onSucceed(ApiResult<T> responseData);

        default void onFailure(ApiRequestException e) {

        }
    }

    /**
     * Adapts calls whose payload is JsonModel.Empty into a Boolean result. The caller learns only
     * whether the request succeeded, or gets an ApiRequestException if it did not. As an inner
     * class, each instance keeps a reference to its RareBackend.
     */
    public class ActionApiCallback implements retrofit2.Callback<ApiResult<JsonModel.Empty>> {

        final ApiRequestCallback<Boolean> callback;

        public ActionApiCallback(final ApiRequestCallback<Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(retrofit2.Call<ApiResult<JsonModel.Empty>> call,
                               retrofit2.Response<ApiResult<JsonModel.Empty>> response) {
            // A null callback turns the request into fire-and-forget. The response is dropped
            // without being checked.
            if (callback == null) {
                return;
            }

            // Retrofit returns a null body for a non-2xx HTTP status and for an empty body. Both
            // cases collapse into the -2 failure, so the HTTP status code is not passed on.
            if (response.body() == null) {
                callback.onFailure(ApiRequestException.obtain(-2));
                return;
            } else if (!response.body().isSucceed()) {
                callback.onFailure(ApiRequestException.obtain(
                        response.body().code, response.body().msg));
                return;
            }
            callback.onSucceed(true);
        }

        @Override
        public void onFailure(retrofit2.Call<ApiResult<JsonModel.Empty>> call, Throwable t) {
            if (callback != null) {
                callback.onFailure(ApiRequestException.obtain(t));
            }
        }
    }

    /**
     * Same checks as ActionApiCallback, but on success it passes the whole ApiResult through, so
     * the caller can read data, code and msg.
     */
    public class DefaultApiCallback<T> implements retrofit2.Callback<ApiResult<T>> {

        final ApiRequestCallback<T> callback;

        public DefaultApiCallback(final ApiRequestCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(retrofit2.Call<ApiResult<T>> call, retrofit2.Response<ApiResult<T>> response) {
            if (callback == null) {
                return;
            }

            // A null body becomes failure -2, the same rule ActionApiCallback and downloadFile
            // use.
            if (response.body() == null) {
                callback.onFailure(ApiRequestException.obtain(-2));
                return;
            } else if (!response.body().isSucceed()) {
                callback.onFailure(ApiRequestException.obtain(
                        response.body().code, response.body().msg));
                return;
            }
            // The decoded body itself is delivered through the abstract overload, so no copy or
            // new ApiResult is made here.
            callback.onSucceed(response.body());
        }

        @Override
        public void onFailure(retrofit2.Call<ApiResult<T>> call, Throwable t) {
            // Transport and conversion errors reach the caller as ApiRequestException, unless the
            // callback is null.
            if (callback != null) {
                callback.onFailure(ApiRequestException.obtain(t));
            }
        }
    }
}
