/*
 * Wraps one list row whose itemType marks which payload it carries: a KillerBean list, a single
 * KillerBean or a special-price entry. The class never checks that the matching payload is set,
 * and only getStudioList guards against null.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.util.ArrayList;
import java.util.List;

public class  AssociationReleaseBean  {
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setStudioList(List<KillerBean> studioList) {
        this.studioList = studioList;
    }

    /**
     * When nothing was set, this returns a new empty list that is not stored, so items added to it
     * are lost; attach a list with setStudioList.
     */
    public List<KillerBean> getStudioList() {
        return studioList==null ? new ArrayList<>() : studioList;
    }

    private int itemType;
    private List<KillerBean> studioList;

    private KillerBean killerBean;


        public KillerBean getKillerBean() {
            return killerBean;
        }

        public void setKillerBean(KillerBean killerBean) {
            this.killerBean = killerBean;
        }

        /**
         * Package-private, unlike the other fields, so classes in this package can reach it
         * without the getter.
         */
        SpecialPriceEntity.ResultDTO specialEntity;

        public SpecialPriceEntity.ResultDTO getSpecialEntity() {
            return specialEntity;
        }

        public void setSpecialEntity(SpecialPriceEntity.ResultDTO specialEntity) {
            this.specialEntity = specialEntity;
        }




}
