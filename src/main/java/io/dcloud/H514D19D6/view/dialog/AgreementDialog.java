/*
 * Bottom dialog that asks the user to accept the user agreement and the privacy policy. build
 * registers the fragment on the default EventBus and onDestroy unregisters it, so build should be
 * called once before showing. onCreateView fills a clickable text with the two titles, and each
 * title opens its page in BaseWebActivity. Tapping the agree control reports true through the
 * listener set with setFinishListener, while tapping the item area only closes.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.dcloud.H514D19D6.wight.MyTextView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.dialog_agreement)
public class AgreementDialog extends BaseDialogFragment {
    private OnclickListener listener;
    @ViewInject(R.id.txt_xieyi)
    MyTextView tv_xieyi;
    public AgreementDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);
    }

    public AgreementDialog build() {
        return create();
    }

    private AgreementDialog create() {
        EventBus.getDefault().register(this);
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        setXieYiTxt();
        return view;
    }

    private void setXieYiTxt() {
        // The callback matches on the clicked key's content string. The titles compared here must
        // equal the keys added below character for character, including the 《》 brackets.
        MyTextView.OnClick myclick = new MyTextView.OnClick() {
            @Override
            public void OnClick(int poscion, KeyBean keyBean) {
                if (keyBean.getContent().equals("《用户协议》")){
                    startActivity(new Intent(getActivity(), BaseWebActivity.class)
                            .putExtra("bean", new WebBean("用户协议", "https://m.agreement-host.example/page/userAgreement.html?AppID=android")));
                }else if (keyBean.getContent().equals("《隐私政策》")){
                    // The privacy page address comes from Constants.Privacy, while the agreement
                    // page address is written inline above.
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean",new WebBean("隐私政策", Constants.Privacy)));
                }
            }
        };
        // Both keys carry an empty second value, and the click matching uses only their content.
        ArrayList<KeyBean> keyBeans = new ArrayList<>();
        keyBeans.add(new KeyBean("《用户协议》", ""));
        keyBeans.add(new KeyBean("《隐私政策》", ""));
        // Each key string also occurs in the display text passed here, joined by the 、 separator.
        tv_xieyi.insertData("《用户协议》、《隐私政策》", "", keyBeans,myclick);
    }

    public AgreementDialog setFinishListener(OnclickListener l) {
        listener = l;
        return this;
    }

    public interface OnclickListener {
        void btnClick(boolean isTrue);
    }

    @Event({R.id.item, R.id.txt_agreen})
    private void myonlick(View view) {
        // Both item and txt_agreen end in dismissal. Only txt_agreen calls the listener, so
        // setFinishListener must have been called before the user can agree.
        switch (view.getId()) {
            case R.id.txt_agreen:
                listener.btnClick(true);
                break;
        }
        dismissAllowingStateLoss();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The y offset is the full screen height in pixels. WRAP_CONTENT keeps the dialog to its
        // content height, and the 0.6 dim darkens the rest of the screen.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.x = 0;
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(lp);
        // Touching outside cancels the dialog without calling the listener.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register in create, so the bus stops holding this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
