/*
 * Binds privilege entries into cells that show a name, an image loaded through the fragment given
 * at construction, and a text color chosen by status. A tap anywhere on a cell is forwarded with
 * its item to the listener set through setOnClickListener.
 */
package io.dcloud.H514D19D6.activity.godauthentication.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGrade;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;

import java.util.List;

public class GodFunctionAdapter extends BaseQuickAdapter<UserGodGrade.Result1DTO.PrivilegeListDTO, BaseViewHolder> {
    public GodFunctionAdapter(Fragment fragment, int layoutResId, List<UserGodGrade.Result1DTO.PrivilegeListDTO> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }
    /**
     * Assigned in the constructor and handed to LoadLocalImageUtil on every bind, so image loading
     * is scoped to that fragment.
     */
    private Fragment fragment;
    @Override
    protected void convert(BaseViewHolder holder, UserGodGrade.Result1DTO.PrivilegeListDTO item) {
        TextView mTxtFunction = holder.getView(R.id.txt_function);
        ImageView mImgFunction = holder.getView(R.id.img_function);
        mTxtFunction.setText(item.getName());
        LoadLocalImageUtil.setUrlImg_Fragment(fragment ,mImgFunction, item.getImagesUrl());
        ///状态 1=白色文字 其他=半透明文字
        int colors = item.getStatus() == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#50FFFFFF") ;
        // For example, status 1 gives opaque white, while status 0 or 2 gives white with alpha
        // 0x50.
        mTxtFunction.setTextColor(colors);
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps, and a null listener makes the tap do nothing.
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter always reports isFree as false.
                if (onClickLinstener != null){onClickLinstener.onClick(item, false);}
            }
        });
    }

    private OnClickLinstener onClickLinstener;
    public void setOnClickLinstener(OnClickLinstener onClickLinstener) {
        this.onClickLinstener = onClickLinstener;
    }
    /**
     * Callback for a tapped privilege cell; it receives the bound item and the free flag.
     */
    public interface OnClickLinstener {
        void onClick(UserGodGrade.Result1DTO.PrivilegeListDTO item, boolean isFree);
    }
}
