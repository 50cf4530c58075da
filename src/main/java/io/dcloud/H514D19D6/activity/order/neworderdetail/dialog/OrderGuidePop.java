/*
 * Shows a full-screen dimmed overlay with one of three guide layers, chosen by type, and positions
 * that layer's image relative to a screen point the caller supplies. create() stores type,
 * marginRight and top in the arguments. onCreateView reads them back, and initRcyView makes the
 * chosen layer visible and shifts its image margins. Tapping any layer notifies the listener, if
 * one is set, and closes the overlay.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_order_guide)
public class OrderGuidePop extends BaseRxDialogFragment {
    private ChooseClickListener mChooseListener;
    @ViewInject(R.id.relalout1)
    RelativeLayout relalout1;
    @ViewInject(R.id.relalout2)
    RelativeLayout relalout2;
    @ViewInject(R.id.relalout3)
    RelativeLayout relalout3;

    @ViewInject(R.id.image1)
    ImageView image1;

    @ViewInject(R.id.image2)
    ImageView image2;

    @ViewInject(R.id.image3)
    ImageView image3;


    /**
     * Layer selector: 0 picks the first layer and 1 the second; any other value falls through to
     * the third.
     */
    private int type = 0;
    /**
     * Caller-supplied anchor in pixels, measured from the right edge and the top; the image
     * margins are derived from these two values.
     */
    private int marginRight = 0;
    private int top = 0;
    public OrderGuidePop() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Values go through the arguments bundle, so they survive recreation of the fragment; a
     * missing key reads back as 0.
     */
    public static OrderGuidePop create(int type,int marginRight,int top) {
        OrderGuidePop addYhkDialog = new OrderGuidePop();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("marginRight", marginRight);
        bundle.putInt("top", top);
        addYhkDialog.setArguments(bundle);
        return addYhkDialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = x.view().inject(this, inflater, container);
        type = getArguments().getInt("type",0);
        marginRight = getArguments().getInt("marginRight",0);
        top = getArguments().getInt("top",0);
        initRcyView();

        return view;
    }

    private void initRcyView(){
        // Each branch subtracts fixed offsets, converted from mm units by AutoSizeUtils, from the
        // anchor. Example: with marginRight 300 and mm2px(36) giving 54 px, the right margin
        // becomes 246. A negative result is applied as is.
        if(type==0) {
            relalout1.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image1.getLayoutParams();
            params.rightMargin = marginRight- AutoSizeUtils.mm2px(getContext(),36);
            params.topMargin = top- AutoSizeUtils.mm2px(getContext(),158);

            image1.setLayoutParams(params);
        }else if(type==1) {
            relalout2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image2.getLayoutParams();
            params.rightMargin = marginRight-AutoSizeUtils.mm2px(getContext(),33);
            params.topMargin = top- AutoSizeUtils.mm2px(getContext(),188);
            image2.setLayoutParams(params);
        }else{
            relalout3.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image3.getLayoutParams();
            params.rightMargin = marginRight-AutoSizeUtils.mm2px(getContext(),43);
            params.topMargin = top- AutoSizeUtils.mm2px(getContext(),158);
            image3.setLayoutParams(params);
        }
        // Listeners are attached to all three layers whatever the type. Each one reports flag 0
        // and then dismisses; the null check lets the overlay run without a listener.
        relalout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooseListener != null) {
                    mChooseListener.click(0);
                }
                dismiss();
            }
        });
        relalout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooseListener != null) {
                    mChooseListener.click(0);
                }
                dismiss();
            }
        });
        relalout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooseListener != null) {
                    mChooseListener.click(0);
                }
                dismiss();
            }
        });
    }

    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // The window fills the screen in both directions, with a heavier 0.8 dim.
        params.y = getResources().getDisplayMetrics().heightPixels;
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.8f;//周围阴影的透明度
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        getDialog().setCanceledOnTouchOutside(true);

    }




    public interface ChooseClickListener {
        void click(int flag);
    }



    /**
     * Returns this so the call can be chained after create(). The click handlers read the field at
     * tap time, so setting it any time before a tap is enough.
     */
    public OrderGuidePop setmChooseListener(ChooseClickListener chooseListener) {
        mChooseListener = chooseListener;
        return this;
    }

}
