/*
 * Groups four lists of count rows: two keyed by Status and two keyed by CancelStatus, each row
 * pairing its key with an int iCount. The four nested classes are distinct types even where their
 * fields match, so a PubBean list cannot be assigned to the acc field. Nothing here sums, sorts or
 * indexes the rows; a caller wanting one status's count must scan the list, and duplicate or
 * missing statuses stay as given. Unlike the other entities in this package shown here, this class
 * is not Serializable.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.util.List;

public class LevelOrderCount {

    private List<PubBean> pub;
    private List<AccBean> acc;
    private List<PubCancelBean> pub_cancel;
    private List<AccCancelBean> acc_cancel;

    public List<PubBean> getPub() {
        return pub;
    }

    public void setPub(List<PubBean> pub) {
        this.pub = pub;
    }

    public List<AccBean> getAcc() {
        return acc;
    }

    public void setAcc(List<AccBean> acc) {
        this.acc = acc;
    }

    public List<PubCancelBean> getPub_cancel() {
        return pub_cancel;
    }

    public void setPub_cancel(List<PubCancelBean> pub_cancel) {
        this.pub_cancel = pub_cancel;
    }

    public List<AccCancelBean> getAcc_cancel() {
        return acc_cancel;
    }

    public void setAcc_cancel(List<AccCancelBean> acc_cancel) {
        this.acc_cancel = acc_cancel;
    }

    /**
     * Same shape as AccBean; each row is one status with its count, and iCount defaults to 0.
     */
    public static class PubBean {

        private int Status;
        private int iCount;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * The getter is named getICount for the field iCount; the capitalized name is what callers
         * use.
         */
        public int getICount() {
            return iCount;
        }

        public void setICount(int iCount) {
            this.iCount = iCount;
        }
    }

    public static class AccBean {

        private int Status;
        private int iCount;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getICount() {
            return iCount;
        }

        public void setICount(int iCount) {
            this.iCount = iCount;
        }
    }

    /**
     * Keys on CancelStatus instead of Status, like AccCancelBean.
     */
    public static class PubCancelBean {

        private int CancelStatus;
        private int iCount;

        public int getCancelStatus() {
            return CancelStatus;
        }

        public void setCancelStatus(int CancelStatus) {
            this.CancelStatus = CancelStatus;
        }

        public int getICount() {
            return iCount;
        }

        public void setICount(int iCount) {
            this.iCount = iCount;
        }
    }

    public static class AccCancelBean {

        private int CancelStatus;
        private int iCount;

        public int getCancelStatus() {
            return CancelStatus;
        }

        public void setCancelStatus(int CancelStatus) {
            this.CancelStatus = CancelStatus;
        }

        public int getICount() {
            return iCount;
        }

        public void setICount(int iCount) {
            this.iCount = iCount;
        }
    }
}
