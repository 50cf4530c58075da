/*
 * Shows a bottom dialog that lists a game's template lines and lets the user copy them all, and
 * optionally then opens an external chat app. create(gameId) stores the id in the fragment
 * arguments. onCreateView lets xUtils inflate the layout and bind the annotated view and click
 * handler, reads the id back, and fills the list from BsRestDatas. Each copy action joins the
 * adapter's current rows into one clipboard string. onActivityCreated then sizes and dims the
 * dialog window.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.bsrelease.adapter.BsTemplateAdapter;
import io.dcloud.H514D19D6.activity.release.bsrelease.presenters.BsRestDatas;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The xUtils inject call in onCreateView inflates this layout; without that call recyclerView
 * stays null and mclick is never bound to its views.
 */
@ContentView(R.layout.dialog_bs_template)
public class BsTemplateDialog extends BaseDialogFragment {

    /**
     * Created in inintRcy; getCopyStr reads its rows at click time, so a copy holds whatever the
     * list shows then.
     */
    private BsTemplateAdapter adapter;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read back from the fragment arguments that create() fills, so a dialog the system recreates
     * keeps its game.
     */
    private String GAMEID;

    public BsTemplateDialog() {
        // Setting the style in the constructor puts it in place before the dialog is built; the
        // no-title style removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }

    /**
     * Returns this so it can chain into showing the dialog. Call it before the dialog is shown.
     */
    public BsTemplateDialog create(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        setArguments(args);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inject must run before inintRcy, since it fills recyclerView and binds mclick to the
        // four views.
        View view = x.view().inject(this, inflater, container);
        // getArguments() is null unless create() ran first, so this line needs create() to have
        // been called.
        GAMEID = getArguments().getString("gameId");
        inintRcy();
        return view;
    }

    /**
     * The delete view only closes the dialog, and copy closes it after copying. The two app
     * buttons copy and launch but leave the dialog open, and they only toast when the app is
     * missing.
     */
    @Event(value = {R.id.txt_copy, R.id.txt_to_qq, R.id.txt_to_wx, R.id.ll_delete})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the
                // host's state has been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.txt_copy:
                Util.setClipboard(MyApplication.getContext(), getCopyStr());
                ToastUtils.showShort("复制成功");
                dismissAllowingStateLoss();
                break;
            case R.id.txt_to_qq:
                // The clipboard is written only when the app check passes, so a missing app leaves
                // the clipboard as it was.
                if (Util.isQQClientAvailable(MyApplication.getContext())) {
                    Util.setClipboard(MyApplication.getContext(), getCopyStr());
                    ToastUtils.showShort("复制成功");
                    Util.startQQ("com.tencent.mobileqq", getActivity());
                } else {
                    ToastUtils.showShort("您还没有安装QQ客户端");
                }
                break;
            case R.id.txt_to_wx:
                if (Util.isWeixinAvilible(MyApplication.getContext())) {
                    Util.setClipboard(MyApplication.getContext(), getCopyStr());
                    ToastUtils.showShort("复制成功");
                    Util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("您还没有安装WX客户端");
                }

                break;
        }
    }

    /**
     * Appends a newline after every row, the last one included: rows "a" and "b" give "a\nb\n",
     * and no rows give an empty string. The result is also logged at error level.
     */
    private String getCopyStr() {
        String CopyStr = "";
        for (String entity : adapter.getLists()) {
            CopyStr += entity + "\n";
        }
        LogUtil.e("CopyStr=" + CopyStr);
        return CopyStr;
    }


    private void inintRcy() {
        // Vertical and not reversed, so rows appear top to bottom in list order.
        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new BsTemplateAdapter();
        recyclerView.setAdapter(adapter);
        // The rows depend on GAMEID; a blank one gives game 107's rows.
        List<String> datas = new BsRestDatas().creatBsTemplateDatas(GAMEID);
        adapter.setLists(datas, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Edits to these params take effect only once they are handed back through
        // onWindowAttributesChanged below.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x = 0;
        int deviceHeight = getResources().getDisplayMetrics().heightPixels;
        // The y offset is the full screen height in pixels, e.g. 1920 on a 1920-pixel-tall screen.
        // Width spans the parent and height follows the content.
        params.y = deviceHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // dimAmount takes effect only with FLAG_DIM_BEHIND set, which the next line ORs in without
        // clearing other flags.
        params.dimAmount = 0.6f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getDialog().onWindowAttributesChanged(params);
        // Touching outside the window cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }

}
