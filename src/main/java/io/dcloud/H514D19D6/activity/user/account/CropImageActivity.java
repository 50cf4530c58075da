/*
 * Lets the user crop a chosen photo into a square and returns the saved crop to the caller.
 * initView decodes the file named by the IMAGE_PATH extra, rotates it upright from its EXIF
 * orientation in handleImag and shows it in CropImageView with a square crop frame as wide as the
 * screen. Save writes the crop as a randomly named JPEG into the "drm" folder on external storage,
 * returns that path with result code 1001 and closes. The decoded bitmap is held in a field and
 * recycled in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 裁剪头像
 */
@ContentView(R.layout.activity_crop_img)
public class CropImageActivity extends BaseActivity {

    /**
     * Shared across instances; set by getImgFile only when external storage is mounted.
     */
    public static File myRecImageDir; //图片所在子目录
    public static String imgPath = "drm";//文件夹名称

    private String image_path;
    private Bitmap bitmap;
    @ViewInject(R.id.crop_img)
    CropImageView crop_img;

    @ViewInject(R.id.tv_title)
    TextView title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("剪裁");
        image_path = getIntent().getStringExtra(CommonCode.IMAGE_PATH);
        // The bitmap is decoded before the rotation check; handleImag may replace it with a
        // rotated copy.
        bitmap = BitmapFactory.decodeFile(image_path);
        try {
            handleImag(image_path);
        } catch (Exception e) {
            // An error while reading orientation or rotating is only logged, and the bitmap as
            // decoded at that point is shown instead.
            Log.d("Exception", "图片旋转出错");
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        int width = Util.getScreenWidth(this);
        int height = width;
        // The crop frame is square at screen width, e.g. 1080 px wide gives a 1080 x 1080 frame.
        crop_img.setDrawable(drawable, width, height);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @SuppressLint("NewApi")
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit, leaving the other window flags
            // unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            // Frees the pixel memory when the screen goes away; the bitmap must not be used after
            // this.
            bitmap.recycle();
        }
    }

    @Event(value = {R.id.ll_left, R.id.btn_save}, type = View.OnClickListener.class)
    private void cropOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.btn_save://保存
                saveImage();
                break;
        }
    }

    /**
     * When no card is mounted the previous static value is returned, which is null on the first
     * call; saveImage then fails inside its try and shows the failure toast.
     */
    public static File getImgFile() {
        // 判断sdcard是否挂载
        if (hasSDCard()) {
            myRecImageDir = new File(Environment.getExternalStorageDirectory(), imgPath);
            if (!myRecImageDir.exists()) {
                // mkdir creates only the "drm" folder itself, directly under the external storage
                // root.
                myRecImageDir.mkdir();
            }
        }
        return myRecImageDir;
    }

    /**
     * 检查是否安装SD卡
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    private void saveImage() {
        // A random UUID name keeps repeated crops from overwriting each other.
        String imgName = UUID.randomUUID() + ".jpg";
        String crop_img_path;
        try {
            crop_img_path = getImgFile().getPath() + "/" + imgName;
            crop_img.getCropImage(crop_img_path);
        } catch (Exception e) {
            ToastUtils.showShort("上传失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CommonCode.IMAGE_PATH, crop_img_path);
        // The caller must check result code 1001 and read the path from the IMAGE_PATH extra.
        setResult(1001, intent);
        onBackPressed();
    }

    private void handleImag(String absPath) {
        int exifOrientation = 0;
        int rotate = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(absPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            // 读取图片中相机方向信息
            exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        }
        // Only the three pure rotation tags turn the image; normal, undefined and mirrored
        // orientations leave rotate at 0.
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        if (rotate != 0) {
            // 旋转图片
            Matrix m = new Matrix();
            m.postRotate(rotate);
            // The rotation matrix swaps sides for quarter turns, e.g. a 4000 x 3000 photo tagged
            // 90 becomes 3000 x 4000; filtering smooths the resampled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
    }
}
