package io.dcloud.H514D19D6.fragment;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String Sentence;

        public String getSentence() {
            return Sentence;
        }
    }
}
