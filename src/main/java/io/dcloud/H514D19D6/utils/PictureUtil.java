/*
 * Turns an image file into a Base64 string for upload. The file is first decoded at reduced
 * resolution so its width is near 1920 pixels, then compressed as JPEG at quality 40, and the
 * bytes are encoded with no line breaks.
 */
package io.dcloud.H514D19D6.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.xutils.common.util.LogUtil;

public class PictureUtil
{
    public static String bitmapToString(String path){
        Bitmap bitmap = PictureUtil.getSmallBitmap(path);
        //将bitmap转换成字节流，然后将字节流转成字符串变成base64位
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,40,baos);
        byte[] bytes=baos.toByteArray();
        String bm=Base64.encodeToString(bytes,Base64.NO_WRAP);
        return bm;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;//只读取尺寸，不载入内存
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int reqWidth = 1920;
        if(width>reqWidth) {
            // The target height keeps the aspect ratio: for a 4000x3000 image it is round(3000 *
            // 1920 / 4000) = 1440.
            int scaling = Math.round(height * (float) reqWidth / width);
            options.inSampleSize = calculateInSampleSize(options,reqWidth,scaling);
        }else {
            options.inSampleSize=1;
        }
        options.inJustDecodeBounds = false;//载入内存
        return BitmapFactory.decodeFile(filePath,options);
    }
    /**
     * Each ratio is rounded and the smaller one is used, so the result stays near or above the
     * requested size. For 4000x3000 against 1920x1440 both ratios are round(2.08) = 2. Images that
     * already fit get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options op, int reqWidth, int reqHeight) {
        int height = op.outHeight;
        int width = op.outWidth;
        LogUtil.e("图片高度height:" + height);
        LogUtil.e("图片宽度width:" + width);
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 高度的压缩比例
            int heightRatio = Math.round((float) height / (float) reqHeight);
            // 宽度的压缩比例
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // 取两个比例中较小的一个
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
