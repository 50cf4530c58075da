/*
 * Binds system messages to list rows through its base adapter. setLists keeps the State so that
 * handleData reads it for every row, and setKeyList replaces the keywords and redraws all rows.
 * Each bind builds the title's spans from keyList, sets the status label and the selected state,
 * and installs a click listener whose branch is fixed at bind time. Keyword taps go to
 * MailKeyJumpUtil with the activity, fragment manager and disposables this adapter was built with.
 */
package io.dcloud.H514D19D6.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.message.MailKeyJumpUtil;
import io.dcloud.H514D19D6.activity.user.message.entity.MailKeysEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.SytemsMsBean;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * System messages. A row shows the message text (the "^1^" order-code markers removed, the
 * server's keywords made tappable) and its state: unread, or in edit mode whether it is
 * selected. The state's postion is "-1" in edit mode, where a tap toggles the selection
 * (setItemCheck); otherwise a tap opens the message (setItemClick). idList2 holds the selected
 * message ids.
 */
public class SytemsMsAdapter extends MySimpleStateRvAdapter<SytemsMsBean.MailListBean> {
    private final BaseActivity activity;
    private final CompositeDisposable compositeDisposable;
    private final FragmentManager fragmentManager;
    private MyClickListener<SytemsMsBean.MailListBean> itemClick;
    private MyClickListener<SytemsMsBean.MailListBean> itemCheck;
    /**
     * Never null: it starts empty, and setKeyList replaces null with an empty list, so keywordText
     * can loop without a check.
     */
    private List<MailKeysEntity.ResultDTO> keyList = new ArrayList<>();
    /**
     * The State last passed to setLists. It is null until then, and handleData treats null as not
     * in edit mode with nothing selected.
     */
    private State state;

    public SytemsMsAdapter(BaseActivity activity, CompositeDisposable compositeDisposable, FragmentManager fragmentManager) {
        this.activity = activity;
        this.compositeDisposable = compositeDisposable;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void setLists(List<SytemsMsBean.MailListBean> list, State state) {
        this.state = state;
        super.setLists(list, state);
    }

    public void setItemClick(MyClickListener<SytemsMsBean.MailListBean> itemClick) {
        this.itemClick = itemClick;
    }

    public void setItemCheck(MyClickListener<SytemsMsBean.MailListBean> itemCheck) {
        this.itemCheck = itemCheck;
    }

    public void setKeyList(List<MailKeysEntity.ResultDTO> keyList) {
        this.keyList = keyList == null ? new ArrayList<MailKeysEntity.ResultDTO>() : keyList;
        notifyDataSetChanged();
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_notice_ms;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, final SytemsMsBean.MailListBean bean, State beanState) {
        // Edit mode depends only on the postion text being exactly "-1". With a null state or any
        // other value, e.g. "0", rows act as normal messages.
        final boolean editMode = state != null && "-1".equals(state.getPostion());
        boolean selected = state != null && state.getIdList2() != null && state.getIdList2().contains(bean.getID());

        TextView title = holder.getView(R.id.tv_title);
        // A null title becomes empty text, and every "^1^" is stripped before keywords are
        // searched, so span offsets match the shown text.
        title.setText(keywordText(bean.getTitle() == null ? "" : bean.getTitle().replace("^1^", "")));
        // Link handling is dropped in edit mode, so a tap on a keyword toggles the row instead of
        // opening a page. It is set on every bind because holders are reused.
        title.setMovementMethod(editMode ? null : LinkMovementMethod.getInstance());

        TextView status = holder.getView(R.id.tv_title1);
        if (editMode) {
            status.setVisibility(View.VISIBLE);
            status.setText(selected ? "✓ 已选择" : "○ 未选择");
        } else {
            status.setVisibility(bean.isIsRead() ? View.GONE : View.VISIBLE);
            status.setText("未读");
        }
        holder.getmConvertView().setSelected(editMode && selected);
        // The lambda uses editMode as it was when the row was bound, so a mode change takes effect
        // once the row is bound again.
        holder.getmConvertView().setOnClickListener(v -> {
            if (editMode) {
                if (itemCheck != null) {
                    itemCheck.onClick(bean, position);
                }
                // Rebinds only this row, which reads idList2 again so the label and selected state
                // show whatever itemCheck changed there.
                notifyItemChanged(position);
            } else if (itemClick != null) {
                itemClick.onClick(bean, position);
            }
        });
    }

    /** The text with every server keyword made a link that opens its page. */
    private CharSequence keywordText(String text) {
        SpannableString span = new SpannableString(text);
        // Each keyword is matched as a case-sensitive plain substring, and every occurrence gets
        // its own span. For example, key "VIP" in "VIP and VIP" yields spans at 0–3 and 8–11.
        for (final MailKeysEntity.ResultDTO key : keyList) {
            String name = key.getName();
            // Empty names are skipped because indexOf("") matches at the start position, so from
            // would never advance and the loop would not end.
            if (name == null || name.isEmpty()) {
                continue;
            }
            int from = text.indexOf(name);
            while (from >= 0) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MailKeyJumpUtil.bulid().setAc(activity).setFr(fragmentManager)
                                .setCompositeDisposable(compositeDisposable)
                                .setMailKeyEntity(key).jumpAc(key.getType());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(activity.getResources().getColor(R.color.text_color_new_blue));
                        ds.setUnderlineText(false);
                    }
                }, from, from + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so occurrences never overlap; for example,
                // key "aa" in "aaa" gets only one span, at 0–2.
                from = text.indexOf(name, from + name.length());
            }
        }
        return span;
    }
}
