/*
 * A picker dialog with one wheel over a string array. The static create methods store the array, a
 * result type and a start index in static fields, and onCreateView reads them when it builds the
 * wheel. Confirm posts the selected index as a string through EventBus, tagged with the stored
 * type. Cancel, a tap on the outer item, or any other cancel only dismisses the dialog. Because
 * the fields are static, the create call made just before showing decides the content, and a later
 * create call changes what any instance whose view is not yet built will show.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.wheelview.WheelView;
import io.dcloud.H514D19D6.wight.wheelview.adapters.ArrayWheelAdapter;

import org.simple.eventbus.EventBus;

/**
 * 弹出层
 */
public class WheelViewDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so every instance shares this field. It is read only in onCreateView, not when
     * create runs.
     */
    private static String[] mData;
    private static int mIndex;
    private static String mType;
    private WheelView wheelView;
    private RelativeLayout item;
    private String currentData;

    public WheelViewDialog() {
        // The style is set in the constructor so that it is in place before the dialog is built:
        // no title bar, themed by MyCustomTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    /**
     * This overload resets mIndex to 0, so the wheel opens on the first row.
     */
    public static WheelViewDialog create(String[] mData, String mType) {
        WheelViewDialog createDialog = new WheelViewDialog();
        WheelViewDialog.mData = mData;
        WheelViewDialog.mType = mType;
        WheelViewDialog.mIndex = 0;
        return createDialog;
    }

    /**
     * mIndex is passed to the wheel's setCurrentItem unchanged when the view is built.
     */
    public static WheelViewDialog create(String[] mData, String mType, int mIndex) {
        WheelViewDialog createDialog = new WheelViewDialog();
        WheelViewDialog.mData = mData;
        WheelViewDialog.mType = mType;
        WheelViewDialog.mIndex = mIndex;
        return createDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so the fragment is not
        // left registered after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_userwheelview, container, false);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.item).setOnClickListener(this);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        item = (RelativeLayout) view.findViewById(R.id.item);
        wheelView.setWheelBackground(R.color.bg_color_item_select);
        // The adapter wraps the static mData as it stands when the view is built, not when create
        // was called.
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), mData));//为轮子设置滚动数据
        //为滚轮设置可视区域条目数
        wheelView.setVisibleItems(5);
        wheelView.setCurrentItem(mIndex);//设置滚轮当前条目
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //抛类型和索引
                EventBus.getDefault().post(wheelView.getCurrentItem() + "", mType);
                getDialog().dismiss();
                break;
            case R.id.btn_cancel:
                getDialog().dismiss();
                break;
            case R.id.item:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This window flag exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        // A ColorDrawable with no color is transparent, so the theme's window background does not
        // show around the layout.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f; // 设置模糊度在0.0-1.0之间
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is forced to the screen's pixel width, and the height is kept as the
        // MATCH_PARENT value set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getDialog().dismiss();
            }
        });
        // The item root gets bottom padding only when the reported height is positive, so the
        // content sits above that area.
        int bottomKeyboardHeight = Util.getBottomKeyboardHeight(getActivity());
        if (bottomKeyboardHeight > 0) {
            item.setPadding(0, 0, 0, bottomKeyboardHeight);
        }
    }
}
