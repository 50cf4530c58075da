/*
 * Draws a horizontal scroll indicator over a RecyclerView after its items are drawn: a light
 * rounded track centred near the bottom, and a blue thumb whose position follows the horizontal
 * scroll offset. Sizes are converted to pixels on every draw, and the thumb reuses the track's
 * paint with only its colour changed.
 */
package io.dcloud.H514D19D6.wight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import io.dcloud.H514D19D6.App.MyApplication

import me.jessyan.autosize.utils.AutoSizeUtils

// ✅ 自定义底部横向滚动条 ItemDecoration
class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // ✅ 滚动条核心属性
        val scrollBarHeight = AutoSizeUtils.mm2px(MyApplication.getContext(), 12f)   // 滚动条整体高度（背景轨道高度）
        val scrollBarWidth = AutoSizeUtils.mm2px(MyApplication.getContext(), 90f)    // 滚动条总宽度
        val dragBarWidth = AutoSizeUtils.mm2px(MyApplication.getContext(), 25f)      // 拖动条宽度
        val scrollBarMarginBottom = AutoSizeUtils.mm2px(MyApplication.getContext(), 10f) // 距离底部边距

        // 滚动条起始位置（让它水平居中）
        val left = (parent.width / 2 - scrollBarWidth / 2).toFloat()
        // Strokes are centred on the y = top line, so the bar extends half its height above and
        // below it.
        val top = (parent.height - scrollBarMarginBottom - scrollBarHeight).toFloat()

        // ✅ 背景轨道（浅色）
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#FFEEF4FE") // 背景浅色
            strokeCap = Paint.Cap.ROUND
            strokeWidth = scrollBarHeight.toFloat() // ✅ 轨道高度
        }
        c.drawLine(left, top, left + scrollBarWidth, top, paint)

        // ✅ 拖动条（蓝色）
        val firstVisibleX = parent.computeHorizontalScrollOffset()   // 当前横向滚动偏移
        val totalWidth = parent.computeHorizontalScrollRange()       // 内容总宽度
        val visibleWidth = parent.computeHorizontalScrollExtent()    // 可见区域宽度

        // The distance the content can scroll; at zero or below, the content fits, and skipping
        // the division avoids dividing by zero.
        val maxScrollX = totalWidth - visibleWidth
        if (maxScrollX > 0) {
            // ✅ 计算拖动条实际位置
            val dragOffsetX = (scrollBarWidth - dragBarWidth) * (firstVisibleX.toFloat() / maxScrollX)
            paint.color = Color.parseColor("#FF93BAFE") // 蓝色拖动条
            c.drawLine(left + dragOffsetX, top, left + dragBarWidth + dragOffsetX, top, paint)
        } else {
            // 如果内容没有超出屏幕，显示一条静止蓝色滚动条
            paint.color = Color.parseColor("#FF93BAFE")
            // The thumb covers the whole track.
            c.drawLine(left, top, left + scrollBarWidth, top, paint)
        }
    }
}
