package io.dcloud.H514D19D6.activity.release.releasepopup.azlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the A-Z lists: holds the rows and answers the letter questions that
 * AZTitleDecoration and the side bar ask.
 */
public abstract class AZBaseAdapter<T extends IAZItem, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDataList;

    public AZBaseAdapter(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    public String getSortLetters(int position) {
        if (mDataList == null || position < 0 || position >= mDataList.size()) return null;
        return mDataList.get(position).getSortLetters();
    }

    /** Position of the first row of the given letter, or -1 when no row has it. */
    public int getSortLettersFirstPosition(String letters) {
        if (mDataList == null || letters == null) return -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
