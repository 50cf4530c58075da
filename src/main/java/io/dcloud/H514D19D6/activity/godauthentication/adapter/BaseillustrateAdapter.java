/*
 * Binds each string of the list into a ColorFontTextView and styles it from the entity given at
 * construction. Strings found in the entity's bold list get the bold size and the "bold" style.
 * All other strings get the normal text size and the "normal" style.
 */
package io.dcloud.H514D19D6.activity.godauthentication.adapter;

import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.entity.BaseillustrateEntity;
import io.dcloud.H514D19D6.wight.ColorFontTextView;

import java.util.List;

public class BaseillustrateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Styling source for every row. When it is null, convert leaves the recycled view untouched
     * and does not even set its text.
     */
    private BaseillustrateEntity entity;
    public BaseillustrateAdapter(int layoutResId, List<String> data, BaseillustrateEntity entity) {
        super(layoutResId, data);
        this.entity = entity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ColorFontTextView mTxtContent = helper.getView(R.id.txt_content);
        if(entity != null){
            mTxtContent.setText(item);

            // Membership is an exact string match, so the item must equal an entry of getBoldTxts.
            if(entity.getBoldTxts().contains(item)){
                // Sizes are in millimetres (COMPLEX_UNIT_MM), not sp or dp, so the entity's size
                // values must be given in that unit.
                mTxtContent.setTextSize(TypedValue.COMPLEX_UNIT_MM, entity.getBoldSize());
                // The view's current text is read back right after setText(item), so the first two
                // arguments carry the same string.
                mTxtContent.setTextStyle(mTxtContent.getText().toString(),item, entity.getBoldColor()).setTextStyle("bold");
            }else
            {
                mTxtContent.setTextStyle(mTxtContent.getText().toString(),item, entity.getBoldColor()).setTextStyle("normal");
                mTxtContent.setTextSize(TypedValue.COMPLEX_UNIT_MM, entity.getTxtSize());
            }
        }


    }
}
