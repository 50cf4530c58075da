// Stand-in for HighLight's BaseLightShape (zhy.com.highlight.shape): a light shape that first lets
// the subclass adjust the highlighted rectangle (resetRectF4Shape with dx, dy) and then draw the
// lit area into the light bitmap (drawShape); blurRadius is there for subclasses to soften edges.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseLightShape implements HighLight.LightShape {

    protected float dx;
    protected float dy;
    protected float blurRadius;

    public BaseLightShape() {
        this(0, 0, 0);
    }

    public BaseLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        resetRectF4Shape(viewPosInfo.rectF, dx, dy);
        drawShape(bitmap, viewPosInfo);
    }

    protected abstract void resetRectF4Shape(RectF rectF4Shape, float widthSize, float heightSize);

    protected abstract void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo);
}
