/*
 * Keeps two lists: mSourceList holds every row and is never replaced, while mDataList holds the
 * rows on show, which getItemCount counts and subclasses bind. A filter run builds a new list from
 * mSourceList in performFiltering, off the main thread, and publishResults then swaps it in as
 * mDataList on the main thread.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the search lists. getFilter().filter(key) keeps the source rows that the rule
 * accepts (DefaultFuzzySearchRule when none is given) in mDataList, redraws, and reports through
 * setFilterRuslt whether nothing matched. An empty key shows every row.
 */
public abstract class FuzzySearchBaseAdapter<T extends IFuzzySearchItem, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements Filterable {

    private final IFuzzySearchRule mSearchRule;
    private final List<T> mSourceList;
    protected List<T> mDataList;
    private IFuzzySearchRuslt mFilterResult;
    private Filter mFilter;

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule) {
        this(rule, null);
    }

    public FuzzySearchBaseAdapter(IFuzzySearchRule rule, List<T> dataList) {
        mSearchRule = rule == null ? new DefaultFuzzySearchRule() : rule;
        // The given list is kept by reference, not copied, so it is the list every filter run
        // reads.
        mSourceList = dataList == null ? new ArrayList<T>() : dataList;
        // A copy, so the full list shows before any filtering.
        mDataList = new ArrayList<>(mSourceList);
    }

    public void setFilterRuslt(IFuzzySearchRuslt filterResult) {
        mFilterResult = filterResult;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Filter getFilter() {
        // Built once and reused, so the adapter has a single Filter, whose queued requests replace
        // one another.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence key) {
                    List<T> result = new ArrayList<>();
                    if (TextUtils.isEmpty(key)) {
                        result.addAll(mSourceList);
                    } else {
                        for (T item : mSourceList) {
                            // The candidate words are the source key plus any alias keys; the
                            // fuzzy key and the full pinyin go to the rule separately.
                            List<String> words = new ArrayList<>();
                            if (item.getSourceKey() != null) words.add(item.getSourceKey());
                            if (item.getAliasKeys() != null) words.addAll(item.getAliasKeys());
                            if (mSearchRule.accept(key, words, item.getFuzzyKey(), item.getFullPinYin())) {
                                result.add(item);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence key, FilterResults results) {
                    mDataList = results.values == null ? new ArrayList<T>() : (List<T>) results.values;
                    notifyDataSetChanged();
                    // The callback gets true whenever no row is shown, which also happens for an
                    // empty key when the source list is empty.
                    if (mFilterResult != null) mFilterResult.Ruslt(mDataList.isEmpty());
                }
            };
        }
        return mFilter;
    }
}
