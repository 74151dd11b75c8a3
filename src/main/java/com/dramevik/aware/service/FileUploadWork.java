/*
 * Runs as a WorkManager job that uploads post media to object storage with the temporary
 * credentials in its input data, then creates the post through RareBackend. doWork copies the
 * input into fields and starts either the image uploader (one path or a bracketed list) or the
 * video uploader. It then blocks on a one-count latch. Every upload callback, success or failure,
 * releases that latch. Success callbacks first call addPost with the uploaded URLs and set
 * mUploadSucceeded, which doWork turns into the work result. Progress from either uploader is
 * written to the shared Constants.progress.
 */
package com.dramevik.aware.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.oss.AliUploadVideo;
import com.dramevik.aware.utilities.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class FileUploadWork extends Worker {

    private final Context mContext;
    private String mImageFilePath = "";
    private String mVideoFilePath = "";
    private String mWord = "";
    private String mTopics = "";
    private String mLocation = "";
    private String mWidthHeight = "";
    private String mPathList;
    private AliUploadImage aliUploadImage;
    /**
     * Handed to startUpload for multi-image posts and read back in the image success callback,
     * where its toString, such as [a, b], becomes the multi_url value.
     */
    private List<String> mUploadUrl = new ArrayList<>();
    private AliUploadImage.OnUploadCallback onUploadCallback;
    private AliUploadVideo.OnUploadCallback onVideoCallBack;
    private AliUploadVideo aliUploadVideo;
    /**
     * One count: the first callback to fire releases doWork, and any later countDown call has no
     * effect.
     */
    private final CountDownLatch mUploadLatch = new CountDownLatch(1);
    /**
     * Volatile because the callbacks may write it on a thread other than the one blocked in
     * doWork.
     */
    private volatile boolean mUploadSucceeded = false;

    public FileUploadWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
        onUploadCallback = new AliUploadImage.OnUploadCallback() {
            @Override
            public void onProgress(int currentStep, long uploadedSize, long totalSize) {
                Constants.progress = currentStep;
            }

            @Override
            public void onSuccess(String result) {
                // When a multi_url input was given, the post uses the collected list as multi_url;
                // otherwise the single upload result becomes image_url.
                if (mPathList != null) {
                    addPost("", mUploadUrl.toString(), "");
                } else {
                    addPost(result, "", "");
                }
                // Set before countDown so doWork, once woken by the latch, reads the final value.
                mUploadSucceeded = true;
                mUploadLatch.countDown();
            }

            @Override
            public void onFailure(String message) {
                // Failure releases the latch without setting the flag, so doWork returns failure
                // and no post is created.
                mUploadLatch.countDown();
            }
        };
        onVideoCallBack = new AliUploadVideo.OnUploadCallback() {
            @Override
            public void onProgress(int currentStep, long uploadedSize, long totalSize) {
                Constants.progress = currentStep;
            }

            @Override
            public void onSuccess(String videoUrl, String coverUrl) {
                // The cover URL goes in as the image URL; addPost copies it to cover_url because
                // videoUrl is non-empty.
                addPost(coverUrl, "", videoUrl);
                mUploadSucceeded = true;
                mUploadLatch.countDown();
            }

            // Both error paths end the same way: the latch is released and the flag stays false.
            @Override
            public void onError(String message, String point) {
                mUploadLatch.countDown();
            }

            @Override
            public void onFailure(String message) {
                mUploadLatch.countDown();
            }
        };

        if (workerParams.getInputData() == null) {

        }
    }

    @NonNull
    @Override
    public Result doWork() {

        // Values are cast to String, and missing keys leave the matching fields null.
        Map<String, Object> map = getInputData().getKeyValueMap();
        String accessKeyId = (String) map.get("accessKeyId");
        String accessKeySecret = (String) map.get("accessKeySecret");
        String securityToken = (String) map.get("securityToken");
        String bucketName = (String) map.get("bucketName");

        mImageFilePath = (String) map.get("image_url");
        mVideoFilePath = (String) map.get("video_url");
        mWidthHeight = (String) map.get("width_height");
        mWord = (String) map.get("word");
        mPathList = (String) map.get("multi_url");
        mTopics = (String) map.get("topics");
        mLocation = (String) map.get("location");

        // A video path selects the video uploader. Otherwise the image path is taken, which may
        // also mean there is nothing to upload.
        if (TextUtils.isEmpty(mVideoFilePath)) {
            initAliUpload(accessKeyId, accessKeySecret, securityToken, bucketName);
        } else {
            initAliUploadVideo(accessKeyId, accessKeySecret, securityToken, bucketName);
        }
        try {
            // Blocks the worker thread, with no timeout, until a callback or the no-media branch
            // counts the latch down.
            mUploadLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before failing so code further up the stack can still
            // see it.
            Thread.currentThread().interrupt();
            return Result.failure();
        }
        return mUploadSucceeded ? Result.success() : Result.failure();
    }

    /**
     * Builds the post body with every text field non-null, using empty strings for absent values,
     * and asks RareBackend to add it; performPostNotify is called when the result arrives.
     */
    private void addPost(String url, String muluUrl, String videoUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("word", TextUtils.isEmpty(mWord) ? "" : mWord);
        map.put("image_url", url);
        map.put("multi_url", muluUrl);
        map.put("video_url", videoUrl);
        map.put("location", TextUtils.isEmpty(mLocation) ? "" : mLocation);
        map.put("topics", TextUtils.isEmpty(mTopics) ? "" : mTopics);
        // cover_url repeats url only for video posts. For example, addPost(cover, "", video) gives
        // cover_url = cover, while an image post gets an empty cover_url.
        map.put("cover_url", TextUtils.isEmpty(videoUrl) ? "" : url);
        map.put("width_height", !TextUtils.isEmpty(mWidthHeight) ? mWidthHeight : "");
        RareBackend.getInstance().addPost(map, result -> RareBackend.getInstance().performPostNotify());
    }

    /**
     * 上传图片（单张或多张）
     */
    private void initAliUpload(String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {
        aliUploadImage = new AliUploadImage(accessKeyId, accessKeySecret, securityToken, bucketName);
        aliUploadImage.setOnUploadCallback(onUploadCallback);
        /**
         * 开始上传
         **/
        if (mImageFilePath != null) {
            // A single image path wins over multi_url when both are given.
            aliUploadImage.startFirstUpload(mImageFilePath);
        } else if (mPathList != null) {
            //针对中括号、逗号、空格做处理
            String strTemp = mPathList.replace("[", "");
            strTemp = strTemp.replace("]", "");
            strTemp = strTemp.replace(" ", "");
            // Example: "[/a.jpg, /b.jpg]" becomes "/a.jpg,/b.jpg" and splits into two paths.
            String[] userNameList = strTemp.split(",");
            aliUploadImage.startUpload(Arrays.asList(userNameList), mUploadUrl);
        } else {
            // With no media at all, the job counts as a success without creating a post, and
            // doWork returns immediately.
            mUploadSucceeded = true;
            mUploadLatch.countDown();
        }
    }

    /**
     * 上传视频
     */
    private void initAliUploadVideo(String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {
        // The image path is passed along with the video path and may be null when the input had
        // none.
        aliUploadVideo = new AliUploadVideo(accessKeyId, accessKeySecret, securityToken, bucketName);
        aliUploadVideo.setOnUploadCallback(onVideoCallBack);
        /**
         * 开始上传
         */
        aliUploadVideo.startFirstUpload(mVideoFilePath, mImageFilePath);
    }
}
