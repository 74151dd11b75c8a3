/*
 * Uploads local image files to an OSS bucket with a client built from temporary STS credentials,
 * and reports progress, success and failure to one OnUploadCallback. The constructor stores the
 * credentials in static fields and calls init, which builds the per-instance client. startUpload
 * puts a batch of files in parallel, counts successes in the shared index and size fields, and
 * calls onSuccess once every existing file has landed; startFirstUpload puts a single file. Set
 * the callback before starting an upload, because the completion handlers call it without a null
 * check.
 */
package com.dramevik.aware.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.utilities.Constants;

import java.io.File;
import java.util.Date;
import java.util.List;

//阿里云存储上传图片
public class AliUploadImage {
    private String mImgUrl;

    /**
     * Static, so each constructor call replaces the credentials for all instances; init reads
     * whatever values are present when it runs.
     */
    private static String mAccessKeyId = "YOUR_ACCESS_KEY_ID";
    private static String mSecretKeyId = "YOUR_ACCESS_KEY_SECRET";
    private static String mSecurityToken = "";

    private OnUploadCallback mOnUploadCallback;

    private String mEndpoint = "http://oss-cn-beijing.aliyuncs.com";
    private String mBucketName = "";

    private OSS mOss;

    public AliUploadImage(String accessKeyId, String secretKeyId,String securityToken, String bucketName) {
        // Locks the class because static fields are written, so two constructors on different
        // threads cannot interleave their credentials before init reads them.
        synchronized (AliUploadImage.class) {

            mAccessKeyId=accessKeyId;

            mSecretKeyId=secretKeyId;

            mSecurityToken=securityToken;

            mBucketName = bucketName;

            init();
        }
    }

    /**
     * 用STS凭证创建OSS客户端
     */
    public void init() {
        // Reads the static credentials at call time, so calling init again after another instance
        // was constructed rebuilds this client with that instance's credentials.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mSecretKeyId, mSecurityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时15秒
        conf.setSocketTimeout(15000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        OSSLog.enableLog(); // 开启OSS日志
        mOss = new OSSClient(AppContext.Companion.get(), mEndpoint, credentialProvider, conf);
    }

    /**
     * index counts the successful puts of the current batch and size counts the paths whose files
     * exist; both are reset and updated under this object's lock.
     */
    int index = 0;
    int size = 0;

    /**
     * mArrayList holds local paths; list receives the object key of each finished upload in
     * completion order, not input order.
     */
    public void startUpload(final List<String> mArrayList, List<String> list) {
        synchronized (this) {
            // Example: paths a, b, c where b does not exist give size 2, so the batch completes
            // after two successes.
            index = 0;
            size = 0;
            for (String filePath : mArrayList) {
                if (new File(filePath).exists()) size++;
            }
        }
        // With no existing file and no callback set, the loop below finds no file and nothing is
        // reported.
        if (size == 0 && mOnUploadCallback != null) {
            mOnUploadCallback.onFailure("no image found");
            return;
        }
        // 构造上传请求
        for (String filePath : mArrayList) {
            File file = new File(filePath);
            if (!file.exists())
            {
                continue;
            }


            // The key is the image prefix, then the current time in milliseconds, then the file
            // name with no separator, so photo.jpg sent at time T becomes prefix + T + photo.jpg.
            final String objectKey = Constants.ossImagePath()+ new Date().getTime() + file.getName();
            if (objectKey.equals("")) {
                continue;
            }
            PutObjectRequest put = new PutObjectRequest(mBucketName, objectKey, filePath);
            put.setCRC64(OSSRequest.CRC64Config.YES);

            // 上传进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25.
                    int progress = (int) (100 * currentSize / totalSize);
                    if (mOnUploadCallback != null) {
                        mOnUploadCallback.onProgress(progress, currentSize, totalSize);
                    }
                }
            });
            // asyncPutObject returns at once; the callbacks run on SDK worker threads, with up to
            // five puts at a time under the configured limit.
            mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                // Each failed file reports on its own, and because index then never reaches size,
                // onSuccess is not called for that batch.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    // Request exception
                    if (clientException != null) {
                        // Client exception
                        mOnUploadCallback.onFailure(clientException.getMessage());

                    } else {
                        // Service exception
                        mOnUploadCallback.onFailure(serviceException.getStatusCode() + " " + serviceException.getErrorCode() + " " + serviceException.getMessage());
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The OSS client calls back on several threads at once.
                    synchronized (AliUploadImage.this) {
                        // Example: with size 3, the third success makes index 3 and onSuccess gets
                        // only that last key; the full set of keys is in list.
                        index++;
                        list.add(objectKey);
                        if (index==size)
                        mOnUploadCallback.onSuccess(objectKey);
                    }
                }
            });

        }
    }

    /**
     * Puts one file under the image prefix plus its bare name, with no timestamp, so sending the
     * same file name again reuses the same object key.
     */
    public void startFirstUpload(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            if (mOnUploadCallback != null) {
                mOnUploadCallback.onFailure("image not found: " + filePath);
            }
            return;
        }
        Log.e("dasasd", "b" + file.getName());
        final String objectKey = Constants.ossImagePath()+file.getName();
        if (objectKey.equals(""))
            return;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mBucketName, objectKey, filePath);

        // 异步上传时可以设置进度回调
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            int progress = (int) (100 * currentSize / totalSize);
            if (mOnUploadCallback != null) {
                mOnUploadCallback.onProgress(progress, currentSize, totalSize);
            }
        });
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mOnUploadCallback.onSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    mOnUploadCallback.onFailure(clientException.getMessage());

                } else {
                    // 服务异常
                    mOnUploadCallback.onFailure(serviceException.getStatusCode() + " " + serviceException.getErrorCode() + " " + serviceException.getMessage());
                }
            }
        });
    }

    public void setOnUploadCallback(OnUploadCallback callback) {
        mOnUploadCallback = callback;
    }

    /**
     * onSuccess receives the object key, not a full URL; onFailure receives message text, which
     * for service errors is the status, error code and message joined by spaces.
     */
    public interface OnUploadCallback {
        void onProgress(int progress, long currentSize, long totalSize);

        void onSuccess(String imgUrl);

        void onFailure(String code);
    }
}
