/*
 * Drives the screen for composing a post: text, at most one gallery image or video, topics, a
 * location and emoticons. Its panels share one bottom recycler view. onViewCreated calls initView,
 * which requests storage permission, loads the gallery and fills the action list. It then calls
 * initListener, which switches panels and swaps the toolbar action view. Picks from PhotoAdapter
 * pass through setSelectImage, which stores the media path and size fields. publishPost reads
 * those fields together with getTopicString and mLocationBuilder. It either posts text directly or
 * gets OSS credentials and queues FileUploadWork, then reports "text", "media" or "multi" through
 * mCallback and finishes.
 */
package com.dramevik.aware.delegate.home;

import android.Manifest;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.amap.api.services.core.PoiItemV2;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegatePostBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.ClassActionAdapter;
import com.dramevik.aware.holder.EmotionAdapter;
import com.dramevik.aware.holder.LocationAdapter;
import com.dramevik.aware.holder.PhotoAdapter;
import com.dramevik.aware.holder.TopicAdapter;
import com.dramevik.aware.network.model.ActionEntity;
import com.dramevik.aware.network.model.ActionList;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.service.FileUploadWork;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.EmoticonUtils;
import com.dramevik.aware.utilities.FileUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.MediaEntity;
import com.dramevik.aware.widget.MediaJudge;
import com.dramevik.aware.widget.ViewJudge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class PostDelegate extends PageDelegate {

    private DelegatePostBinding           mBinding;
    // 菜单项，使用自定义的ActionView
    private MenuItem                      mEditItem;
    // 选中媒体的宽高
    private String                        mWidthHeight;
    /**
     * Path of the chosen image, or of the saved thumbnail when a video is chosen; an empty value
     * means no media, and publishPost then sends a text-only post.
     */
    private String                        mImageFilePath   = "";
    /**
     * Source path of the chosen video; stays empty for a still image.
     */
    private String                        mVideoFilePath   = "";
    private String                        mWord            = "";
    /**
     * Rebuilt from scratch on every getTopicString call, so it only holds the most recent result.
     */
    private StringBuilder                 mTopicBuilder    = new StringBuilder();
    /**
     * Holds "city,title" of the chosen place, or stays empty when the "00" clear entry is tapped.
     */
    private StringBuilder                 mLocationBuilder = new StringBuilder();
    /**
     * Null until the gallery loads; selectImage uses that null to load only once.
     */
    private List<MediaEntity>             mMediaEntities;
    private PhotoAdapter                  mPhotoAdapter;
    private ClassActionAdapter            mActionAdapter;
    private LocationAdapter               mLocationAdapter;
    private Callback                      mCallback;
    private List<ActionEntity>            mActionList;
    /**
     * Fixed body-part names, each turned into an ActionEntity that heads the topic list.
     */
    private List<String>                  mStrings;
    // 上传任务的输入参数
    private Map<String, Object>           mFileMap;
    // 选中的个数
    private int                           mSelectCount;
    /**
     * Place search results with the "00" clear entry at the front; an empty list makes the
     * location panel search again.
     */
    private List<PoiItemV2> mPoiItems;


    public PostDelegate(Callback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegatePostBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        mBinding.setData(RareBackend.getInstance().getUserInfo());
        initView();
        initListener();
    }

    private void initView() {
        // 去请求权限
        processPermission();
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.multiLayout.setVisibility(View.VISIBLE);
        mActionList = new ArrayList<>();
        mStrings = new ArrayList<>();
        // These six fixed entries come first; server actions are appended after them when
        // getActionList answers.
        mStrings.add("胸部");
        mStrings.add("背部");
        mStrings.add("腿部");
        mStrings.add("肩部");
        mStrings.add("手臂");
        mStrings.add("腹肌");
        for (String action : mStrings) {
            ActionEntity actionEntity = new ActionEntity();
            // Every entry, fixed or fetched, gets place "胸部", the same value the topic panel
            // passes to setAction.
            actionEntity.place = "胸部";
            actionEntity.name = action;
            mActionList.add(actionEntity);
        }

        // Asynchronous: entries added here appear only if the topic panel is opened after the
        // response arrives, because ClassActionAdapter is built from mActionList at that moment.
        RareBackend.getInstance().getActionList("", apiResult -> {
            for (ActionEntity actionEntity : ((ActionList) apiResult.data).list) {
                actionEntity.place = "胸部";
                mActionList.add(actionEntity);
            }
        });
        // 文字输入框的触摸监听
        mBinding.textView.setOnTouchListener((v, event) -> {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.multiLayout.setVisibility(View.GONE);
            // Returning false lets the touch still reach the text view, so it gains focus and the
            // keyboard opens while both panels are hidden.
            return false;
        });

    }

    private void initListener() {
        ViewJudge.INSTANCE.setTextChangedListener(mBinding.textView, text -> {
            // Non-empty text always gives the select layout. With empty text, only exactly one
            // picked medium does: for example 1 gives menu_post_select, while 0 or 3 give
            // menu_post.
            int id;
            if (text.length() > 0) {
                id = R.layout.menu_post_select;
            } else {
                id = mSelectCount > 0 && mSelectCount < 2 ? R.layout.menu_post_select : R.layout.menu_post;
            }
            onCreateOptionsMenu(id);
        });
        // 点击的监听
        mBinding.setHandle(v -> {
            // Shown after 200 ms, once the keyboard hidden on the next line has had time to close;
            // the image panel also brings back multiLayout after the same delay.
            new Handler().postDelayed(() -> mBinding.recyclerView.setVisibility(View.VISIBLE), 200);
            ViewJudge.INSTANCE.hideKeyboard(getActivity());
            mBinding.multiLayout.setVisibility(View.GONE);
            switch (v.getId()) {
                case R.id.image_view:
                    new Handler().postDelayed(() -> mBinding.multiLayout.setVisibility(View.VISIBLE), 200);
                    mBinding.recyclerView.setLayoutManager(new GridLayoutManager(AppContext.Companion.get(), 4));
                    mBinding.recyclerView.setAdapter(mPhotoAdapter);
                    break;
                case R.id.location_view:
                    // The search only runs when no results are held. The empty list assigned next
                    // keeps the adapter non-null until the search callback replaces mPoiItems.
                    if (mPoiItems == null || mPoiItems.size() == 0) {
                        processLocation();
                        mPoiItems = new ArrayList<>();
                    }
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.Companion.get()));
                    // A new adapter is built on every opening, and processLocation's search
                    // callback calls setData on it.
                    mLocationAdapter = new LocationAdapter(getContext(),
                            mPoiItems,
                            poiItem -> ThreadUtils.postOnUiThread(() -> {
                                // The builder is reset before the "00" check, so tapping the clear
                                // entry empties the saved location and hides its label.
                                mLocationBuilder = new StringBuilder();
                                mBinding.locateView.setVisibility(poiItem.getAdName().equals("00") ? View.GONE : View.VISIBLE);
                                if (poiItem.getAdName().equals("00")) {
                                    return;
                                }
                                mLocationBuilder.append(poiItem.getCityName());
                                mLocationBuilder.append("," + poiItem.getTitle());
                                mBinding.locateView.setText(poiItem.getTitle());
                            })
                    );
                    mBinding.recyclerView.setAdapter(mLocationAdapter);
                    break;
                case R.id.emotion_view:
                    mBinding.recyclerView.setLayoutManager(new GridLayoutManager(AppContext.Companion.get(), 8));
                    mBinding.recyclerView.setAdapter(new EmotionAdapter(getContext(),
                            string -> ViewJudge.INSTANCE.addImg(mBinding.textView, EmoticonUtils.sQqEmoticonHashMap
                                    .get(string), string, getContext())));
                    break;
                case R.id.topic_view:
                    FlexboxLayoutManager manager1 = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
                    mBinding.recyclerView.setLayoutManager(manager1);
                    mActionAdapter = new ClassActionAdapter(getContext(),
                            mActionList,
                            s -> ThreadUtils.postOnUiThread(() -> {
                                FlexboxLayoutManager manager = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
                                mBinding.topicRecycler.setLayoutManager(manager);
                                mBinding.topicRecycler.setVisibility(View.VISIBLE);
                                String topics = getTopicString().toString();
                                // The empty case is handled apart because "".split(",") returns
                                // one empty string, which would show a blank chip.
                                String[] t = topics.isEmpty() ? new String[0] : topics.split(",");
                                mBinding.topicRecycler.setAdapter(new TopicAdapter(AppContext.Companion.get(),
                                        Arrays.asList(t), s1 -> {

                                }));

                            }));
                    mBinding.recyclerView.setAdapter(mActionAdapter);
                    mActionAdapter.setAction("胸部");
                    break;
            }
        });
        // 地点取消显示的监听
        mBinding.locateView.setOnClickListener(v -> mBinding.locateView.setVisibility(View.GONE));
        // 预览多选的媒体，选中视频时提示暂不支持合成多段视频
        mBinding.previewView.setOnClickListener(v -> {
            // The toast only warns when a selected item is a video; navigation to
            // MultiPhotoDelegate below still happens.
            for (MediaEntity mediaEntity : mMediaEntities) {
                if (mediaEntity.isSelect && mediaEntity.duration > 0) {
                    showToast("暂时不支持合成多段视频");
                    break;
                }
            }
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(new MultiPhotoDelegate(mMediaEntities, o -> ThreadUtils.postOnUiThread(() -> {
                        mCallback.callback("multi");
                        finish();
                    }))));
        });
    }

    /**
     * With no media and no text it stops with a toast. Text alone goes straight to addPost. Any
     * media, including a video whose thumbnail path fills mImageFilePath, takes the upload route.
     */
    private void publishPost() {

        mWord = mBinding.textView.getText().toString();
        if (TextUtils.isEmpty(mImageFilePath) && TextUtils.isEmpty(mWord)) {
            showToast("请输入文字或选择一张图片");
            return;
        }

        if (TextUtils.isEmpty(mImageFilePath)) {
            Map<String, String> params = new HashMap<>();
            params.put("word", mWord);
            params.put("topics", getTopicString().toString());
            params.put("location", mLocationBuilder.toString());
            RareBackend.getInstance().addPost(params, apiResult -> {
                ViewUtils.hideKeyboard(getActivity());
                mCallback.callback("text");
                finish();
            });
        } else {
            // 有媒体时取得OSS授权后交给后台任务上传
            RareBackend.getInstance().getOssAuth(apiResult -> {
                OssEntity ossEntity = (OssEntity) apiResult.data;
                mFileMap = new HashMap<>();
                mFileMap.put("accessKeyId", ossEntity.accessKeyId);
                mFileMap.put("accessKeySecret", ossEntity.accessKeySecret);
                mFileMap.put("securityToken", ossEntity.securityToken);
                mFileMap.put("bucketName", ossEntity.bucketName);
                mFileMap.put("word", mWord);
                mFileMap.put("image_url", mImageFilePath);
                mFileMap.put("video_url", mVideoFilePath);
                mFileMap.put("width_height", mWidthHeight);
                mFileMap.put("topics", getTopicString().toString());
                mFileMap.put("location", mLocationBuilder.toString());
                Data.Builder builder = new Data.Builder();
                builder.putAll(mFileMap);
                OneTimeWorkRequest.Builder uploadBuilder = new OneTimeWorkRequest.Builder(FileUploadWork.class);
                uploadBuilder.setInputData(builder.build());
                WorkManager.getInstance(getContext()).beginWith(uploadBuilder.build()).enqueue();
                ViewUtils.hideKeyboard(getActivity());
                mCallback.callback("media");
                finish();
            });
        }
    }

    /**
     * Joins the names of checked actions with commas in adapter order; for example, checking 背部
     * then 腿部 gives "背部,腿部". Before the topic panel is first opened the adapter is null and the
     * result is empty.
     */
    private StringBuilder getTopicString() {
        mTopicBuilder = new StringBuilder();
        if (mActionAdapter != null) {
            for (ActionEntity actionEntity : mActionAdapter.getData()) {
                if (actionEntity.isCheck) {
                    if (mTopicBuilder.length() == 0) {
                        mTopicBuilder.append(actionEntity.name);
                    } else {
                        mTopicBuilder.append("," + actionEntity.name);
                    }
                }
            }
            // Keeps the adapter's list, with its check states, so a reopened topic panel starts
            // from the same data.
            mActionList = mActionAdapter.getData();
        }
        return mTopicBuilder;
    }

    /**
     * The layout manager is reset on every call, but the gallery loads only on the first one.
     */
    public void selectImage() {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(AppContext.Companion.get(), 4));
        if (mMediaEntities != null) {
            return;
        }
        // 图片加载
        MediaJudge.loadImage(getContext(),
                mediaEntities -> ThreadUtils.postOnUiThread(() -> {
                    // 排序
                    Collections.sort(mediaEntities, (o1, o2) -> o2.time.compareTo(o1.time));
                    // Entries are sorted by time, newest first, before they are shown.
                    mMediaEntities = mediaEntities;
                    mPhotoAdapter = new PhotoAdapter(getContext(),
                            mMediaEntities,
                            mediaEntities1 -> ThreadUtils.postOnUiThread(() -> setSelectImage(mediaEntities1)));
                    mBinding.recyclerView.setAdapter(mPhotoAdapter);

                }));

    }

    private void setSelectImage(List<MediaEntity> mediaEntities) {
        // Counts every selected item and keeps the last one in list order as the medium to
        // publish; for example, picks at positions 2 and 5 give a count of 2 and use item 5.
        mSelectCount = 0;
        MediaEntity mediaEntity = null;
        for (MediaEntity mediaEntity1 : mediaEntities) {
            if (mediaEntity1.isSelect) {
                mSelectCount += 1;
                mediaEntity = mediaEntity1;
            }
        }

        // With nothing selected, the paths and size are cleared.
        if (mediaEntity == null) {
            mImageFilePath = "";
            mVideoFilePath = "";
            mWidthHeight = null;
            return;
        }
        // More than one pick enables the preview button and changes its icon, background and text
        // colour. A single pick leaves it disabled and selects the menu_post_select layout.
        mBinding.videoImage.setImageDrawable(getContext().getResources()
                .getDrawable(mSelectCount > 1 ? R.drawable.pay_select : R.drawable.type_select, null));
        mBinding.previewView.setBackground(getContext().getResources()
                .getDrawable(mSelectCount > 1 ? R.drawable.shape_user_send : R.drawable.shape_finish_in_select, null));
        mBinding.previewView.setTextColor(getContext().getResources()
                .getColor(mSelectCount > 1 ? R.color.white : R.color.ff333333));
        mBinding.previewView.setClickable(mSelectCount > 1);
        mBinding.previewView.setEnabled(mSelectCount > 1);
        int id = mSelectCount > 0 && mSelectCount < 2 ? R.layout.menu_post_select : R.layout.menu_post;
        onCreateOptionsMenu(id);
        // Stored as "width,height", for example "1080,1920", and sent as width_height.
        mWidthHeight = mediaEntity.width + "," + mediaEntity.height;
        // 如果是视频，则生成缩略图作为封面，并记录视频路径
        if (mediaEntity.duration > 0) {
            // A null thumbnail clears both paths, so the post falls back to text only.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mediaEntity.path, MediaStore.Video.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                mImageFilePath = "";
                mVideoFilePath = "";
                return;
            }
            // The file name carries the current millisecond time, so each pick writes a new file;
            // it is written as JPEG at quality 80 despite its .png name.
            File bitFile = FileUtils.getFile(getContext(), "post_video" + System.currentTimeMillis() + ".png");

            // If writing fails, both mImageFilePath and mVideoFilePath are cleared.
            try (FileOutputStream out = new FileOutputStream(bitFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                mImageFilePath = bitFile.getAbsolutePath();
                mVideoFilePath = mediaEntity.path;
            } catch (IOException e) {
                e.printStackTrace();
                mImageFilePath = "";
                mVideoFilePath = "";
            }
        } else {
            mImageFilePath = mediaEntity.path;
            mVideoFilePath = "";
        }
    }

    /**
     * Loads the gallery at once when both storage permissions are held, otherwise after they are
     * granted; on denial nothing loads and mMediaEntities stays null.
     */
    private void processPermission() {
        String[] reqPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectImage();
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    selectImage();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, reqPermission);
        }
    }

    private void processLocation() {
        String[] reqPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // An empty query is passed to the place search; the results replace mPoiItems and are
            // pushed into the adapter built in the location panel handler.
            new RareMapLocation(getContext()).doSearchQuery("", poiItems -> {
                mPoiItems = poiItems;
                // An entry tagged "00" is put in front; the location click
                // handler treats it as clearing the location.
                addClearItem(mPoiItems);
                mLocationAdapter.setData(mPoiItems);
            });
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    new RareMapLocation(getContext()).doSearchQuery("", poiItems -> {
                        mPoiItems = poiItems;
                        addClearItem(mPoiItems);
                        mLocationAdapter.setData(mPoiItems);
                    });
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, reqPermission);
        }
    }

    /**
     * An empty result gets no clear entry, so the list stays empty and the next panel opening
     * searches again.
     */
    private void addClearItem(List<PoiItemV2> poiItems) {
        if (poiItems.isEmpty()) {
            return;
        }
        // Empty id, title and snippet with a null point; only the "00" ad name matters to the
        // click handler.
        PoiItemV2 clearItem = new PoiItemV2("", null, "", "");
        clearItem.setAdName("00");
        poiItems.add(0, clearItem);
    }

    /**
     * Creates the single toolbar item with the menu_post layout as its action view; it must run
     * before onCreateOptionsMenu(int), which reuses mEditItem.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mEditItem = menu.add(0, R.id.preview_view, 0, "");
        mEditItem.setActionView(R.layout.menu_post);
        LinearLayout layout = mEditItem.getActionView().findViewById(R.id.preview_layout);
        layout.setOnClickListener(v -> publishPost());
        mEditItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Setting a new layout inflates a new action view, so the publish click listener has to be
     * attached again each time.
     */
    public void onCreateOptionsMenu(int id) {
        mEditItem.setActionView(id);
        LinearLayout layout = mEditItem.getActionView().findViewById(R.id.preview_layout);
        layout.setOnClickListener(v -> publishPost());
        mEditItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

}
