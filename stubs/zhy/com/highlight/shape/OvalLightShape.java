// Stand-in for HighLight's OvalLightShape (zhy.com.highlight.shape): lights an oval over the
// highlighted view's bounds (grown or shrunk by dx/dy).
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OvalLightShape extends BaseLightShape {

    public OvalLightShape() {
        super();
    }

    @Override
    protected void resetRectF4Shape(RectF rectF4Shape, float widthSize, float heightSize) {
        rectF4Shape.inset(widthSize, heightSize);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (blurRadius > 0) paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        new Canvas(bitmap).drawOval(viewPosInfo.rectF, paint);
    }
}
