/*
 * Draws a five-axis radar chart: a gradient disc with a border, five spokes from the centre, a
 * label past each spoke tip, a dashed inner ring, a translucent polygon whose vertices sit along
 * the spokes at distances set by the scores, a marker on each vertex, and the grade, a 分 unit and
 * a hint text in the middle. Paints are built once in the constructor, onSizeChanged fixes the
 * centre, the radii and the disc gradient, and onDraw reads that shared state on each frame.
 * refrshValue swaps in new data and requests a redraw. Each per-axis helper walks axes 0 to 4 with
 * the same angle formula, so scores[i] and descriptions[i] always meet on the same spoke.
 */
package io.dcloud.H514D19D6.activity.honor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import io.dcloud.H514D19D6.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PentagramView extends View {
    // 画笔
    private Paint outerCirclePaint;
    private Paint outerCircleBorderPaint;
    private Paint linePaint;
    private Paint textPaint;
    private Paint dashedCirclePaint;
    private Paint pentagonPaint;
    private Paint pentagonBorderPaint;
    private Paint scorePaint;
    private Paint scoreTextPaint;
    private Paint texthintPaint;

    // 数据
    private int[] scores = new int[]{0, 0, 0, 0, 0};
    /**
     * Axis labels in spoke order: index 0 sits at the top, then 1 upper-left, 2 lower-left, 3
     * lower-right and 4 upper-right, matching scores[i].
     */
    private String[] descriptions = new String[]{"发单认可度", "完单速度", "结算率", "订单服务", "接单数量"};
    /**
     * Defaults drawn until refrshValue supplies data: an empty hint and a grade of "0".
     */
    private String txtHint = "";
    private String grade = "0";

    // 图标
    private Bitmap descriptionIcon;
    /**
     * Marker drawn unscaled on each polygon vertex; loaded once in init.
     */
    private Bitmap cornerIcon;

    // 其他参数
    private int radius; // 五边形的半径
    /**
     * Set in onSizeChanged from fixed mm2px lengths, not from the view's width or height, so the
     * chart keeps the same size whatever the view's bounds.
     */
    private int outerCircleRadius; // 外圆半径
    private int centerX; // 中心X坐标
    private int centerY; // 中心Y坐标

    /**
     * Replaces the chart data and schedules a redraw, returning this for chaining. The array is
     * kept as passed, so later writes by the caller show up on the next draw; it must hold at
     * least five entries, since each per-axis helper reads scores[0] to scores[4]. A null icon
     * only skips the icon in drawScores.
     */
    public PentagramView refrshValue(int[] scores, Bitmap descriptionIcon, String grade, String txtHint) {
        this.scores = scores;
        this.txtHint = txtHint;
        this.grade = grade;
        this.descriptionIcon = descriptionIcon;
        invalidate();
        return this;
    }

    /**
     * Only the XML-inflation constructor exists, so the view is created from a layout; init builds
     * every paint before any size or draw callback.
     */
    public PentagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 初始化外圆画笔
        outerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCirclePaint.setStyle(Paint.Style.FILL);

        // 初始化外圆边框画笔
        outerCircleBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCircleBorderPaint.setStyle(Paint.Style.STROKE);
        outerCircleBorderPaint.setColor(Color.parseColor("#E8EFFF"));
        outerCircleBorderPaint.setStrokeWidth(AutoSizeUtils.mm2px(getContext(), 2));

        // 初始化线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#E8EFFF"));
        linePaint.setStrokeWidth(AutoSizeUtils.mm2px(getContext(), 2));

        // 初始化文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(AutoSizeUtils.mm2px(getContext(), 24));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化虚线圆画笔
        dashedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedCirclePaint.setStyle(Paint.Style.STROKE);
        dashedCirclePaint.setColor(Color.parseColor("#E8EFFF"));
        dashedCirclePaint.setStrokeWidth(AutoSizeUtils.mm2px(getContext(), 2));
        // Dash pattern in pixels: 10 drawn, 10 skipped, starting at phase 0.
        dashedCirclePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        // 初始化五边形画笔
        pentagonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pentagonPaint.setStyle(Paint.Style.FILL);
        // The leading alpha byte makes the fill translucent, so spokes and the dashed ring stay
        // visible under the polygon.
        pentagonPaint.setColor(Color.parseColor("#2380B0FF"));

        // 初始化五边形边框画笔
        pentagonBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pentagonBorderPaint.setStyle(Paint.Style.STROKE);
        pentagonBorderPaint.setColor(Color.parseColor("#CDE3FF"));
        pentagonBorderPaint.setStrokeWidth(AutoSizeUtils.mm2px(getContext(), 3));

        // 初始化分数画笔
        scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setTextSize(AutoSizeUtils.mm2px(getContext(), 52));
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setFakeBoldText(true);
        // Vertical two-colour gradient spanning canvas y 0 to the text size, with CLAMP extending
        // the end colours beyond that span.
        scorePaint.setShader(new LinearGradient(0, 0, 0, scorePaint.getTextSize(), Color.parseColor("#2B5AC1"), Color.parseColor("#002C89"), Shader.TileMode.CLAMP));

        // 初始化分文字画笔
        scoreTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scoreTextPaint.setTextSize(AutoSizeUtils.mm2px(getContext(), 32));
        scoreTextPaint.setTextAlign(Paint.Align.CENTER);
        scoreTextPaint.setFakeBoldText(true);
        scoreTextPaint.setShader(new LinearGradient(0, 0, 0, scoreTextPaint.getTextSize(), Color.parseColor("#2B5AC1"), Color.parseColor("#002C89"), Shader.TileMode.CLAMP));

        // 初始化文字提示画笔
        texthintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        texthintPaint.setTextSize(AutoSizeUtils.mm2px(getContext(), 20));
        texthintPaint.setTextAlign(Paint.Align.CENTER);
        texthintPaint.setFakeBoldText(true);
        texthintPaint.setColor(Color.parseColor("#1D4BAF"));

        // 加载描述图标
        descriptionIcon = BitmapFactory.decodeResource(getResources(), 0);

        // 加载五个角的图标
        cornerIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_weight_node_circular);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 根据视图大小调整图形的尺寸
        outerCircleRadius = AutoSizeUtils.mm2px(getContext(), 150);
        radius = outerCircleRadius - AutoSizeUtils.mm2px(getContext(), 10);
        // Only the centre depends on the new size, and odd sizes round down (w = 301 gives centerX
        // = 150). The disc shader is rebuilt below because a RadialGradient is anchored at the
        // centre it was given and would stay at the old centre after a resize.
        centerX = w / 2;
        centerY = h / 2;

        // 设置外圆渐变
        outerCirclePaint.setShader(new RadialGradient(
                centerX, centerY, (float) outerCircleRadius,
                new int[]{Color.parseColor("#00F0F6FF"), Color.parseColor("#21E9F2FE"), Color.parseColor("#13E5EFFF")}, null,
                Shader.TileMode.CLAMP));
    }


    /**
     * Fills the gradient disc first, then strokes the same circle so the border lies on top of the
     * fill.
     */
    private void drawOuterCircle(Canvas canvas) {
        // 绘制渐变外圆
        canvas.drawCircle(centerX, centerY, (float) outerCircleRadius, outerCirclePaint);
        // 绘制外圆边框
        canvas.drawCircle(centerX, centerY, (float) outerCircleRadius, outerCircleBorderPaint);
    }

    /**
     * Draws the five spokes out to the outer radius. Angle i is 2πi/5 + π/2: i = 0 gives π/2,
     * straight up, and each next index turns 72 degrees counterclockwise on screen.
     */
    private void drawLines(Canvas canvas) {
        // 绘制五条线
        for (int i = 0; i < 5; i++) {
            // 从正上方开始，每隔72度一条线
            float angle = (float) (2 * Math.PI * i / 5 + Math.PI / 2);
            float x = centerX + (float) (outerCircleRadius * Math.cos(angle));
            // y is subtracted because screen y grows downward; for i = 0, sin is 1, so the tip is
            // at centerY - outerCircleRadius.
            float y = centerY - (float) (outerCircleRadius * Math.sin(angle));
            canvas.drawLine(centerX, centerY, x, y, linePaint);
        }
    }

    private void drawDescriptions(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            // 计算每个描述文字的位置
            float angle = (float) (2 * Math.PI * i / 5 + Math.PI / 2);
            // Labels sit 20 mm2px units past the spoke tip on the same angle, with the text
            // centred on x by textPaint's CENTER alignment.
            float x = (float) (centerX + (outerCircleRadius + AutoSizeUtils.mm2px(getContext(), 20)) * Math.cos(angle));
            float y = (float) (centerY - (outerCircleRadius + AutoSizeUtils.mm2px(getContext(), 20)) * Math.sin(angle));
            // Plain pixel nudges push side labels away from the chart: left-hand axes 1 and 2 move
            // left, right-hand axes 3 and 4 move right, and the top label stays put.
            int xoffset = 0;
            if (i == 0) xoffset = 0;
            else if (i == 1) xoffset = -45;
            else if (i == 2) xoffset = -40;
            else if (i == 3) xoffset = 40;
            else xoffset = 45;
            // Shifts the baseline down, further for the two lower axes 2 and 3 than for the
            // others.
            int itemHeight = 10;
            if (i == 0 || i == 1) itemHeight = 10;
            else if (i == 2 || i == 3) itemHeight = 20;
            else itemHeight = 10;

            // 绘制文字
            canvas.drawText(descriptions[i], x + xoffset, y + itemHeight, textPaint);
        }
    }


    /**
     * Dashed reference ring at a fixed radius of 110 mm2px units, inside the polygon's 140.
     */
    private void drawDashedCircle(Canvas canvas) {
        // 绘制虚线圆
        canvas.drawCircle(centerX, centerY, AutoSizeUtils.mm2px(getContext(), 110), dashedCirclePaint);
    }


    private void drawPentagon(Canvas canvas) {
        Path pentagonPath = new Path();
        for (int i = 0; i < 5; i++) {
            // 计算五边形的每个角点
            float angle = (float) (2 * Math.PI * i / 5 + Math.PI / 2);
            // The float cast keeps 50 / 200 at 0.25 rather than integer 0. Scale is linear with
            // 200 at the full radius: 100 puts the vertex at half the radius, 0 at the centre, and
            // values are not clamped, so a score over 200 reaches past radius.
            float scoreFactor = (float) scores[i] / 200;
            float x = scoreFactor == 0 ? (float) centerX : (float) (centerX + radius * scoreFactor * Math.cos(angle));
            float y = scoreFactor == 0 ? (float) centerY : (float) (centerY - radius * scoreFactor * Math.sin(angle));

            if (i == 0) {
                // The first vertex starts the path; the rest connect in axis order, and close()
                // joins axis 4 back to axis 0.
                pentagonPath.moveTo(x, y);
            } else {
                pentagonPath.lineTo(x, y);
            }
        }
        pentagonPath.close();
        // Fill then stroke the same path so the border is drawn over the fill's edge.
        canvas.drawPath(pentagonPath, pentagonPaint);
        canvas.drawPath(pentagonPath, pentagonBorderPaint);
    }


    /**
     * Centre text: the grade sits 20 units left of centre, the 分 unit 45 units right, and the hint
     * 40 units below, all fixed mm2px offsets independent of string length.
     */
    private void drawScores(Canvas canvas) {
        // 绘制分数 和 提示文字 和 图标
        canvas.drawText(grade, (centerX - AutoSizeUtils.mm2px(getContext(), 20)), centerY + AutoSizeUtils.mm2px(getContext(), 5), scorePaint);
        canvas.drawText("分", (centerX + AutoSizeUtils.mm2px(getContext(), 45)), centerY, scoreTextPaint);
        canvas.drawText(txtHint, centerX, (centerY + AutoSizeUtils.mm2px(getContext(), 40)), texthintPaint);
        if (descriptionIcon != null) {
            float size = AutoSizeUtils.mm2px(getContext(), 20);
            // A new scaled copy of the icon is made on each draw, 20 mm2px units square, placed
            // right of and below the centre.
            canvas.drawBitmap(Bitmap.createScaledBitmap(descriptionIcon, (int) size, (int) size, true),
                    (centerX + AutoSizeUtils.mm2px(getContext(), 75)), (centerY + AutoSizeUtils.mm2px(getContext(), 20)), null);
        }
    }

    /**
     * Places the corner marker at each polygon vertex using the same position formula as
     * drawPentagon, so markers follow the scores.
     */
    private void drawCornerIcons(Canvas canvas) {
        // 绘制五个角的图标
        float cornerIconSize = AutoSizeUtils.mm2px(getContext(), 10);
        for (int i = 0; i < 5; i++) {
            float angle = (float) (2 * Math.PI * i / 5 + Math.PI / 2);
            float scoreFactor = (float) scores[i] / 200;
            float x = scoreFactor == 0 ? (float) centerX : (float) (centerX + radius * scoreFactor * Math.cos(angle));
            float y = scoreFactor == 0 ? (float) centerY : (float) (centerY - radius * scoreFactor * Math.sin(angle));
            // The top-left is moved back by cornerIconSize in each direction; as the bitmap is
            // drawn unscaled, it is centred on the vertex only when it is 2 × cornerIconSize wide
            // and high.
            canvas.drawBitmap(cornerIcon, x - cornerIconSize, y - cornerIconSize, null);
        }
    }


    /**
     * Paint order sets the layering: disc and spokes, labels, dashed ring, polygon, markers, then
     * the centre text last so it sits above everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制外圆
        drawOuterCircle(canvas);
        // 绘制线
        drawLines(canvas);
        // 绘制描述文字
        drawDescriptions(canvas);
        //绘制虚线圆
        drawDashedCircle(canvas);
        //绘制五边形
        drawPentagon(canvas);
        //绘制五个角的图标
        drawCornerIcons(canvas);
        //绘制分数和文字提示
        drawScores(canvas);
    }
}
