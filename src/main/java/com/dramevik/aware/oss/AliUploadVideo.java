/*
 * Uploads a cover image and then a video to an OSS bucket through a client built from temporary
 * STS credentials. startFirstUpload puts the cover and, only after it succeeds, calls startUpload
 * with the video path and the cover's object key. startUpload reports video progress and finally
 * hands both keys to the callback on a new thread. Credentials live in static fields written by
 * the constructor, which then calls init. Set the callback before uploading, since the completion
 * handlers call it without a null check.
 */
package com.dramevik.aware.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.utilities.Constants;

import java.io.File;

public class AliUploadVideo {
    /**
     * Static, so each constructor call replaces these for every instance; init reads them when it
     * builds the client.
     */
    private static String accessKeyId = "";
    private static String SecretKeyId = "";
    private static String SecurityToken = "";

    private String endpoint = "http://oss-cn-beijing.aliyuncs.com";
    private String bucketName = "";

    /**
     * Holds the task of the cover upload only; startUpload does not store its own task.
     */
    private OSSAsyncTask task;

    private OSS oss;

    private OnUploadCallback onUploadCallback;


    private String title;
    private String info;
    private String image;
    private String song_name;
    private String topicId = "";
    private String topicName = "";

    public AliUploadVideo(String accessKeyId, String secretKeyId,String securityToken,String bucketName) {
        // The class lock keeps two constructors from interleaving their writes to the static
        // credentials before init reads them.
        synchronized (AliUploadVideo.class) {
            AliUploadVideo.accessKeyId = accessKeyId;
            SecretKeyId = secretKeyId;
            SecurityToken = securityToken;
            this.bucketName = bucketName;
            init();
        }
    }


    /**
     * 用STS凭证创建OSS客户端
     */
    public void init() {
        // With one concurrent request the client runs a single put at a time, which matches the
        // cover-then-video chain.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, SecretKeyId, SecurityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时15秒
        conf.setSocketTimeout(15000); // socket超时15秒
        conf.setMaxConcurrentRequest(1); // 最大并发请求数1个
        conf.setMaxErrorRetry(1); // 失败后最大重试1次
        OSSLog.enableLog(); // 开启OSS日志
        oss = new OSSClient(AppContext.Companion.get(), endpoint, credentialProvider, conf);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    /**
     * Null or empty input is stored as "", so topicId is never null after this setter;
     * setTopicName does the same for topicName.
     */
    public void setTopicId(String topicId) {
        if (TextUtils.isEmpty(topicId)) {
            this.topicId = "";
        } else {
            this.topicId = topicId;
        }
    }

    public void setTopicName(String topicName) {
        if (TextUtils.isEmpty(topicName)) {
            this.topicName = "";
        } else {
            this.topicName = topicName;
        }
    }

    // 先上传封面图，成功后再上传视频
    public void startFirstUpload(final String videoPath,final String filePath) {

        // A missing cover stops the whole chain, so the video is not uploaded either.
        File file = new File(filePath);
        if (!file.exists()) {
            if (onUploadCallback != null) {
                onUploadCallback.onFailure("cover image not found: " + filePath);
            }
            return;
        }
        // The key is the image prefix plus the bare file name, so a cover with the same name
        // reuses the same key.
        final String objectKey = Constants.ossImagePath() + file.getName();
        if (objectKey.equals(""))
            return;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // The cover's progress callback is empty, so only video progress reaches onProgress.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Chains the video upload from the SDK callback thread and passes the cover key
                // along as urlImage.
                startUpload(videoPath,objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A cover failure ends the chain here, and the video upload never starts.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    onUploadCallback.onFailure(clientException.getMessage());
                } else {
                    // 服务异常
                    onUploadCallback.onFailure(serviceException.getStatusCode() + " " + serviceException.getErrorCode() + " " + serviceException.getMessage());
                }
            }
        });
    }


    /**
     * Can also be called directly with a cover key from an earlier upload; urlImage is passed
     * through untouched.
     */
    public void startUpload(final String filePath, final String urlImage) {

        File file = new File(filePath);
        if (!file.exists()) {
            if (onUploadCallback != null) {
                onUploadCallback.onFailure("video not found: " + filePath);
            }
            return;
        }
        final String object = Constants.ossVideoPath()+file.getName();
        if (object.equals(""))
            return;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, object, filePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Example: 3 MB of 12 MB gives 300 / 12 = 25 with the multiply-first integer math.
            int progress = (int) (100 * currentSize / totalSize);
            if (onUploadCallback != null) {
                onUploadCallback.onProgress(progress, currentSize, totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // onSuccess runs on a fresh thread, neither the SDK thread nor the main thread, so
                // any UI work inside it must be posted to the main thread.
                new Thread(() -> onUploadCallback.onSuccess(object, urlImage)).start();

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The failure message is also delivered on a fresh thread.
                new Thread(() -> {
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        onUploadCallback.onFailure(clientException.getMessage());
                    } else {
                        // 服务异常
                        onUploadCallback.onFailure(serviceException.getStatusCode() + " " + serviceException.getErrorCode() + " " + serviceException.getMessage());
                    }
                }).start();

                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // A service error also calls onError directly on the SDK thread, so the callback
                // gets both onError and onFailure, in no fixed order.
                if (serviceException != null) {
                    // 服务异常
                   onUploadCallback.onError(serviceException.getErrorCode(), serviceException.getMessage());
                }

            }
        });
    }

    public void setOnUploadCallback(OnUploadCallback callback) {
        onUploadCallback = callback;
    }

    /**
     * fileUrl and imageUrl receive the video and cover object keys, not full URLs; onFailure gets
     * message text rather than a numeric code.
     */
    public interface OnUploadCallback {
        void onProgress(int progress, long currentSize, long totalSize);

        void onSuccess(String fileUrl, String imageUrl);

        void onFailure(String code);

        void onError(String code, String msg);
    }
}
