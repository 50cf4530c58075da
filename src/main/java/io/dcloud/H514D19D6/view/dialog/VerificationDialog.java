/*
 * Shows a full-screen picture challenge: a three-column grid of images under a question, where
 * tapping an image toggles its selection. setDatas stores the images and question before the view
 * exists, while refesh replaces them afterwards and clears the selection, so it depends on
 * onCreateView having run. Selected positions are kept in two places: the State shared with the
 * adapter, which draws them, and checkList, which is sent with the question ID on confirm.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.adapter.VerificationAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 验证码
 */
@ContentView(R.layout.dialog_verification)
public class VerificationDialog<T> extends BaseDialogFragment {
    private  MyDialogHintOnclickListener  listener;
    private VerificationAdapter adapter;
    private T mData;
    /**
     * Prefix shown before the question title.
     */
    private String head="请点击上图所有的：";

    @ViewInject(R.id.recyclerView)
    RecyclerView recycleview;
    @ViewInject(R.id.txt_question)
    TextView txt_question;
    private List<VerificationImg.Result1Bean> list =new ArrayList<>();
    private VerificationImg.ResultBean mQuestion;
    private State state;

    /**
     * Positions in the order they were tapped; kept in step with state.getPostionS(), but this
     * list is what the listener receives.
     */
    private ArrayList<Integer> checkList=new ArrayList<>();
    public VerificationDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    /**
     * Nothing is put into the arguments; images and question are supplied through setDatas.
     */
    public static VerificationDialog create() {
        VerificationDialog mDialog = new VerificationDialog();
        return mDialog;
    }


    public void setDatas(List<VerificationImg.Result1Bean> list,VerificationImg.ResultBean Question){
        this.list=list;
        this.mQuestion=Question;
    }
    /**
     * Needs state and adapter from onCreateView, so call it only once the view exists. It clears
     * both selection lists before handing the new images to the adapter.
     */
    public void refesh(List<VerificationImg.Result1Bean> list, VerificationImg.ResultBean Question){
        this.list=list;
        state.getPostionS().clear();
        this.mQuestion=Question;
        checkList.clear();
        if (mQuestion!=null){
            setQuestionStr(mQuestion.getTitle());
        }
        adapter.setLists(this.list,state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recycleview.setLayoutManager(layoutManager);
        adapter = new VerificationAdapter(getContext());
        recycleview.setAdapter(adapter);
        // The same State instance is given to the adapter, so selection changes made in the click
        // handler appear when cells redraw.
        state=new State();
        state.setPostionS(new ArrayList<>());

        adapter.setLists(list,state);

        if (mQuestion!=null){
            setQuestionStr(mQuestion.getTitle());
        }


        adapter.setItemClick(new MyClickListener<VerificationImg.Result1Bean>() {
            @Override
            public void onClick(VerificationImg.Result1Bean bean, int postion) {
                // Each tap toggles, so tapping positions 0, then 4, then 0 leaves [4].
                // Integer.valueOf makes remove drop the value rather than the element at that
                // index.
                if (state.getPostionS().contains(postion)){//移除
                    checkList.remove(Integer.valueOf(postion));
                    state.getPostionS().remove(Integer.valueOf(postion));
                }else {//添加
                    state.getPostionS().add(postion);
                    checkList.add(postion);
                }
                // Only the tapped cell is redrawn.
                adapter.notifyItemChanged(postion);
            }
        });
        return view;
    }


    private void setQuestionStr(String context){
        txt_question.setText(head+context);
        Util.setTextColor(txt_question,context,"#EE6A6A");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.1f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(true);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set to the display width, and height is kept at the value from the attributes
        // set above.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key on both press and release, so back never
                // closes the dialog, while a touch outside still does.
                return keyCode == KeyEvent.KEYCODE_BACK; // 拦截返回键，不关闭弹窗
            }

        });
    }
    public  VerificationDialog setMyDialogHintOnclickListener(MyDialogHintOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    @Event({R.id.refresh,R.id.btn_confirm,R.id.item})
    private void questionOnlick(View v){
        switch (v.getId()) {
            case R.id.item:
                // Reports ID -1 with a null list, then closes.
                listener.dialogconfirm(-1,null);
                dismissAllowingStateLoss();
                break;
            case R.id.refresh:
                if (listener!=null) {
                    // Only notifies the listener with fixed arguments; the grid itself changes
                    // only when refesh is called.
                    listener.dialogRefesh(1,1);
                }
                break;

            case R.id.btn_confirm:
                if (listener!=null) {
                    if (mQuestion!=null) {
                        // Sends the question ID with the taps in order and leaves the dialog open;
                        // nothing is sent when no question is set.
                        listener.dialogconfirm(mQuestion.getID(),checkList);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface MyDialogHintOnclickListener<T> {
        void dialogRefesh(int i,T t);//刷新
        void dialogconfirm(int i, ArrayList<T> lt);//提交
    }
}
