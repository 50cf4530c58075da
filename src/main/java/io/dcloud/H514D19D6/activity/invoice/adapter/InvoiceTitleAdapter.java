/*
 * Binds each invoice title entry with its title and taxpayer ID text. The default entry is marked
 * with a blue tick and blue label, others with grey. Taps are routed to one MyClickListener2 as
 * (data, position, code): the tick icon and the default label send 0, isslect_click sends 1 and
 * cantext sends 2. The listener can be set after binding, since each handler reads the field at
 * tap time.
 */
package io.dcloud.H514D19D6.activity.invoice.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.invoice.model.InvoiceTitleResult.ResultDTO;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;

/**
 * 发票抬头适配器
 */
public class InvoiceTitleAdapter extends MySimpleStateRvAdapter<ResultDTO> {
    /**
     * Used only to look up the colour resources for the default label.
     */
    private Activity mContext;

    public InvoiceTitleAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_invoice_title;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, ResultDTO data, State state) {
        TextView txtTitle = (TextView) holder.getView(R.id.txt_content1);
        TextView txtSerialNO = (TextView) holder.getView(R.id.txt_content2);
        txtTitle.setText("发票抬头："+data.getInvoiceTitle());
        txtSerialNO.setText("纳税人识别号："+data.getTaxID());
        ImageView isslect_iv = (ImageView) holder.getView(R.id.isslect_iv);
        TextView mrimg = (TextView) holder.getView(R.id.mrtext);
        // Only an isDefault value of 1 counts as default. Both branches set colour and icon, so
        // reused rows drop a previous row's styling.
        if(data.getIsDefault()==1){
            mrimg.setTextColor(mContext.getResources().getColor(R.color.color_5491FC));
            isslect_iv.setImageResource(R.mipmap.icon_gou_blue);
        }else{
            mrimg.setTextColor(mContext.getResources().getColor(R.color.color_8a8a));
            isslect_iv.setImageResource(R.mipmap.icon_gou_gray);
        }

        // Handlers are re-created on each bind, capturing this row's data and position.
        isslect_iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mKeyClick!=null) {
                    mKeyClick.onClick(data,position,0);
                }
            }
        });
        mrimg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mKeyClick!=null) {
                    mKeyClick.onClick(data,position,0);
                }
            }
        });
        ((ImageView) holder.getView(R.id.isslect_click)).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mKeyClick!=null) {
                    mKeyClick.onClick(data,position,1);
                }
            }
        });
        ((TextView) holder.getView(R.id.cantext)).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mKeyClick!=null) {
                    mKeyClick.onClick(data,position,2);
                }
            }
        });
    }

    private MyClickListener2<ResultDTO> mKeyClick;

    public void setKeyClick(MyClickListener2<ResultDTO> key_click) {
        mKeyClick = key_click;
    }

}
