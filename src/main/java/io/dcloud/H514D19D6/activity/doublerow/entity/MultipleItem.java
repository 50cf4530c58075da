/*
 * Wraps one DoubleRowList as a row for a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. getItemType, which MultiItemEntity requires, returns the
 * type fixed at construction. spanSize holds how many grid columns the row fills. Only spanSize
 * and the wrapped DoubleRowList can be changed afterwards.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {


    /**
     * MINE and OTHERS are item-type values, kept apart from the span-size constants below even
     * though OTHERS and IMG_TEXT_SPAN_SIZE_MIN are both 2; the constructor does not check which
     * set an argument came from.
     */
    public static final int MINE = 1;
    public static final int OTHERS = 2;
    public static final int IMG_TEXT_SPAN_SIZE_MIN = 2;
    public static final int TEXT_SPAN_SIZE = 4;


    private int itemType;

    /**
     * 合并之后占的大小,即占几列的位置
     * IMG_TEXT  span_size 2
     * TEXT   span_size 4
     */

    private int spanSize;

    private DoubleRowList doubleRowList;

    public MultipleItem(int itemType, int spanSize, DoubleRowList doubleRowList) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.doubleRowList = doubleRowList;
    }

    public DoubleRowList getDoubleRowList() {
        return doubleRowList;
    }

    public void setDoubleRowList(DoubleRowList doubleRowList) {
        this.doubleRowList = doubleRowList;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
