/*
 * Binds each room entry of the list to a card row showing the title, lock icon, avatar, a stack of
 * member icons, a zone label, a party-size label, a game-mode label, a power-level badge and a
 * nested vertical list of requirement lines. The base adapter calls handleData once per row, and
 * handleData hands each view to a private setter or builder. The requirement lines come from
 * slash-separated index strings on the entity (segments, positions, require). Those indexes are
 * looked up in the label tables built in the constructor, and the table is chosen by game id. A
 * listener stored by setItemClick receives the row's entity when any nested requirement line is
 * tapped.
 */
package io.dcloud.H514D19D6.activity.doublerow.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.entity.NewDobleRowListEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.view.AppIconStackView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewDoubleRowAdapter extends MySimpleStateRvAdapter<NewDobleRowListEntity.ResultDTO> {

    /**
     * Set only through setItemClick and null until then; while it is null, taps on nested lines do
     * nothing.
     */
    MyClickListener clickListener;
    Activity activity;

    /**
     * Label tables indexed by the numbers in the entity's slash-separated strings. Index 0 of
     * every table is "不限", so a stored 0 reads as no restriction.
     */
    private List<String> shunt107;
    private List<String> shuntlol;

    private List<String> grade107;

    private List<String> grade124;
    private List<String> grade100;
    private List<String> grade1561;
    private List<String> grade1562;

    private List<String> roomaskOther;
    private List<String> roomask107;

    /**
     * Builds the label tables once per adapter. An index outside a table's range throws
     * IndexOutOfBoundsException when the row is bound.
     */
    public NewDoubleRowAdapter(Activity activity) {
        this.activity = activity;

        //分路
        this.shunt107 = Arrays.asList("不限", "发育路", "对抗路", "中路", "打野", "游走");
        this.shuntlol = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");

        //段位
        this.grade107 = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "最强王者", "无双王者", "荣耀王者", "传奇王者");
        this.grade124 = Arrays.asList("不限", "青铜", "白银", "黄金", "白金", "星钻", "皇冠", "王牌", "战神");
        this.grade100 = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "超凡大师", "傲视宗师", "最强王者");
        this.grade1561 = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "超凡大师", "傲视宗师", "最强王者");
        this.grade1562 = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
        this.grade1562 = Arrays.asList("不限", "开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说");
        //房主要求
        this.roomaskOther = Arrays.asList("不限", "带你飞", "求带飞", "心态稳素质局", "社恐不开麦", "高级代练来", "中高级代练来");
        this.roomask107 = Arrays.asList("不限", "带你飞", "求带飞", "心态稳素质局", "社恐不开麦", "高级代练来", "中高级代练来", "养猪-速推流", "历史国服来");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_new_db_row;
    }

    @Override
    public void handleData(MyRvViewHolder viewHolder, int position, NewDobleRowListEntity.ResultDTO entity, State state) {
        ImageView img = (ImageView) viewHolder.getView(R.id.iv_user_img);
        ImageView lock = (ImageView) viewHolder.getView(R.id.iv_lock);
        TextView title = (TextView) viewHolder.getView(R.id.txt_title);
        TextView area = (TextView) viewHolder.getView(R.id.tv_area);
        TextView randCount = (TextView) viewHolder.getView(R.id.tv_row_type);
        TextView type = (TextView) viewHolder.getView(R.id.tv_dai_type);
        TextView userLevel = (TextView) viewHolder.getView(R.id.txt_level);
        RecyclerView recy = (RecyclerView) viewHolder.getView(R.id.recy_contents);
        setTxtArea(area, entity.getZoneservername(), entity.getGameid());
        setRandCount(randCount, entity.getRankcount());
        setGameMode(entity.getGameid(), type, entity.getRoommode());
        LoadLocalImageUtil.getInstance().setAcUrlImg(activity, img, entity.getIconurl(), R.mipmap.bg_dlt_default
                , R.mipmap.bg_dlt_default);
        AppIconStackView stackView = (AppIconStackView) viewHolder.getView(R.id.update_topThree_appIcon);
        List<String> urls = getStackList(entity);
        stackView.setUrls(urls);
        setContenList(recy, entity);
        title.setText(entity.getTitle());
        // The lock shows only when islock equals 1; any other value hides it.
        lock.setVisibility(entity.getIslock() == 1 ? View.VISIBLE : View.GONE);
        setUserLevel(userLevel, entity);
    }

    private void setUserLevel(TextView userLevel, NewDobleRowListEntity.ResultDTO entity) {
        // 3.高级代练
        // 2.中级代练
        String level = entity.getPowerLevel() + "";
        if (level.equals("3")) {
            userLevel.setVisibility(View.VISIBLE);
            userLevel.setText("高级代练");
            // Color.parseColor reads #AARRGGBB here, so the 80 prefix gives the badge background
            // about half opacity.
            userLevel.setBackgroundColor(Color.parseColor("#80FF4141"));
        } else if (level.equals("2")) {
            userLevel.setVisibility(View.VISIBLE);
            userLevel.setText("中级代练");
            userLevel.setBackgroundColor(Color.parseColor("#80F59D2E"));

        } else {
            userLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Each builder returns "prefix：不限" when its source field is empty, so temp counts how many of
     * the three lines contain the unrestricted label, and s joins their prefixes. A string with a
     * selected 0 among other values, such as "段位要求：不限/黄金", also counts. Example for game 107:
     * segments and positions empty, require "1" gives temp 2, and the lines ["段位要求/想找分路：不限",
     * "房主要求：带你飞"].
     */
    private void setContenList(RecyclerView recy, NewDobleRowListEntity.ResultDTO entity) {
        RowItemConAdapter adapter = new RowItemConAdapter();
        recy.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recy.setAdapter(adapter);
        int temp = 0;
        String s = "";
        List<String> lists = new ArrayList<>();
        //获取段位要求
        String gradStr = getGradStr(entity);
        //获取分路信息
        String positions = getPositions(entity);
        //房主获取信息
        String roomAsk = getRoomAsk(entity);
        if (gradStr.contains("不限")) {
            //如果存在不限就加到一起
            s += TextUtils.isEmpty(s) ? "段位要求" : "/段位要求";
            temp++;
        }
        if (positions.contains("不限")) {
            s += TextUtils.isEmpty(s) ? "想找分路" : "/想找分路";
            temp++;
        }
        if (roomAsk.contains("不限")) {
            s += TextUtils.isEmpty(s) ? "房主要求" : "/房主要求";
            temp++;
        }
        if (temp > 1) {
            //至少两项不限时合并成一行
            lists.add(s + "：不限");
            if (!TextUtils.isEmpty(gradStr) && !gradStr.contains("不限")) {
                lists.add(gradStr);

            }
            if (!TextUtils.isEmpty(positions) && !positions.contains("不限")) {
                lists.add(positions);
            }
            if (!TextUtils.isEmpty(roomAsk) && !roomAsk.contains("不限")) {
                lists.add(roomAsk);
            }
        } else {
            // With exactly one unrestricted line, that line is dropped and the rest are shown.
            // With none, every non-empty line is shown. A line is empty when its builder has no
            // table for the game id.
            if (temp == 1) {
                //只有一项不限时不显示该项
                if (!TextUtils.isEmpty(gradStr) && !gradStr.contains("不限")) {
                    lists.add(gradStr);

                }
                if (!TextUtils.isEmpty(positions) && !positions.contains("不限")) {
                    lists.add(positions);
                }
                if (!TextUtils.isEmpty(roomAsk) && !roomAsk.contains("不限")) {
                    lists.add(roomAsk);
                }
            } else {
                //其余的都是数据有值的情况
                if (!TextUtils.isEmpty(gradStr)) {
                    lists.add(gradStr);

                }
                if (!TextUtils.isEmpty(positions)) {
                    lists.add(positions);
                }
                if (!TextUtils.isEmpty(roomAsk)) {
                    lists.add(roomAsk);
                }
            }
        }
        adapter.setLists(lists, null);
        // A tap on any inner line reports the whole row entity and passes -1 rather than the inner
        // line's index.
        adapter.setmOnRvItemClickListener(new OnRvItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                if (clickListener != null) {
                    clickListener.onClick(entity, -1);
                }
            }
        });

    }

    /**
     * Maps each slash-separated index in require through roomask107 for game ids 107, 100, 156 and
     * 124. For any other id the result stays empty and is returned without a prefix. Example for
     * game 107: "1/4" gives "房主要求：带你飞/社恐不开麦". A non-numeric or empty part makes Integer.parseInt
     * throw NumberFormatException.
     */
    private String getRoomAsk(NewDobleRowListEntity.ResultDTO entity) {
        int gameid = entity.getGameid();
        String roomaskStr = "";
        if (!TextUtils.isEmpty(entity.getRequire())) {
            if (entity.getRequire().contains("/")) {
                //处理多个情况
                String[] split = entity.getRequire().split("/");
                String suf = "";
                for (String s : split) {
                    // suf stays empty until the first label has been appended, then stays "/" for
                    // every later part, so the joined text has no leading separator.
                    if (!TextUtils.isEmpty(roomaskStr)) {
                        suf = "/";
                    }
                    //分割出有效值
                    if (gameid == 107) {
                        //王者
                        //处理每一个值
                        roomaskStr = roomaskStr + suf + roomask107.get(Integer.parseInt(s));
                    } else if (gameid == 100 || gameid == 156 || gameid == 124) {
                        //其余游戏
                        //处理每一个值
                        roomaskStr = roomaskStr + suf + roomask107.get(Integer.parseInt(s));
                    }
                }
            } else {
                //处理单独的情况
                if (gameid == 107) {
                    //王者
                    //处理每一个值
                    roomaskStr = roomaskStr + roomask107.get(Integer.parseInt(entity.getRequire()));
                } else if (gameid == 100 || gameid == 156 || gameid == 124) {
                    //其余游戏
                    //处理每一个值
                    roomaskStr = roomaskStr + roomask107.get(Integer.parseInt(entity.getRequire()));
                }
            }
            if (!TextUtils.isEmpty(roomaskStr)) {
                roomaskStr = "房主要求：" + roomaskStr;
            }
        } else {
            roomaskStr = "房主要求：" + "不限";
        }
        return roomaskStr;
    }

    /**
     * Uses shunt107 for game 107 and shuntlol for games 100 and 156. Other ids, including 124,
     * yield an empty string with no prefix. Example for game 100: "2" gives "想找分路：上单". Parsing has
     * the same NumberFormatException rule as the room-request builder.
     */
    private String getPositions(NewDobleRowListEntity.ResultDTO entity) {
        int gameid = entity.getGameid();
        String shunt = "";
        if (!TextUtils.isEmpty(entity.getPositions())) {
            if (entity.getPositions().contains("/")) {
                //处理多个情况
                String[] split = entity.getPositions().split("/");
                String suf = "";
                for (String s : split) {
                    if (!TextUtils.isEmpty(shunt)) {
                        suf = "/";
                    }
                    //分割出有效值
                    if (gameid == 107) {
                        //王者
                        //处理每一个值
                        shunt = shunt + suf + shunt107.get(Integer.parseInt(s));
                    } else if (gameid == 100 || gameid == 156) {
                        //其余游戏
                        //处理每一个值
                        shunt = shunt + suf + shuntlol.get(Integer.parseInt(s));
                    }
                }
            } else {
                //处理单独的情况
                if (gameid == 107) {
                    //王者
                    //处理每一个值
                    shunt = shunt + shunt107.get(Integer.parseInt(entity.getPositions()));
                } else if (gameid == 100 || gameid == 156) {
                    //其余游戏
                    //处理每一个值
                    shunt = shunt + shuntlol.get(Integer.parseInt(entity.getPositions()));
                }
            }
            if (!TextUtils.isEmpty(shunt)) {
                shunt = "想找分路：" + shunt;
            }
        } else {
            shunt = "想找分路：" + "不限";
        }
        return shunt;
    }

    /**
     * Resolves each slash-separated part through getDuan and skips parts that resolve to an empty
     * string. A game id with no grade table therefore returns an empty string rather than a
     * prefixed one. Example for game 107: "3/5" gives "段位要求：黄金/钻石".
     */
    private String getGradStr(NewDobleRowListEntity.ResultDTO entity) {
        //获取段位要求
        String duan = "";
        //游戏id
        int gameid = entity.getGameid();
        if (!TextUtils.isEmpty(entity.getSegments())) {
            if (entity.getSegments().contains("/")) {
                //处理多个情况
                String[] split = entity.getSegments().split("/");
                String suf = "";
                for (String s : split) {
                    String str = getDuan(gameid, s, entity);
                    // The separator check runs before the current part is appended, so "/" is
                    // added only when earlier text exists.
                    if (!TextUtils.isEmpty(duan)) {
                        suf = "/";
                    }
                    duan = TextUtils.isEmpty(str) ? duan : duan + suf + str;
                }
            } else {
                //处理单独的情况
                String str = getDuan(gameid, entity.getSegments(), entity);
                duan = TextUtils.isEmpty(str) ? duan : duan + str;
            }
            if (!TextUtils.isEmpty(duan)) {
                duan = "段位要求：" + duan;
            }
        } else {
            duan = "段位要求：" + "不限";
        }
        return duan;
    }

    /**
     * Chooses the grade table by game id. For game 156 it also uses the room mode: mode 1 reads
     * grade1561 and any other mode reads grade1562. Example: game 156, mode 1, "7" gives "超凡大师".
     * Unknown game ids return "".
     */
    private String getDuan(int gameid, String s, NewDobleRowListEntity.ResultDTO entity) {
        String str = "";
        if (gameid == 107) {
            //王者
            //处理每一个值
            str = grade107.get(Integer.parseInt(s));
        } else if (gameid == 100) {
            //其余游戏
            //处理每一个值
            str = grade100.get(Integer.parseInt(s));
        } else if (gameid == 124) {
            //其余游戏
            //处理每一个值
            str = grade124.get(Integer.parseInt(s));
        } else if (gameid == 156) {
            //其余游戏
            //处理每一个值
            if (entity.getRoommode() == 1) {
                str = grade1561.get(Integer.parseInt(s));

            } else {
                str = grade1562.get(Integer.parseInt(s));
            }
        }
        return str;
    }

    /**
     * The mode label appears only for game ids 100 and 156 with room mode 1 or 2. Example: id 156
     * with mode 2 shows "峡谷之巅". Any other id or mode hides the label.
     */
    private void setGameMode(int gameId, TextView type, int dai_type) {
        if (gameId == 156 || gameId == 100) {
            type.setVisibility(View.VISIBLE);
            if (gameId == 100) {
                if (dai_type == 1) {
                    type.setText("单双排");
                } else if (dai_type == 2) {
                    type.setText("灵活组排");
                } else {
                    type.setVisibility(View.GONE);
                }
            } else {
                if (dai_type == 1) {
                    type.setText("排位赛");
                } else if (dai_type == 2) {
                    type.setText("峡谷之巅");
                } else {
                    type.setVisibility(View.GONE);
                }
            }
        } else {
            type.setVisibility(View.GONE);
        }
    }

    /**
     * "2" through "5" map to the party-size labels. An empty value or "0" hides the label.
     */
    private void setRandCount(TextView randCount, String rankcount) {
        if (!TextUtils.isEmpty(rankcount)) {
            randCount.setVisibility(View.VISIBLE);
            if (rankcount.equals("2")) {
                randCount.setText("双排");

            } else if (rankcount.equals("3")) {
                randCount.setText("三排");

            } else if (rankcount.equals("4")) {
                randCount.setText("四排");

            } else if (rankcount.equals("5")) {
                randCount.setText("五排");

            } else if (rankcount.equals("0")) {
                randCount.setVisibility(View.GONE);
            }
        } else {
            randCount.setVisibility(View.GONE);
        }
    }

    /**
     * The zone label is chosen in this order. Empty shows "不限", and a name containing "不限" is
     * shown as is. A name containing "qq" in any case, or "扣扣", shows "QQ区". Otherwise game 100
     * shows the part after the last "/" and every other game shows "微信区".
     */
    private void setTxtArea(TextView area, String zoneservername, int gameid) {
        if (TextUtils.isEmpty(zoneservername)) {
            zoneservername = "不限";
            area.setText(zoneservername);
        } else {
            if (zoneservername.contains("不限")) {
                area.setText(zoneservername);
            } else {
                boolean qq = zoneservername.toLowerCase().contains("qq") || zoneservername.contains("扣扣");
                if (qq) {
                    area.setText("QQ区");
                } else {
                    if (gameid == 100) {
                        if (TextUtils.isEmpty(zoneservername)) {
                            area.setVisibility(View.GONE);
                        } else {
                            // Without a "/", lastIndexOf returns -1, so substring(0) keeps the
                            // whole name; "a/b" becomes "b".
                            int position = zoneservername.lastIndexOf("/");
                            zoneservername = zoneservername.substring(position + 1);
                            area.setText(zoneservername);
                        }
                    } else {
                        area.setText("微信区");
                    }
                }
            }
        }
    }

    /**
     * Keeps only members whose isLock is 0. A member with an empty icon URL and user ID 0 becomes
     * a "空" placeholder, and placeholders are appended after real icon URLs so filled seats come
     * first. Example: an empty seat, then icon A, then a locked member gives ["A", "空"]. A null
     * icon URL is not treated as an empty seat and is added as is. A null or empty member list
     * returns an empty list.
     */
    private List<String> getStackList(NewDobleRowListEntity.ResultDTO entity) {
        List<String> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (entity.getRoomMembers() != null && entity.getRoomMembers().size() > 0) {
            for (NewDobleRowListEntity.ResultDTO.RoomMembersDTO member : entity.getRoomMembers()) {
                if (member.getIsLock() == 0) {
                    if ("".equals(member.getIconUrl()) && member.getUserID() == 0) {
                        list.add("空");
                    } else {
                        names.add(member.getIconUrl());
                    }
                }
            }
            names.addAll(list);
        }
        return names;
    }

    /**
     * Stores the listener that the nested requirement lines report to. It replaces any earlier
     * listener.
     */
    public void setItemClick(MyClickListener<NewDobleRowListEntity.ResultDTO> clickListener) {
        this.clickListener = clickListener;
    }
}
