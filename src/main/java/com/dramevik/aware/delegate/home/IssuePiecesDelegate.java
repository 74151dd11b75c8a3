/*
 * Runs the screen where a user publishes a work: it picks a video (and optionally a picture),
 * uploads it to object storage with short-lived credentials, collects a title, place, tags and
 * location, and submits one PiecesEntity to the backend. onViewCreated starts three independent
 * steps: initView, which looks up the location and loads the place and tag lists; getOssAuth,
 * which builds both uploaders once credentials arrive; and initListener, which wires the buttons.
 * A media pick flows through processPermission, selectImage and onActivityResult, which resolve a
 * local path and start an upload. The upload callbacks fill mPiecesEntity's URLs and mProgress,
 * which the submit handler then checks.
 */
package com.dramevik.aware.delegate.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateIssuePiecesBinding;
import com.dramevik.aware.holder.ClassActionAdapter;
import com.dramevik.aware.holder.PlaceActionAdapter;
import com.dramevik.aware.network.model.ActionEntity;
import com.dramevik.aware.network.model.ActionList;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.network.model.PiecesEntity;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.oss.AliUploadVideo;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class IssuePiecesDelegate extends PageDelegate {

    /**
     * Prefix joined to each object key the uploaders report, giving the videoUrl and coverUrl sent
     * with the work.
     */
    private static final String XMAI_END_URL = "http://media.oss.example/";

    private DelegateIssuePiecesBinding mBinding;
    /**
     * Holds a local path before upload; after a video upload succeeds it holds the cover key the
     * uploader reported.
     */
    private String mImageFilePath = "";
    private String mVideoFilePath = "";
    /**
     * Default place, used as mPiecesEntity.action and as the tag filter until the user taps
     * another place.
     */
    private String mPlace = "胸部";
    private RareMapLocation mRareMapLocation;
    /**
     * "city,title" of the first nearby point; null until the lookup answers.
     */
    private String mLocation;
    private PiecesEntity mPiecesEntity;
    private ClassActionAdapter mActionAdapter;
    /**
     * Reused on every submit and cleared before each one.
     */
    private StringBuilder mStringBuilder = new StringBuilder();
    private AliUploadImage aliUploadImage;
    /**
     * Whether the location is attached to the work; flipped by the locationImage switch.
     */
    private boolean isLocation = true;
    private AliUploadVideo aliUploadVideo;
    /**
     * Last reported video upload percent. It is 0 before any upload and after a failure.
     */
    private int mProgress;
    /**
     * Local thumbnail file made for the picked video, removed when the view is destroyed.
     */
    private String mThumbFilePath = "";

    @Override
    public String getTitle(Context context) {
        return "发布作品";
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateIssuePiecesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener because it creates mPiecesEntity, which the click
        // handlers write into.
        initView();
        getOssAuth();
        initListener();
    }

    private void initView() {
        processLocation();
        mPiecesEntity = new PiecesEntity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.Companion.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerPlace.setLayoutManager(linearLayoutManager);
        // A tap on a place chooses it for the work and refilters the tag list. mActionAdapter
        // exists only after getActionList has answered.
        PlaceActionAdapter placeActionAdapter = new PlaceActionAdapter(getContext(), action -> {
            mPlace = action;
            if (mActionAdapter != null) {
                mActionAdapter.setAction(action);
                mActionAdapter.notifyDataSetChanged();
            }
        });
        mBinding.recyclerPlace.setAdapter(placeActionAdapter);
        // The tag list arrives asynchronously and is laid out in wrapping flex rows. It is
        // filtered by the current mPlace, so a place tapped before the answer still applies.
        RareBackend.getInstance().getActionList("", dataResult -> {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
            mBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
            mActionAdapter = new ClassActionAdapter(getContext(), ((ActionList) dataResult.data).list, null);
            mBinding.recyclerView.setAdapter(mActionAdapter);
            mActionAdapter.setAction(mPlace);
        });
    }

    private void initListener() {
        mBinding.submitLayout.setOnClickListener(view -> {
            // A value from 1 to 99 means an upload is running, so submitting is blocked. For
            // example, 42 shows the wait toast, while 0 or 100 pass through.
            if (mProgress > 0 && mProgress < 100) {
                showToast("视频上传中,请稍后～");
                return;
            }
            mPiecesEntity.title = mBinding.newText.getText().toString();
            mPiecesEntity.action = mPlace;
            // Clearing the builder keeps tags from an earlier tap from being repeated.
            mStringBuilder.setLength(0);
            if (mActionAdapter != null) {
                // Checked tag names are joined with commas, so checked A and C give "A,C". Without
                // the adapter, actionType stays empty and the tag check below fails.
                for (ActionEntity actionEntity : mActionAdapter.getData()) {
                    if (actionEntity.isCheck) {
                        if (mStringBuilder.length() == 0) {
                            mStringBuilder.append(actionEntity.name);
                        } else {
                            mStringBuilder.append("," + actionEntity.name);
                        }
                    }
                }
            }
            mPiecesEntity.actionType = mStringBuilder.toString();
            // The checks run in order: video, then title, then tags. Only the first missing one
            // gets a toast. videoUrl is set only by a successful video upload.
            if (TextUtils.isEmpty(mPiecesEntity.videoUrl)) {
                showToast("请选择视频");
            } else if (TextUtils.isEmpty(mPiecesEntity.title)) {
                showToast("请输入标题");
            } else if (TextUtils.isEmpty(mPiecesEntity.actionType)) {
                showToast("请选择标签");
            } else {
                // On success the screen toasts and goes back.
                RareBackend.getInstance().uploadPieces(mPiecesEntity, object -> {
                    showToast("发布成功");
                    getActivity().onBackPressed();
                });
            }
        });

        mBinding.videoView.setOnClickListener(view -> {
            processPermission("video");
        });

        mBinding.imageView.setOnClickListener(view -> {
            processPermission("image");
        });

        mBinding.locationImage.setOnClickListener(view -> {
            isLocation = !isLocation;
            mBinding.locationImage.setImageDrawable(getContext().getResources().getDrawable(isLocation ? R.drawable.switch_open : R.drawable.switch_close, null));
            // Switching off clears the location; switching on restores mLocation, which is still
            // null if the lookup has not answered.
            mPiecesEntity.location = isLocation ? mLocation : "";
        });
    }

    /**
     * Searches nearby points with an empty keyword and takes the first as the location. If the
     * permission is missing it asks first, and a denial leaves the location unset. Both branches
     * do the same lookup.
     */
    private void processLocation() {
        mRareMapLocation = new RareMapLocation(getContext());
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            mRareMapLocation.doSearchQuery("", poiItemV2s -> ThreadUtils.postOnUiThread(() -> {
                // An empty result leaves the location unset.
                if (poiItemV2s.isEmpty()) return;
                // This stores, for example, "CityName,PlaceTitle", while locationView shows only
                // the city.
                mLocation = poiItemV2s.get(0).getCityName() + "," + poiItemV2s.get(0).getTitle();
                mBinding.locationView.setText(poiItemV2s.get(0).getCityName());
                mPiecesEntity.location = mLocation;
            }));
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    mRareMapLocation.doSearchQuery("", poiItemV2s -> ThreadUtils.postOnUiThread(() -> {
                        if (poiItemV2s.isEmpty()) return;
                        mLocation = poiItemV2s.get(0).getCityName() + "," + poiItemV2s.get(0).getTitle();
                        mBinding.locationView.setText(poiItemV2s.get(0).getCityName());
                        mPiecesEntity.location = mLocation;
                    }));
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                }
            }, permissions);
        }
    }

    /**
     * Asks for both storage permissions when either is missing, then opens the picker on grant; a
     * denial does nothing.
     */
    private void processPermission(String type) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectImage(type);
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    selectImage(type);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                }
            }, permissions);
        }
    }

    private void selectImage(String type) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type + "/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CAPTURE_IMAGE);
    }

    /**
     * One credentials response configures both uploaders with the same key, secret, token and
     * bucket. Until it arrives both uploaders are null, and picks do not upload.
     */
    private void getOssAuth() {
        RareBackend.getInstance().getOssAuth(dataResult -> {
            OssEntity ossEntity = (OssEntity) dataResult.data;
            initAliUpload(ossEntity.accessKeyId, ossEntity.accessKeySecret, ossEntity.securityToken, ossEntity.bucketName);
            initAliUploadVideo(ossEntity.accessKeyId, ossEntity.accessKeySecret, ossEntity.securityToken, ossEntity.bucketName);
        });
    }

    private void initAliUpload(String AK, String AS, String ST, String Bucket) {
        aliUploadImage = new AliUploadImage(AK, AS, ST, Bucket);
        aliUploadImage.setOnUploadCallback(onUploadCallback);
    }

    private void initAliUploadVideo(String AK, String AS, String ST, String Bucket) {
        aliUploadVideo = new AliUploadVideo(AK, AS, ST, Bucket);
        aliUploadVideo.setOnUploadCallback(onVideoCallBack);
    }

    /**
     * Request code shared by image and video picks.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 0x00;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, is ignored.
        if (data == null) {
            return;
        }
        Bitmap bitmap;
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (data.getData() == null) {
                return;
            }
            // Queries the DATA column to turn the content URI into a file path; try-with-resources
            // closes the cursor.
            try (Cursor cursor = getActivity().getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                Uri uri = data.getData();
                // The media kind is chosen by whether the URI text contains "image" or "video",
                // with "image" tested first.
                if (uri.toString().contains("image")) {
                    // With no matching row, the URI's own path is used.
                    if (cursor == null || !cursor.moveToFirst()) {
                        mImageFilePath = data.getData().getPath();
                    } else {
                        mImageFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    }
                    // The image upload and its preview start only when the uploader exists;
                    // onUploadCallback then sets coverUrl.
                    if (aliUploadImage != null) {
                        aliUploadImage.startFirstUpload(mImageFilePath);
                        mBinding.imageView.load("file://" + mImageFilePath, null);
                    }
                } else if (uri.toString().contains("video")) {
                    if (cursor == null || !cursor.moveToFirst()) {
                        mVideoFilePath = data.getData().getPath();
                    } else {
                        mVideoFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    }
                    if (aliUploadVideo != null) {
                        // The thumbnail becomes the cover. A null bitmap means the video cannot be
                        // read, so nothing is uploaded.
                        bitmap = ThumbnailUtils.createVideoThumbnail(mVideoFilePath, MediaStore.Video.Thumbnails.MINI_KIND);
                        if (bitmap == null) {
                            showToast("无法读取该视频,请重新选择");
                            return;
                        }
                        // The thumbnail is written as JPEG at quality 80 to a file named by the
                        // current time. Its path goes to mThumbFilePath, so onDestroyView deletes
                        // it, and to mImageFilePath as the cover to upload and show.
                        File file = FileUtils.getFile(getContext(), System.currentTimeMillis() + ".png");
                        mThumbFilePath = file.getAbsolutePath();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                            mImageFilePath = file.getAbsolutePath();
                            mBinding.videoView.load("file://" + mImageFilePath, null);
                            mBinding.imageView.load("file://" + mImageFilePath, null);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("视频封面生成失败,请重新选择");
                            return;
                        }
                        mBinding.webProgress.show();
                        // The video and its cover upload together, and progress arrives through
                        // onVideoCallBack.
                        aliUploadVideo.startFirstUpload(mVideoFilePath, mImageFilePath);
                        showToast("视频上传中...");
                    }
                }
            }
        }
    }

    /**
     * Only success is used for the picture upload, so a failed picture leaves coverUrl unchanged.
     */
    private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {
        @Override
        public void onSuccess(String finalPictureUrl) {
            // coverUrl is the prefix plus the key of the uploaded picture.
            mPiecesEntity.coverUrl = XMAI_END_URL + finalPictureUrl;
        }

        @Override
        public void onProgress(int progress, long currentSize, long totalSize) {

        }

        @Override
        public void onFailure(String error) {

        }
    };

    private AliUploadVideo.OnUploadCallback onVideoCallBack = new AliUploadVideo.OnUploadCallback() {

        @Override
        public void onProgress(int progress, long currentSize, long totalSize) {
            // mProgress is set directly, not posted, so the submit check sees it at once. At 100
            // the bar resets to 0 and a success toast shows.
            mProgress = progress;
            ThreadUtils.postOnUiThread(() -> {
                mBinding.webProgress.setProgress(progress == 100 ? 0 : progress);
                if (progress == 100) {
                    showToast("上传成功");
                }
            });
        }

        @Override
        public void onSuccess(String videoUrl, String coverUrl) {
            // Replaces the local paths with the uploaded keys and sets both URLs; this coverUrl
            // overrides any set by a picture upload.
            mVideoFilePath = videoUrl;
            mImageFilePath = coverUrl;
            mPiecesEntity.videoUrl = XMAI_END_URL + mVideoFilePath;
            mPiecesEntity.coverUrl = XMAI_END_URL + mImageFilePath;
        }

        @Override
        public void onError(String videoId, String info) {
            onVideoUploadFailed();
        }

        @Override
        public void onFailure(String error) {
            onVideoUploadFailed();
        }
    };

    /**
     * Resets mProgress to 0 so submitting is no longer blocked, and hides the bar. videoUrl is
     * left as it was.
     */
    private void onVideoUploadFailed() {
        mProgress = 0;
        ThreadUtils.postOnUiThread(() -> {
            mBinding.webProgress.setProgress(0);
            mBinding.webProgress.setVisibility(View.GONE);
            showToast("视频上传失败");
        });
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Removes the local thumbnail file made for the picked video, if any.
        FileUtils.deleteFile(mThumbFilePath);
    }
}
