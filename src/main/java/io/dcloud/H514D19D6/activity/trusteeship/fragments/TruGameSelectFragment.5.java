package io.dcloud.H514D19D6.activity.trusteeship.fragments;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.presenters.TruGameSelectPresenters;
import io.dcloud.H514D19D6.entity.GameTierBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_tru_game)
public class TruGameSelectFragment extends BaseFragment {

    private String gameId = "";
    private TruGameSelectPresenters acNewPresenters;
    private String gameTypeName = "";
    private String cgameId = "";

    private List<GameTierBean.TierListBean> currentDuanTierList;//当前段位
    private List<GameTierBean.TierListBean> currentDuanTierList_ww;//当前段位
    private String orderTypeName = "";
    private String styleSwitch;
    private ArrayList<String> bigTime;
    private ArrayList<String> smallTime;

    @ViewInject(R.id.two_type_name)
    TextView two_type_name;
    OptionsPickerView orderTypePickerView;


    // Opens the selection dialog that matches the chosen game and game type
    public void taskLayoutClick() {

        // Branches are tried top to bottom and the first matching id decides, so a game id tested
        // in this opening group never reaches a later branch for the same id. For "107", orderType
        // must equal 1 for this line to match. The comparisons are null-safe, and with the default
        // empty gameId no branch matches and nothing opens.
        if (Objects.equals(gameId, "394")) {
            acNewPresenters.showTruDeltaSelectDialog();
        } else if (Objects.equals(gameId, "107") && acNewPresenters.orderType == 1) {
            acNewPresenters.showTruWZDeltaSelectDialog();
        } else if (Objects.equals(gameId, "274")) {
            acNewPresenters.showTruAQTWDeltaSelectDialog();
        } else if (Objects.equals(gameId, "124")) {
            acNewPresenters.showTruHPJYDeltaSelectDialog();
        } else if (Objects.equals(gameId, "442")) {
            acNewPresenters.showTruLZWLDeltaSelectDialog();
        } else if (Objects.equals(gameId, "470")) {
            acNewPresenters.showTruLKWGDeltaSelectDialog();
        } else if (Objects.equals(gameId, "424")) {
            acNewPresenters.showTruWZSJDeltaSelectDialog();
        } else if ("110".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hyrz");
            }
        } else if ("107".equals(gameId)) {
            if (acNewPresenters.orderType == 1) {
                if ("排位赛".equals(gameTypeName) || "5V5排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
                } else if ("10V10排位赛".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1_v10");
                } else if ("巅峰赛".equals(gameTypeName)) {
                    acNewPresenters.inputbranch(gameId, "wzry2");
                } else if ("大国标".equals(gameTypeName) || "小国标".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzrygb");
                } else if (!"魔方".equals(gameTypeName)) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry3");
                }

            } else if (acNewPresenters.orderType == 3) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzryns");
            } else {

                // This applies to any orderType other than 1 or 3. Only duancang == 1 uses the
                // tier popup; every other value opens the dan dialog for 107.
                if (acNewPresenters.duancang == 1) {
                    acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "wzry1");
                } else {
                    acNewPresenters.newShowDan(107);
                }
            }
        } else if (Objects.equals(gameId, "239")) {
            if ("定位赛".equals(gameTypeName)) {
                // A fresh list is built so the popup does not receive the presenter's own
                // needsWheeldatas2 list object.
                ArrayList<String> list = new ArrayList<>();
                list.addAll(acNewPresenters.needsWheeldatas2);
                acNewPresenters.showPopDialog(list, "需要打的场次", "loljcc_cc", gameId, null, null, false, -1);
            } else if ("宝典".equals(gameTypeName)) {
                acNewPresenters.initTrurwEditDialog("loljcc_bd");
            } else if ("标准排位".equals(gameTypeName) || "双人排位".equals(gameTypeName)) {
                acNewPresenters.newShowDan(239);
            }

        } else if (Objects.equals(gameId, "126")) {

            if (Objects.equals(gameTypeName, "排位赛")) {
                // Arrays.asList is fixed-size, so the picker cannot add or remove modes from it.
                List<String> gamemodelist = Arrays.asList("求生", "监管", "五排");

                acNewPresenters.initOptionPicker(null, gamemodelist, currentDuanTierList, null, 0, -1, "d5rg_pw", "游戏模式", cgameId);
            } else if (Objects.equals(gameTypeName, "认知分")) {
                acNewPresenters.initd5rgEditDialog();
            }
        } else if ("156".equals(gameId)) {

            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lolsy_p");
            } else if ("峡谷之巅".equals(gameTypeName)) {
                acNewPresenters.showNewtwodialog("lolsy_x");
            } else {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getLastlolsyWheeldatas(), null, null, 0, -1, "lolsy_d", "上赛季段位", cgameId);
            }
        } else if ("100".equals(gameId)) {
            // For "100", orderType 2 or 3 is checked before gameTypeName, so the type name is
            // ignored then and orderTypeName decides.
            if (acNewPresenters.orderType == 2 || acNewPresenters.orderType == 3) {
                if (orderTypeName.equals("定位赛")) {

                    // styleSwitch has no initial value and must be set before this point, or
                    // equals throws a NullPointerException. Only the exact value "1" selects the
                    // first data set.
                    if (styleSwitch.equals("1")) {

                        acNewPresenters.initOptionPicker(null, acNewPresenters.getLastlolsyWheeldatas(), null, null, 0, -1, "lol_d", "上赛季段位", cgameId);
                    } else {
                        acNewPresenters.initOptionPicker(null, acNewPresenters.getLastjccWheeldatas(), null, null, 0, -1, "lol_d", "上赛季段位", cgameId);
                    }
                } else {

                    if (acNewPresenters.orderType == 3) {
                        acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol_nspl");
                    } else {

                        acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol_p_d");
                    }

                }

            } else if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol1");
            } else if ("晋级赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "lol2");
            } else if ("代币".equals(gameTypeName)) {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas(), null, null, 0, -1, "lol4", "游戏模式", cgameId);
            } else if ("宝典".equals(gameTypeName)) {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);
            } else {
                // This also reaches styleSwitch, under the same rule that it must already be set.
                // Any type name not matched above lands here.
                if (styleSwitch.equals("1")) {
                    acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas2(), null, 0, -1, "lol3", "上赛季段位", cgameId);
                } else {
                    acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas(), null, 0, -1, "lol3", "上赛季段位", cgameId);

                }
            }
        } else if ("124".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "hpjy");
        } else if ("121".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "qqfcsy");
        } else if ("138".equals(gameId)) {
            if ("排位赛".equals(gameTypeName)) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ydzy");
            } else if ("宝典".equals(gameTypeName)) {
                acNewPresenters.initOptionPicker(null, acNewPresenters.getGameModeDatas2(), null, null, 0, -1, "lol5", "游戏模式", cgameId);
            } else {
                acNewPresenters.initOptionPicker(null, null, acNewPresenters.getNewlastSeasonDatas(), null, 0, -1, "ydzy2", "上赛季段位", cgameId);
            }
        } else if ("136".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "ppkdc");

        } else if ("133".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "cfhx");

        } else if ("101".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前等级", "mshjf");

        } else if ("190".equals(gameId)) {

            // gameTypeName must not be null here or in the "314"/"430" branch below, because
            // equals is called on it.
            if (gameTypeName.equals("魔神任务")) {
                acNewPresenters.initduanCurrentReleaseScreenPopup(currentDuanTierList, gameId, "当前段位", "yuansheng_1");
            } else {

                SelectYuanShenActivity();
            }

        } else if (Objects.equals("314", gameId) || Objects.equals("430", gameId)) {
            if (gameTypeName.equals("排位赛")) {
                // Ranked orders for "314" and "430" take their tier list from getWheelDatas2
                // rather than currentDuanTierList.
                acNewPresenters.initduanCurrentReleaseScreenPopup(getWheelDatas2(gameId), gameId, "当前段位", "wwqy");
            } else {

                acNewPresenters.initOptionPicker(null, acNewPresenters.getLastwwqyWheeldatas(), null, null, 0, -1, "wwqy_1", "上赛季段位", cgameId);

            }

        } else if (Objects.equals("274", gameId)) {
            if (Objects.equals(gameTypeName, "护航")) {
                acNewPresenters.showgridselect("aqtw_hh");
            } else if (Objects.equals(gameTypeName, "大金")) {
                // Entries are shown in insertion order, and their text is passed on exactly as
                // written.
                ArrayList<String> list = new ArrayList<>();
                list.add("必出护航大金1个 未出0结算");
                list.add("必出护航大金2个 未出0结算");
                list.add("必出护航大金3个 未出0结算");
                list.add("护航大金1个 未出则保底120万物资");
                list.add("护航大金2个 未出则保底220万物资");
                list.add("护航大金3个 未出则保底300万物资");
                acNewPresenters.initOptionPicker(orderTypePickerView, list, null, null, 0, -1, "aqtw_dj", "请选择订单任务", cgameId);

            } else if (Objects.equals(gameTypeName, "柯恩币")) {

                acNewPresenters.showgridselect("aqtw_keb");

            } else if (Objects.equals(gameTypeName, "等级")) {

                acNewPresenters.showtwodialog("yqtw_dj");
            } else if (Objects.equals(gameTypeName, "赛季手册")) {

                acNewPresenters.showtwodialog("yqtw_sc");
            }


        } else if ("194".equals(gameId)) {
            acNewPresenters.initduanCurrentReleaseScreenPopup(getWheelDatas3(), gameId, "当前段位", "cod_1");
        } else if (Objects.equals("394", gameId)) {
            if (Objects.equals(gameTypeName, "护航")) {
                // The "394" escort grid is the only place that uses currentDuanTierList_ww.
                acNewPresenters.sjzshowgridselect(currentDuanTierList_ww, "sjz_hh");
            } else if (Objects.equals(gameTypeName, "非洲之心")) {

                ArrayList<String> list = new ArrayList<>();
                list.add("非洲之心1个 未出0结算");
                list.add("非洲之心1个 未出则保底1300万物质");
                list.add("非洲之心1个 未出则保底1500万物质");
                list.add("非洲之心1个 未出则保底2000万物质");
                list.add("护航非洲之心1个 未出0结算");
                list.add("护航非洲之心1个 未出则保底1300万物质");
                list.add("护航非洲之心1个 未出则保底1500万物质");
                list.add("护航非洲之心1个 未出则保底2000万物质");
                acNewPresenters.showListSelectPopDialog(list, "请选择订单任务", "sjz_fzzx", null);
            } else if (Objects.equals(gameTypeName, "哈夫币")) {
                acNewPresenters.showonedialog("sjz_hfb");
            } else if (Objects.equals(gameTypeName, "游戏等级")) {

                acNewPresenters.showtwodialog("sjz_dj");
            } else if (Objects.equals(gameTypeName, "烽火等级")) {

                acNewPresenters.showtwodialog("sjz_fhdj");

            } else if (Objects.equals(gameTypeName, "赛季3X3保险箱")) {

                acNewPresenters.showonedialog("3x3_sc");
            } else if (Objects.equals(gameTypeName, "称号")) {

                ArrayList<String> list = new ArrayList<>();
                list.add("天才少年");
                acNewPresenters.showListSelectPopDialog(list, "请选择称号名称", "sjz_ch", null);
            }


        }

    }


    //选择左侧类型
    private void leftlineaClick() {
        acNewPresenters.setleftview(gameId);
    }

    public void setleftviewData(String typeName) {
        // 设置文本值
        two_type_name.setText(typeName);
        // "大国标" and "小国标" ask for the medal time first instead of opening the task chooser.
        // bigTime and smallTime must be filled before this call, because the shown code never
        // assigns them.
        if (gameTypeName.equals("大国标")) {
            acNewPresenters.showPopDialog(bigTime, "请选择拿标时间", "time", gameId, null, null, false, 1);
        } else if (gameTypeName.equals("小国标")) {
            acNewPresenters.showPopDialog(smallTime, "请选择拿标时间", "time", gameId, null, null, false, 1);
        } else {
            // Every other type name reopens the chooser at once, using the typeName just set on
            // the view.
            taskLayoutClick();
        }
    }

    /**
     * Every "章第" becomes "章 第", for example "第一章第二节" turns into "第一章 第二节". Text without that pair
     * is returned unchanged, and a null str throws.
     */
    public String getYsTxt(String str) {
        String replace = str.replace("章第", "章 第");
        return replace;
    }

}
