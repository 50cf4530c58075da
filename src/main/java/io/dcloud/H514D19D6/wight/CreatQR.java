/*
 * Builds a QR code bitmap with ZXing and paints each module of the matrix in the given dark or
 * light colour. When a logo is passed, it is drawn scaled over the centre of the code.
 */
package io.dcloud.H514D19D6.wight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CreatQR {
    /**
     * Returns null for empty content, negative width or height, or when encoding throws
     * WriterException. Charset, error correction and margin hints are added only when non-empty,
     * so otherwise ZXing's defaults apply.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String error_correction, String margin, int color_black, int color_white, Bitmap logo, final float logoPercent) {
        // 获取需要生成的二维码内容，且内容不为空
        if (TextUtils.isEmpty(content))
            return null;
        // 判断二维码的宽高是否小于0
        if (width < 0 || height < 0)
            return null;

        try {
            // 二维码参数集
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // 设置字符编码
            if (!TextUtils.isEmpty(character_set))
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            // 设置二维码纠错级别
            if (!TextUtils.isEmpty(error_correction))
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            // 设置二维码留白区域宽度
            if (!TextUtils.isEmpty(margin))
                hst.put(EncodeHintType.MARGIN, margin);

            QRCodeWriter writer = new QRCodeWriter();
            // 通过传入的内容参数，生成二维码信息集合
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // Pixels are stored row by row at index y * width + x, so with width 200 the module at
            // (3, 2) goes to index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // 绘制二维码信息点的颜色
                        pixels[y * width + x] = color_black;
                    } else {
                        // 绘制非二维码信息点的颜色
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // 判断是否添加的图片
            return logo != null ? addLogo(bitmap, logo, logoPercent) : bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    private static Bitmap addLogo(Bitmap source, Bitmap logo, float logoPercent) {
        // 判断二维码图和logo图中有一个为空
        if (source == null)
            return null;
        if (logo == null)
            return source;

        // 默认的logo图缩放比例
        float logoPercentDefault = 0.2F;
        // 若logo的缩放比例小于0或大于1，给定默认缩放比例
        if (logoPercent < 0F || logoPercent > 1F)
            logoPercent = logoPercentDefault;

        int sourceWidth = source.getWidth(), sourceHeight = source.getHeight();
        int logoWidth = logo.getWidth(), logoHeight = logo.getHeight();

        Bitmap result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(source, 0, 0, null);
        // 计算画布缩放的宽高
        float canvasWidth = sourceWidth * logoPercent;
        float canvasHeight = sourceHeight * logoPercent;
        // 计算缩放比例
        canvas.scale(canvasWidth / logoWidth, canvasHeight / logoHeight, sourceWidth / 2, sourceHeight / 2);
        // 在源图片的中心位置绘制logo图
        canvas.drawBitmap(logo, sourceWidth / 2 - logoWidth / 2, sourceHeight / 2 - logoHeight / 2, null);
        return result;
    }
}
