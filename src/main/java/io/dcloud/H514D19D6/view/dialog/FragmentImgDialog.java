/*
 * Shows a bottom list of text choices passed in as a string array and reports the chosen index
 * along with a caller-given tag. create puts both into the fragment arguments. onCreateView only
 * inflates the layout and sets a vertical list. initData, run from onActivityCreated once the view
 * exists, reads the arguments, builds the adapter and wires the item and cancel clicks. Every
 * report goes through which, and it reaches the listener only if one was set with
 * setmChooseListener.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.SimpleAdapter;
import io.dcloud.H514D19D6.listener.MyClickListener;

import java.util.Arrays;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Use the {@link FragmentImgDialog#create} factory method to
 * create an instance of this fragment.
 * 简单的列表选择对话框
 */
public class FragmentImgDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Caller-supplied tag, read from the arguments in initData and passed back on every report so
     * one listener can tell several of these dialogs apart.
     */
    private int tag;

    RecyclerView lv_choose;
    String[] data;
    private ChooseClickListener mChooseListener;

    public static FragmentImgDialog create(int tag, String[] data) {
        FragmentImgDialog fragment = new FragmentImgDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putStringArray("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FragmentImgDialog() {// Required empty public constructor
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_img_choose, container, false);
        lv_choose = view.findViewById(R.id.lv_choose);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lv_choose.setLayoutManager(mManager);
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Without arguments, tag stays 0 and data stays null, and Arrays.asList(data) below then
        // throws NullPointerException; create always supplies both.
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
            data = getArguments().getStringArray("data");
        }

        // The cancel text and the content view both route to onClick below.
        getView().findViewById(R.id.tv_cancel).setOnClickListener(this);
        getView().findViewById(R.id.content).setOnClickListener(this);
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), tag);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.line));
        lv_choose.addItemDecoration(itemDecoration);
        lv_choose.setAdapter(adapter);
        adapter.setLists(Arrays.asList(data), null);
        adapter.setItemClick(new MyClickListener<String>() {
            @Override
            public void onClick(String info, int flag) {
                // With tag -1, a click whose flag is 0 is ignored and the dialog stays open.
                if (tag == -1 && flag == 0) return;
                // This option asks for confirmation first: confirming reports the flag while this
                // list stays showing, and cancelling dismisses the list without reporting
                // anything.
                if (info.equals("接听语音验证码")){
                    new MyDialogHint<>().create(1, 2001, "我们将以电话形式告知您验证码，您会接到0510开头来电，请放心接听。", "提示", "现在接听", "不用了").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int flag1, Object object) {
                            which(flag);
                        }

                        @Override
                        public void dialogCancel(int flag, Object object) {
                            dismiss();
                        }
                    }).show(getFragmentManager(),MyDialogHint.class.getSimpleName());
                    return;
                }
                // 拍照, 从相册选择 and every other label take the same path: report the flag, then
                // dismiss.
                if (info.equals("拍照")) {
                    which(flag);
                    dismiss();
                } else if (info.equals("从相册选择")) {
                    which(flag);
                    dismiss();
                } else {
                    which(flag);
                    dismiss();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // Window settings: full width, height wrapped to the list, 0.6 dim behind, and y set to
        // the display height in pixels (e.g. 1920 on a 1920-pixel-tall screen); outside touches do
        // not cancel.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags|= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        getDialog().setCanceledOnTouchOutside(false);
    }


    /**
     * For a list holding 拍照 or 从相册选择, reports -1 before dismissing so the caller learns the choice
     * was cancelled; any other list just closes with no report.
     */
    @Override
    public void onClick(View v) {
        if (data != null && data.length > 0) {
            List list = Arrays.asList(data);
            if (list.contains("拍照") || list.contains("从相册选择")) {
                which(-1);// 取消操作
            }
        }
        dismiss();
    }

    /**
     * Logs and forwards the index with the current tag; with no listener set, nothing is logged or
     * reported.
     */
    private void which(int whick) {
        if (mChooseListener != null){
            LogUtil.e("点击了"+whick+"\ttag="+tag);
            mChooseListener.click(whick,tag);
        }
    }

    public FragmentImgDialog setmChooseListener(ChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
        return this;
    }

    public interface ChooseClickListener {
        void click(int which, int tag);

    }
}
