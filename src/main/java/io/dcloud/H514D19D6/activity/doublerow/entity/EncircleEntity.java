/*
 * Wraps a list of NewFilterSection objects as a single entry for a multi-type list adapter, which
 * reads its layout type from getItemType.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class EncircleEntity implements MultiItemEntity, Serializable {
    List<NewFilterSection> filterSections;
    public EncircleEntity(List<NewFilterSection> filterSections) {
        this.filterSections=filterSections;
    }

    public List<NewFilterSection> getFilterSections() {
        return filterSections;
    }

    /**
     * Always reports type 0, so every EncircleEntity maps to the same adapter layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
