/*
 * Item for a sectioned list built on SectionEntity. A header item carries title text and a more
 * flag, while a content item wraps one InternalPracticeBean, and both kinds carry isRecnet.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<InternalPracticeBean> {
    private boolean isRecnet;
    private boolean isMore;
    private boolean isChecked = false;
    private boolean isHideDiver;//是否隐藏diver



    /**
     * Header constructor; isHideDiver and isChecked keep their defaults of false.
     */
    public MySection(boolean isHeader, String header, boolean isMore, boolean isRecnet) {
        super(isHeader, header);
        this.isMore = isMore;
        this.isRecnet = isRecnet;
    }

    /**
     * Content constructor that leaves isChecked and isMore false.
     */
    public MySection(InternalPracticeBean classInfo, boolean isRecnet, boolean isHideDiver) {
        super(classInfo);
        this.isRecnet = isRecnet;
        this.isHideDiver = isHideDiver;
    }

    /**
     * Same as the content constructor above, but also sets the checked state at creation.
     */
    public MySection(InternalPracticeBean classInfo, boolean isRecnet, boolean isHideDiver, boolean isChecked) {
        super(classInfo);
        this.isRecnet = isRecnet;
        this.isHideDiver = isHideDiver;
        this.isChecked = isChecked;
    }

    public boolean isHideDiver() {
        return isHideDiver;
    }

    public void setHideDiver(boolean hideDiver) {
        isHideDiver = hideDiver;
    }

    /**
     * Boxes the primitive flag. setChecked unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public boolean isRecnet() {
        return isRecnet;
    }

    public void setRecnet(boolean recnet) {
        isRecnet = recnet;
    }


}
