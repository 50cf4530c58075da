/*
 * Shows one grade privilege as a full-screen dialog with its image, name and description. The
 * caller creates it with build, passes the privilege through setValue and then shows it. The
 * privilege is held in a plain field, so onCreateView fills the views only when setValue ran
 * before the view was created.
 */
package io.dcloud.H514D19D6.activity.godauthentication;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGrade;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_godfunction)
public class GodFunctionDialog extends BaseDialogFragment {
    @ViewInject(R.id.img)
    ImageView img;
    @ViewInject(R.id.txt_title)
    TextView txt_title;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    UserGodGrade.Result1DTO.PrivilegeListDTO data;

    public GodFunctionDialog() {
        // Set in the constructor so the untitled style and the scale animation theme apply before
        // the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }


    public static GodFunctionDialog build() {
        return new GodFunctionDialog();
    }

    public GodFunctionDialog setValue(UserGodGrade.Result1DTO.PrivilegeListDTO data){
        this.data=data;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Without data, the views keep the contents defined in the layout.
        if(data!=null){
            txt_title.setText(data.getName());
            txt_hint.setText(data.getContent());
            LoadLocalImageUtil.setUrlImg_Activity(getActivity(),img,data.getImagesUrl());
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window setup: a transparent background, full-screen width and height, y set to the
        // screen height, a light 0.1 dim behind, and cancel on outside touch.
        // onWindowAttributesChanged applies the edited attributes.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);

    }
    /**
     * Clicks on ll_delete or item dismiss the dialog; dismissAllowingStateLoss works even after
     * the host has saved its state, where dismiss would throw.
     */
    @Event({2131362906, 2131364627, 2131363699})
    private void MyOnclick(View v){
        switch (v.getId()){
            case R.id.ll_delete:
            case R.id.item:
                dismissAllowingStateLoss();
                break;
        }
    }
}
