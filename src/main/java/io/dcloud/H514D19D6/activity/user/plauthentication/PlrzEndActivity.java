/*
 * Shows a fixed title and a QR image fetched from a remote address, and lets the user save that
 * image on a long press. initView sets up the view and the long-press handler, whose Glide
 * callback hands the downloaded bitmap to saveImage. saveImage writes the bitmap as a JPEG into a
 * "qr" folder under the shared Pictures directory, then asks the media scanner through
 * galleryAddPic to index it so the gallery lists it. The back button and the OK button both close
 * the screen.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 陪陪认证说明页面
 */
@ContentView(R.layout.activity_plrz_end)
public class PlrzEndActivity extends BaseActivity {
    @ViewInject(R.id.iv_qr)
    ImageView iv_qr;
    @ViewInject(R.id.tv_title)
    TextView txt_title;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txt_title.setText("聊天室陪陪认证");

        // Displays the QR code. The same address is repeated in the long-press loader below, so
        // both must be changed together.
        LoadLocalImageUtil.getInstance().setAcUrlImg(this,iv_qr,"https://dltfile01.oss-cn-hangzhou.aliyuncs.com/Chatroom/dwnErm.png");

        iv_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Skipping the disk cache makes each long press fetch the image again. The load is
                // asynchronous, so the file is written some time after the press, and only when
                // loading succeeds.
                Glide
                        .with(PlrzEndActivity.this)
                        .asBitmap()
                        .load("https://dltfile01.oss-cn-hangzhou.aliyuncs.com/Chatroom/dwnErm.png")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               saveImage(resource);
                            }
                        });
                // Returning false reports the long press as not consumed, so the view may still
                // handle it further.
                return false;
            }
        });
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @Event({R.id.tv_back, R.id.tv_ok})
    private void click(View view) {
        // Both ids fall through to the same finish(), so the two buttons behave identically.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_ok:
                finish();
                break;
        }
    }

    private void saveImage(Bitmap pic) {
        // nextInt(10) yields 0 to 9, so names range from JPEG_down0.jpg to JPEG_down9.jpg. A name
        // that already exists on disk is overwritten by the FileOutputStream below.
        String fileName = "JPEG_down" + new Random().nextInt(10) + ".jpg";

        //获得要保存的文件夹
        File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qr");
        // Continues only if the folder already exists or mkdirs creates it. Otherwise nothing is
        // written and no toast appears.
        if (fileDir.exists() ? true : fileDir.mkdirs()) {
            //创建图片文件
            File file = new File(fileDir, fileName);
            String filePath = file.getAbsolutePath();

            //向文件中写入数据
            try {
                OutputStream out = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality setting.
                pic.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // This runs only after the write succeeded, because the catch returns early.
            galleryAddPic(filePath);
            ToastUtils.showLong("群二维码已保存至相册");
        }

    }

    /**
     * Broadcasts a media scan request for the saved file's file URI, so the gallery picks up the
     * new image.
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
