/*
 * Collects whether an order counts as detected and, if so, the before and after values, as ranks
 * (dialogType 1) or scores (dialogType 2). The caller configures it with create() and the chained
 * setters, then attaches the listener. Two toggles switch checkPos between 1 and 0 and show or
 * hide the input rows. Tapping a row opens child pickers: GradeCheckDialog twice in a chain for
 * ranks, or one DetectionGradePop for both scores. The pickers write their results into dw_text_1
 * and dw_text_2. The confirm control (id close) checks that both texts changed from their prompts,
 * then reports both texts with 1, or empty strings with -1 when checkPos is 0.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.AreaEntity;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseRxDialogFragment;
import io.dcloud.H514D19D6.view.newdialog.GradeCheckDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.GradeIntentModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.GradeCheckPresenters;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 申请撤单
 */
@ContentView(R.layout.dialog_revoke_detection)
public class RevokeDetectionDialog extends BaseRxDialogFragment {
    @ViewInject(R.id.dw_text_1)
    TextView dw_text_1;
    @ViewInject(R.id.dw_text_2)
    TextView dw_text_2;
    @ViewInject(R.id.lin_layout1)
    LinearLayout lin_layout1;
    @ViewInject(R.id.lin_layout2)
    LinearLayout lin_layout2;


    @ViewInject(R.id.txt_head)
    TextView txt_head;
    @ViewInject(R.id.txt_head1)
    TextView txt_head1;
    @ViewInject(R.id.txt_head2)
    TextView txt_head2;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;

    @ViewInject(R.id.select_text1)
    TextView select_text1;
    @ViewInject(R.id.select_text2)
    TextView select_text2;


    GradeCheckDialog starGradeDialog;
    GradeCheckDialog endGradeDialog;



    /**
     * 1 means the detected option is active. Confirm then validates and reports both values. Only
     * switchsele(0) or setCheckPos can change it.
     */
    private int checkPos = 1;

    /**
     * 1 selects ranks and 2 selects scores. With any other value the layout's labels stay as they
     * are and taps on the input rows do nothing.
     */
    private int dialogType=1;//弹窗类型

    /**
     * Only checked for the substring "无进度" in onCreateView.
     */
    private String revokePro="";

    /**
     * Lower and upper bounds passed to the before-rank picker.
     */
    private String starGrade="";
    private String endGrade="";



    /**
     * Upper limit for the after-rank picker. It holds the picked before-rank, or starGrade when
     * revokePro marks no progress.
     */
    private String checkGradeValue="";

    /**
     * Score bounds forwarded to DetectionGradePop.setInputLimit; -1 when the caller never calls
     * setDfFen.
     */
    private int starfen=-1;
    private int endfen=-1;

    public RevokeDetectionDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    AreaEntity bean1;
    AreaEntity bean2;

    /**
     * Returns a fresh instance; every setter except setCheckPos returns this for chaining.
     */
    public static RevokeDetectionDialog create() {
        return new RevokeDetectionDialog();
    }

    public RevokeDetectionDialog setOrderType(int type){
        dialogType=type;
        return this;
    }

    public RevokeDetectionDialog setRevokePro(String pro){
        revokePro=pro;
        return this;
    }

    public RevokeDetectionDialog setGradeTitle(String startGrade,String endGrade){
        starGrade=startGrade;
        this.endGrade=endGrade;
        return this;
    }

    public RevokeDetectionDialog setDfFen(int starfen,int endfen){
        this.starfen=starfen;
        this.endfen=endfen;
        return this;
    }

