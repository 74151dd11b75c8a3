/*
 * Lets the user crop a chosen picture and returns the result as a file. The image at the
 * "imagePath" extra is loaded into the clip layout, and the "head" folder on external storage is
 * created with a .nomedia marker if missing. Pressing use disables the button, clips the visible
 * area, and writes it as a PNG named by the current time. The file path is returned under
 * "picturePath" with RESULT_OK.
 */
package com.dramevik.aware;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dramevik.aware.databinding.ActivityPortraitBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PortraitEditorActivity extends AppCompatActivity {
    private ActivityPortraitBinding mBinding;

    /**
     * These paths are static and computed once, when the class is loaded.
     */
    private static final String EXTERNAL_STORAGE = Environment.getExternalStorageDirectory() + File.separator; //外部存储路径
    public static final String HEAD_PORTRAIT_FILE_PATH = EXTERNAL_STORAGE + "/head";//存放头像的文件夹路径
    /**
     * Holds the file written by the latest save. It is empty until saveBitmapToFile runs.
     */
    private String portraitFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_portrait);
        initView();
        initListener();
    }

    private void initView() {
        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile returns null when the file cannot be decoded, and the view is then given
            // a null bitmap.
            Bitmap resultBitmap = BitmapFactory.decodeFile(imagePath);
            mBinding.portraitClipImageLayout.getZoomImageView().setImageBitmap(resultBitmap);
        }

        //判断目录是否存在，不存在则创建目录
        File fileDir = new File(HEAD_PORTRAIT_FILE_PATH);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        //在这个文件夹内创建一个名为.nomedia的空文件，避免打开图库应用加载不必要的图片
        File fileName = new File(HEAD_PORTRAIT_FILE_PATH + "/" + ".nomedia");
        if (!fileName.exists()) {
            try {
                fileName.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initListener() {
        //给使用的按钮添加点击事件监听器
        mBinding.portraitUse.setOnClickListener(view -> {
            mBinding.portraitUse.setTextColor(getResources().getColor(R.color.gray_500));
            // The button is disabled before clipping so that a second tap cannot start another
            // save.
            mBinding.portraitUse.setEnabled(false);
            Handler handler = new Handler();
            // The clip and save are posted to this thread's message queue, so they run in a later
            // message after the click handler has returned.
            handler.post(() -> {
                Bitmap bitmap = mBinding.portraitClipImageLayout.clip();
                saveBitmapToFile(bitmap);
            });
        });

        //给返回的按钮添加点击事件监听器
        mBinding.portraitBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            // The name is the current time in milliseconds plus ".png", so each save normally gets
            // its own file in the head folder.
            String picFileName = System.currentTimeMillis() + ".png";
            portraitFilePath = PortraitEditorActivity.HEAD_PORTRAIT_FILE_PATH + "/" + picFileName;
            File picFile = new File(portraitFilePath);
            // An existing file of the same name is overwritten. If createNewFile returns false,
            // nothing is written and no result is set.
            if (picFile.exists() || picFile.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(picFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    // The stream is closed in finally, so it is released even when compress or
                    // flush throws.
                    fos.close();
                }
                Intent intent = new Intent();
                intent.putExtra("picturePath", portraitFilePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (IOException e) {
            // On an IOException the trace is printed, and the activity stays open with no result
            // set.
            e.printStackTrace();
        }
    }
}
