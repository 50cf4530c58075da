/*
 * Renders a form as a RecyclerView, one row per BsListEntity, choosing each row's view type and
 * layout from the entity's item type plus 2. Rows show titles, text fields, a two-option check box
 * or a nested list of account fields. Typed text is written back into the entities. Order-price
 * edits, check-box picks, taps on the area row and account edits go to the listener set through
 * setItemClick. The inner BsItemRcyAdapter passes its field edits up so they arrive as the outer
 * row's entity. Most of these callbacks call the listener without a null check, so setItemClick
 * should run before the user can interact.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.bsrelease.entity.BsListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.wight.MyLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BsReleaseAdapter extends MySimpleStateRvAdapter<BsListEntity> {
    private MyClickListener<BsListEntity> mItemClick;
    /**
     * Header and footer rows use 0 and 2. Entity item types are offset by 2 so content types start
     * at 3: item type 1 maps to ITEM_TYPE_TITLE (3) and item type 7 to ITEM_TYPE_REQUIRE (9).
     */
    private int ITEM_TYPE_HEADER = 0, ITEM_TYPE_CONTENT = 1, ITEM_TYPE_BOTTOM = 2;
    private final int ITEM_TYPE_TITLE = 3, ITEM_TYPE_EDITXT = 4, ITEM_TYPE_EDI_AND_TITLE = 5, ITEM_TYPE_CHECK_BOX = 6, ITEM_TYPE_ACCOUNT = 7, ITEM_TYPE_AREA = 8, ITEM_TYPE_REQUIRE = 9;
    /**
     * Codes passed as the second argument of MyClickListener.onClick, so the listener can tell
     * which event happened on the entity it receives.
     */
    private final int CLICK_TYPE_SERVER = 1, CLICK_TYPE_CHECKBOX = 2, CHANGE_TYPE_ORDER_PRICE = 3, CHANGE_TYPE_ITEM_VALUE = 4;
    /**
     * Values of the entity's check type: 0 selects the first option and 1 the second; the account
     * row also treats -1 like 1.
     */
    private final int CHECKBOX_QR_CODE = 0, CHECKBOX_ACCOUNT = 1;
    private Context mContext;
    public BsReleaseAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public int getItemViewType(int position) {
        final int contentCount = getContentItemCount();
        if (getHeadersCount() == 0) {
            if (getFootersCount() == 0) {
                // With no headers and no footers, the position indexes the list directly.
                return lists.get(position).getItemType() + 2;
            } else {
                if (position >= contentCount + getHeadersCount()) {
                    return ITEM_TYPE_BOTTOM;
                }
                return lists.get(position).getItemType() + 2;
            }
        } else {//有头的情况下
            if (position < getHeadersCount()) {
                return ITEM_TYPE_HEADER;
            } else {
                if (getFootersCount() == 0) {
                    return lists.get(position - getHeadersCount()).getItemType() + 2;
                } else {
                    return position < contentCount + getHeadersCount()
                            ? lists.get(position - getHeadersCount()).getItemType() + 2
                            : ITEM_TYPE_BOTTOM;
                }
            }
        }
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, final BsListEntity data, State state) {
        switch (data.getItemType() + 2) {
            case ITEM_TYPE_TITLE:
                TextView txt_content = holder.getView(R.id.txt_content);
                View lineView = holder.getView(R.id.line);
                lineView.setVisibility(data.isInterval() ? View.VISIBLE : View.GONE);
                txt_content.setText(data.getTitle());
                break;
            case ITEM_TYPE_EDITXT:
                EditText edit_content = holder.getView(R.id.et_content);
                RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        data.getEditHeight());
                MyLinearLayout myLinearLayout = holder.getView(R.id.mylinearlayout);
                myLinearLayout.setLayoutParams(layoutparams);
                edit_content.setHint(data.getEditHint());
                // A recycled holder still carries the watcher bound for its previous row. Removing
                // it before setText stops that text from being written into the previous row's
                // entity.
                clearWatcher(edit_content);
                edit_content.setText(data.getValue());
                edit_content.addTextChangedListener(keepWatcher(edit_content, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The comparison skips the write when the text equals the stored value, as
                        // it does right after setText.
                        if (!s.toString().equals(data.getValue())) {
                            data.setValue(s.toString());
                        }
                    }
                }));
                break;
            // Shares the layout of ITEM_TYPE_EDI_AND_TITLE, but this row does not store typed text
            // in the entity. The listener gets CHANGE_TYPE_ITEM_VALUE with the entity, whose value
            // still holds the earlier text.
            case ITEM_TYPE_AREA:
                ImageView iv_arrow1 = holder.getView(R.id.iv_arrow);
                EditText edit_end1 = holder.getView(R.id.edit_end);
                TextView txt_head1 = holder.getView(R.id.txt_head);
                TextView txt_click1 = holder.getView(R.id.txt_click);
                iv_arrow1.setVisibility(data.isArrow() ? View.VISIBLE : View.GONE);
                txt_head1.setText(data.getTitle());
                edit_end1.setHint(data.getEditHint());
                edit_end1.setInputType(data.getInputType());
                edit_end1.setEnabled(data.isInput());
                edit_end1.setText(data.getValue());
                // A tap on txt_click is reported as CLICK_TYPE_SERVER. The caller decides what to
                // open and sets the value.
                txt_click1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClick != null) {
                            mItemClick.onClick(data, CLICK_TYPE_SERVER);
                        }
                    }
                });
                edit_end1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().equals(data.getValue())) {
                            mItemClick.onClick(data, CHANGE_TYPE_ITEM_VALUE);
                        }
                    }
                });
                break;
            case ITEM_TYPE_EDI_AND_TITLE:
                ImageView iv_arrow = holder.getView(R.id.iv_arrow);
                EditText edit_end = holder.getView(R.id.edit_end);
                TextView txt_head = holder.getView(R.id.txt_head);
                iv_arrow.setVisibility(data.isArrow() ? View.VISIBLE : View.GONE);
                txt_head.setText(data.getTitle());
                edit_end.setHint(data.getEditHint());
                edit_end.setInputType(data.getInputType());
                edit_end.setEnabled(data.isInput());
                clearWatcher(edit_end);
                // The field is refilled only when this adapter position equals the position stored
                // in the entity. Otherwise it keeps whatever text it already shows.
                if (position == data.getPos()) {
                    edit_end.setText(data.getValue());
                }
                edit_end.addTextChangedListener(keepWatcher(edit_end, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().equals(data.getValue())) {
                            data.setValue(s.toString());
                            // Only the row whose title equals this literal sends
                            // CHANGE_TYPE_ORDER_PRICE. That event fires after the new value has
                            // been stored.
                            if (data.getTitle().equals("订单价格")) {
                                mItemClick.onClick(data, CHANGE_TYPE_ORDER_PRICE);
                            }
                        }
                    }
                }));
                break;
            case ITEM_TYPE_CHECK_BOX:
                LinearLayout checkbCick1 = holder.getView(R.id.ll_check_click1);
                LinearLayout checkbCick2 = holder.getView(R.id.ll_check_click2);
                ImageView iv_check1 = holder.getView(R.id.iv_check1);
                ImageView iv_check2 = holder.getView(R.id.iv_check2);
                TextView txt_content1 = holder.getView(R.id.txt_content1);
                TextView txt_content2 = holder.getView(R.id.txt_content2);
                // Exactly one icon is ticked for check type 0 or 1, and neither for any other
                // value.
                iv_check1.setImageResource(data.getCheckType() == CHECKBOX_QR_CODE ? R.mipmap.box_check_blue : R.mipmap.uncheck_circular);
                iv_check2.setImageResource(data.getCheckType() == CHECKBOX_ACCOUNT ? R.mipmap.box_check_blue : R.mipmap.uncheck_circular);
                txt_content1.setText(data.getTitle());
                txt_content2.setText(data.getValue());
                checkbCick1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClick != null) {
                            // The entity's check type is changed first, so the listener's
                            // CLICK_TYPE_CHECKBOX handler can read the new choice when it
                            // refreshes the list.
                            data.setCheckType(CHECKBOX_QR_CODE);
                            mItemClick.onClick(data, CLICK_TYPE_CHECKBOX);
                        }
                    }
                });
                checkbCick2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setCheckType(CHECKBOX_ACCOUNT);
                        mItemClick.onClick(data, CLICK_TYPE_CHECKBOX);
                    }
                });
                break;
            // Has no case in layoutId, so it falls to the default layout item_bs_for_editxt and
            // uses the same view ids as ITEM_TYPE_EDITXT.
            case ITEM_TYPE_REQUIRE:
                EditText req_edit = holder.getView(R.id.et_content);
                RelativeLayout.LayoutParams reqParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        data.getEditHeight());
                MyLinearLayout reqMyLine = holder.getView(R.id.mylinearlayout);
                reqMyLine.setLayoutParams(reqParams);
                req_edit.setHint(data.getEditHint());
                req_edit.setText(data.getValue());
                req_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().equals(data.getValue())) {
                            data.setValue(s.toString());
                        }
                    }
                });
                break;
            case ITEM_TYPE_ACCOUNT:
                // A new inner adapter and layout manager are created on every bind, so the nested
                // list always reflects the entity's current accounts and check type.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false));
                final BsItemRcyAdapter bsItemRcyAdapter = new BsItemRcyAdapter();
                recyclerView.setAdapter(bsItemRcyAdapter);
                List<BsListEntity.Builder.Account> lists1 = new ArrayList<>();
                if (data.getAccounts() != null && data.getAccounts().size() > 0) {
                    // Check type 1 or -1 shows every account entry. Any other type keeps only the
                    // entries whose title matches one of the two literals. For example, type 0
                    // with four entries, two of them matching, shows two rows.
                    if (data.getCheckType() == CHECKBOX_ACCOUNT
                            || data.getCheckType() == -1) {//账号发货
                        lists1 = data.getAccounts();
                    } else {
                        for (BsListEntity.Builder.Account listBean : data.getAccounts()) {
                            if (listBean.getTitle().equals("游戏昵称") || listBean.getTitle().equals("号主手机")) {
                                lists1.add(listBean);
                            }
                        }
                    }
                }
                // An edit inside the nested list is sent upward as CHANGE_TYPE_ITEM_VALUE,
                // carrying this outer entity rather than the Account.
                bsItemRcyAdapter.setItemClick(new MyClickListener<BsListEntity.Builder.Account>() {
                    @Override
                    public void onClick(BsListEntity.Builder.Account account, int pos) {
                        if (pos == CHANGE_TYPE_ITEM_VALUE) {
                            mItemClick.onClick(data, CHANGE_TYPE_ITEM_VALUE);
                        }
                    }
                });
                bsItemRcyAdapter.setLists(lists1, null);
                break;
        }
    }

    //绑定事件
    public void setItemClick(MyClickListener<BsListEntity> itemClick) {
        this.mItemClick = itemClick;
    }

    /**
     * Uses the resource id R.id.edit_end only as a tag key. Both kinds of edit field keep their
     * current watcher under it.
     */
    private void clearWatcher(EditText editText) {
        Object old = editText.getTag(R.id.edit_end);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Stores the watcher on the view before it is attached, so the next bind of this holder can
     * find and remove it.
     */
    private TextWatcher keepWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(R.id.edit_end, watcher);
        return watcher;
    }

    @Override
    public int layoutId(int viewType) {
        switch (viewType) {
            case ITEM_TYPE_TITLE:
                return R.layout.item_bs_for_title;
            case ITEM_TYPE_EDI_AND_TITLE:
                return R.layout.item_bs_for_ediandtitle;
            case ITEM_TYPE_AREA:
                return R.layout.item_bs_for_ediandtitle;
            case ITEM_TYPE_CHECK_BOX:
                return R.layout.item_bs_for_checkbox;
            case ITEM_TYPE_ACCOUNT:
                return R.layout.item_bs_for_acc_recy;
            default:
                return R.layout.item_bs_for_editxt;
        }
    }

    /**
     * Lists the account fields of one account row, with each field on the edit-and-title layout.
     */
    class BsItemRcyAdapter extends MySimpleStateRvAdapter<BsListEntity.Builder.Account> {
        private MyClickListener<BsListEntity.Builder.Account> mItemClick;

        public void setItemClick(MyClickListener<BsListEntity.Builder.Account> itemClick) {
            this.mItemClick = itemClick;
        }

        @Override
        public void handleData(MyRvViewHolder holder, int position, final BsListEntity.Builder.Account data, State state) {
            EditText edit_end = holder.getView(R.id.edit_end);
            TextView txt_head = holder.getView(R.id.txt_head);
            txt_head.setText(data.getTitle());
            edit_end.setHint(data.getHint());
            edit_end.setInputType(data.getInputType());
            edit_end.setText(data.getValue());
            edit_end.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The typed text is stored in the Account before the listener runs, so the
                    // outer handler sees the new value.
                    if (!s.toString().equals(data.getValue())) {
                        data.setValue(s.toString());
                        mItemClick.onClick(data, CHANGE_TYPE_ITEM_VALUE);
                    }
                }
            });
        }

        @Override
        public int layoutId(int viewType) {
            return R.layout.item_bs_for_ediandtitle;
        }
    }
}