    /**
     * Stores the value only; unlike switchsele it does not restyle the toggles or change row
     * visibility.
     */
    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }
    /**
     * Kept across picker openings so each GradeCheckDialog reopens with the previous choice
     * preselected.
     */
    MachGradeModel starModel=null;
    MachGradeModel endModel=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // For dialogType 1 only the two prompts are set; the headers keep their layout text.
        if (dialogType == 1 ){
            dw_text_1.setText("请选择被检测前打到的段位");
            dw_text_2.setText("请选择检测后的当前段位");
        }else if (dialogType ==2) {
            dw_text_1.setText("请输入被检测前打到的分数");
            dw_text_2.setText("请输入检测后的当前分数");
            txt_head.setText("请选择是否掉分");
            txt_hint.setText("选择代练检测掉分后，订单进度费将根据检测后分数进行计算");
            txt_head1.setText("检测前分数");
            txt_head2.setText("检测后分数");
        }

        // This gives the after-rank picker a limit even if the user taps lin_layout2 without
        // choosing a before-rank first.
        if (revokePro.contains("无进度")){
            checkGradeValue =starGrade;
        }

        return view;
    }

    @Event(value = {R.id.mdImage, R.id.lin_layout1, R.id.lin_layout2, R.id.close, R.id.select_text1, R.id.select_text2})
    private void myOnlick(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (checkPos==1){
                    if (dialogType==1){
                        // A text still equal to its prompt means nothing was picked. For example,
                        // with only the before-rank chosen, dw_text_2 still shows its prompt, a
                        // toast appears and the dialog stays open.
                        if (dw_text_1.getText().toString().trim().equals("请选择被检测前打到的段位")){
                            ToastUtils.showLong("请选择被检测前打到的段位");
                            return;
                        }else if (dw_text_2.getText().toString().trim().equals("请选择检测后的当前段位")){
                            ToastUtils.showLong("请选择检测后的当前段位");
                            return;
                        }
                    }else if (dialogType==2){
                        if (dw_text_1.getText().toString().trim().equals("请输入被检测前打到的分数")){
                            ToastUtils.showLong("请输入被检测前打到的分数");
                            return;
                        }else if (dw_text_2.getText().toString().trim().equals("请输入检测后的当前分数")){
                            ToastUtils.showLong("请输入检测后的当前分数");
                            return;
                        }
                    }

                    mChooseListener.click(dw_text_1.getText().toString().trim()+"",dw_text_2.getText().toString().trim()+"",1
                    );
                }else {
                    // Any checkPos other than 1 skips validation and reports empty strings with
                    // -1.
                    mChooseListener.click("", "", -1);
                }
                dismiss();
                break;
            // Closes without calling the listener, so the caller gets no result.
            case R.id.mdImage:
                dismiss();
                break;
            case R.id.select_text1:
                switchsele(1);
                break;
            case R.id.select_text2:
                switchsele(0);
                break;
            case R.id.lin_layout1:
                // In rank mode lin_layout1 starts the before-then-after chain, while lin_layout2
                // opens only the after picker. In score mode both rows open the same score pop.
                if (dialogType==1){
                    showCutGradeDialog();
                }else if (dialogType == 2 ){
                    showEditDialog();
                }

                break;
            case R.id.lin_layout2:
                if (dialogType==1){
                    showtaskrelatedpop();
                }else if (dialogType == 2 ){
                    showEditDialog();
                }
                break;

        }
    }

    /**
     * 选择检测前段位，选完后接着选择检测后段位
     */
    private void showCutGradeDialog() {
        // The before-rank picker is limited to the starGrade..endGrade range, with range cutting
        // turned on.
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(107);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageStar);
        model.setPageTitle("检测前段位");
        model.setLimitRangeStarValue(starGrade);
        model.setLimitRangeEndValue(endGrade);
        model.setLimitRangStarCutEnabled(true);
        starGradeDialog=GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .setMachGradeModel(starModel)
                .addSuccessListener((entity,type)->{
                    starModel=(MachGradeModel)entity;
                    // The result is joined as parent value, a space, then child value. It becomes
                    // both the shown text and the upper limit for the after picker opened next.
                    checkGradeValue=starModel.getGradeCheckModel().getSecParentCheckValue()+" "+starModel.getGradeCheckModel().getSecChildCheckValue();
                    String txt=checkGradeValue;
                    dw_text_1.setText(txt);

                    showtaskrelatedpop();
                });
        starGradeDialog.show(getChildFragmentManager(),"current");
    }





    /**
     * Only the end limit is set, from checkGradeValue, so the after-rank cannot exceed the
     * before-rank or starting grade.
     */
    public void showtaskrelatedpop() {
        GradeIntentModel model=new GradeIntentModel();
        model.setGameId(107);
        model.setPageType(GradeCheckPresenters.GradeType.Type_PageEnd);
        model.setPageTitle("检测后段位");
        model.setLimitRangeEndValue(checkGradeValue);

        model.setLimitRangStarBack(true);

        endGradeDialog=GradeCheckDialog.build()
                .setGradeIntentModel(model)
                .setMachGradeModel(endModel)
                .addSuccessListener((entity,type)->{
            // The picker returns a generic entity; the cast assumes it is a MachGradeModel.
            endModel=(MachGradeModel)entity;
            String txt=endModel.getGradeCheckModel().getSecParentCheckValue()+" "+endModel.getGradeCheckModel().getSecChildCheckValue();
            dw_text_2.setText(txt);
        });
        endGradeDialog.show(getChildFragmentManager(),"end");
    }









    /**
     * A new pop is created on each tap; its callback fills both texts at once, so either row edits
     * the pair.
     */
    private void showEditDialog() {
        DetectionGradePop pop= DetectionGradePop.create();

        pop.setInputLimit(starfen,endfen);
        pop.setEditHint("检测前分数", "检测后分数",
                "请输入被检测前打到的分数","请输入检测后的当前分数");
        pop.setKeyboardOnClick(new DetectionGradePop.MyKeyboardClickListener() {
            @Override
            public void onClick(String leftValue, String rightValue) {
                dw_text_1.setText(leftValue);
                dw_text_2.setText(rightValue);
            }
        });
        pop.show(getChildFragmentManager(),"");

    }

    /**
     * Sets checkPos and restyles the toggles. For pos 1 the first toggle is highlighted and the
     * input rows are shown; for any other value the second is highlighted and the rows are hidden.
     */
    void switchsele(int pos) {
        checkPos = pos;
        if (pos == 1) {
            select_text1.setTextColor(getActivity().getResources().getColor(R.color.white));
            select_text1.setBackgroundResource(R.drawable.bg_blue_60);
            select_text2.setTextColor(getActivity().getResources().getColor(R.color.color_222));
            select_text2.setBackgroundResource(R.drawable.bg_blue_60_1);
            lin_layout1.setVisibility(View.VISIBLE);
            lin_layout2.setVisibility(View.VISIBLE);
        } else {
            select_text1.setTextColor(getActivity().getResources().getColor(R.color.color_222));
            select_text1.setBackgroundResource(R.drawable.bg_blue_60_1);

            select_text2.setTextColor(getActivity().getResources().getColor(R.color.white));
            select_text2.setBackgroundResource(R.drawable.bg_blue_60);
            // INVISIBLE keeps the rows' space, so the dialog height does not change when toggling.
            lin_layout1.setVisibility(View.INVISIBLE);
            lin_layout2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Same window setup as the other revoke dialogs: a bare background, full screen width,
        // light dimming and outside-touch cancel.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());


        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.dimAmount = 0.1f;
        wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(wl);
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // The back key is consumed, so only the close controls or an outside touch dismiss
                // the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    //回调
    private mClickListener mChooseListener;

    public RevokeDetectionDialog setClickListener(mClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    /**
     * Receives the before and after texts with 1, or empty strings with -1 when the not-detected
     * toggle is chosen.
     */
    public interface mClickListener {
        void click(String staring, String ending, int pos);
    }
}
