/*
 * Holds one selection across the sup, main and branch levels. It stores the chosen text for each
 * level, the full option lists and the checked tier subsets. It has no logic beyond getters and
 * setters, and every getter returns the stored reference.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import io.dcloud.H514D19D6.entity.GameTierBean;

import java.util.List;

public class CutProModel {

    /**
     * The three chosen values start as empty strings, not null, and stay non-null unless a setter
     * stores null.
     */
    private String checkSupValue = "";
    private String checkMainProValue = "";
    private String checkBranchProValue = "";

    /**
     * Lists start null and are stored and returned as given, without copying. A caller that edits
     * a list it passed in therefore changes this model too.
     */
    private List<String> supGradeList;
    private List<GameTierBean.TierListBean> allMainList;
    private List<GameTierBean.TierListBean> allBranchList;

    /**
     * The checked lists are fields separate from the all-lists. Nothing here keeps them in step or
     * requires one to be a subset of the other.
     */
    private List<GameTierBean.TierListBean> checkMainList;
    private List<GameTierBean.TierListBean> checkBranchList;

    public List<String> getSupGradeList() {
        return supGradeList;
    }

    public void setSupGradeList(List<String> supGradeList) {
        this.supGradeList = supGradeList;
    }

    public List<GameTierBean.TierListBean> getAllMainList() {
        return allMainList;
    }

    public void setAllMainList(List<GameTierBean.TierListBean> allMainList) {
        this.allMainList = allMainList;
    }

    public List<GameTierBean.TierListBean> getAllBranchList() {
        return allBranchList;
    }

    public void setAllBranchList(List<GameTierBean.TierListBean> allBranchList) {
        this.allBranchList = allBranchList;
    }

    public List<GameTierBean.TierListBean> getCheckMainList() {
        return checkMainList;
    }

    public void setCheckMainList(List<GameTierBean.TierListBean> checkMainList) {
        this.checkMainList = checkMainList;
    }

    public List<GameTierBean.TierListBean> getCheckBranchList() {
        return checkBranchList;
    }

    public void setCheckBranchList(List<GameTierBean.TierListBean> checkBranchList) {
        this.checkBranchList = checkBranchList;
    }

    public String getCheckSupValue() {
        return checkSupValue;
    }

    public void setCheckSupValue(String checkSupValue) {
        this.checkSupValue = checkSupValue;
    }

    public String getCheckMainProValue() {
        return checkMainProValue;
    }

    public void setCheckMainProValue(String checkMainProValue) {
        this.checkMainProValue = checkMainProValue;
    }

    public String getCheckBranchProValue() {
        return checkBranchProValue;
    }

    public void setCheckBranchProValue(String checkBranchProValue) {
        this.checkBranchProValue = checkBranchProValue;
    }
}
