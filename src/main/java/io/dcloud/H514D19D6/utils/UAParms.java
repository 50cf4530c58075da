/*
 * Holds Chinese label text as public static String fields, grouped under comment headings. Most
 * groups open with a Menu_ field that names the section, followed by numbered Action_ fields that
 * name steps within it. The class has no methods, so each value is set by its initializer when the
 * class loads. The fields are not final, so they are not compile-time constants: other classes
 * read them at run time, and an assignment to any of them changes what every later reader sees.
 */
package io.dcloud.H514D19D6.utils;

/**
 * Used only through its static fields; nothing here needs an instance, and the fields are the only
 * state.
 */
public class UAParms {

	// 菜单 - 登录与注册
	public static String Menu_Login = "登录与注册";
	/**
	 * Action_Login1 through Action_Login11 pair with Menu_Login. The numeric suffix is just part
	 * of the name. For example, 9 and 10 are the one-click and phone-number login labels, while 5
	 * and 6 are the combined login-and-register versions of the same two.
	 */
	public static String Action_Login1 = "启动APP";
	public static String Action_Login2 = "APP关闭";
	public static String Action_Login3 = "注册页面预注册";
	public static String Action_Login4 = "注册页面注册";
	public static String Action_Login5 = "一键登录注册";
	public static String Action_Login6 = "手机号登录注册";
	public static String Action_Login7 = "找代练";
	public static String Action_Login8 = "做代练";
	public static String Action_Login9 = "一键登录";
	public static String Action_Login10 = "手机号登录";
	public static String Action_Login11 = "账号密码登录";
	
	
	// 菜单 - 下单入口
	public static String Menu_Order_Enter = "下单入口";
	/**
	 * Entry points into placing an order. Enter10–12 and Enter19 carry the "托管" prefix that the
	 * Action_TG_ fields further down also use.
	 */
	public static String Action_Order_Enter1 = "发单首页立即发布";
	public static String Action_Order_Enter2 = "高手推荐批量下单";
	public static String Action_Order_Enter3 = "接单码发单";
	public static String Action_Order_Enter4 = "发布类似订单";
	public static String Action_Order_Enter5 = "再来一单";
	public static String Action_Order_Enter6 = "重发";
	public static String Action_Order_Enter7 = "重发订单";
	public static String Action_Order_Enter8 = "指定发单";
	public static String Action_Order_Enter9 = "关注找TA代练";
	public static String Action_Order_Enter10 = "托管发单·更多游戏下单";
	public static String Action_Order_Enter11 = "托管发单·王者荣耀下单";
	public static String Action_Order_Enter12 = "托管发单·其它游戏下单";
	public static String Action_Order_Enter13 = "0元发单";
	public static String Action_Order_Enter14 = "现金券即将过期";
	public static String Action_Order_Enter15 = "发单福利";
	public static String Action_Order_Enter16 = "秒杀特价抢购";
	public static String Action_Order_Enter17 = "秒杀特价预发布";
	public static String Action_Order_Enter18 = "首页跳转小程序";
	public static String Action_Order_Enter19 = "托管获取报价";
	
	
	// 菜单 - 下单流程
	public static String Menu_Order_Process = "下单流程";
	/**
	 * Follows a two-page publish flow: game and then service type on page one (1–6), page two and
	 * its price edits (7–9), then pre-publish, pre-top-up and success at 10, 11 and 13.
	 */
	public static String Action_Order_Process1 = "发布一页";
	public static String Action_Order_Process2 = "发布一页选择王者荣耀";
	public static String Action_Order_Process3 = "发布一页选择英雄联盟";
	public static String Action_Order_Process4 = "发布一页选择其它游戏";
	public static String Action_Order_Process5 = "发布一页选择代练";
	public static String Action_Order_Process6 = "发布一页选择陪练";
	public static String Action_Order_Process7 = "发布二页";
	public static String Action_Order_Process8 = "发布二页预修改价格";
	public static String Action_Order_Process9 = "发布二页修改价格";
	public static String Action_Order_Process10 = "订单预发布";
	public static String Action_Order_Process11 = "发单预充值";
	public static String Action_Order_Process13 = "发单成功";
	public static String Action_Order_Process14 = "发布优选订单";
	public static String Action_Order_Process15 = "发布超级排序订单";
	public static String Action_Order_Process16 = "发布自定义订单";
	public static String Action_Order_Process17 = "发布内部订单";
	public static String Action_Order_Process18 = "发布全胜订单";
	public static String Action_Order_Process19 = "自定义赏金修改价格";
	public static String Action_Order_Process20 = "自定义赏金预发布";
	
	
	// 菜单 - 接单
	public static String Menu_Take_Order = "接单";
	/**
	 * Suffixes 1–9 are filter switches on the take-order list. Suffixes 10–14 run from order
	 * detail through pre-take and top-up to a successful take.
	 */
	public static String Action_Take_Order1 = "接单切换王者荣耀";
	public static String Action_Take_Order2 = "接单切换英雄联盟";
	public static String Action_Take_Order3 = "接单切换其它游戏";
	public static String Action_Take_Order4 = "接单切换代练";
	public static String Action_Take_Order5 = "接单切换陪练";
	public static String Action_Take_Order6 = "接单勾选优选";
	public static String Action_Take_Order7 = "接单切换超级排序";
	public static String Action_Take_Order8 = "接单点击发单者推荐";
	public static String Action_Take_Order9 = "接单点击内部频道";
	public static String Action_Take_Order10 = "接单订单详情";
	public static String Action_Take_Order11 = "订单预接单";
	public static String Action_Take_Order12 = "订单预充值";
	public static String Action_Take_Order13 = "订单接单充值";
	public static String Action_Take_Order14 = "订单接单成功";
	
	
	// 接单 - 分区
	public static String Action_Take_Order_1 = "接单切换三角洲行动";
	/**
	 * These underscore-suffixed fields are separate from Action_Take_Order1–14 above, and each
	 * pair holds different text. For example, Action_Take_Order_1 and Action_Take_Order1 differ,
	 * so adding or dropping the underscore selects the other label.
	 */
	public static String Action_Take_Order_2 = "领取新人专享";
	public static String Action_Take_Order_3 = "王者荣耀优选订单";
	public static String Action_Take_Order_4 = "王者荣耀悬赏订单";
	public static String Action_Take_Order_5 = "王者荣耀标类订单";
	public static String Action_Take_Order_6 = "三角洲行动优选订单";
	public static String Action_Take_Order_7 = "三角洲行动悬赏订单";
	public static String Action_Take_Order_8 = "三角洲行动等级专区";
	public static String Action_Take_Order_9 = "三角洲行动冲刺高级代练";
	
	
	// 菜单 - 已接手
	public static String Menu_Take = "已接手";
	/**
	 * Taker-side actions on an accepted order. Several mirror publisher-side fields below; for
	 * example, Action_Take4 "接单撤销" matches Action_Release12 "发单撤销", and Take6–9 line up with
	 * Release13–16.
	 */
	public static String Action_Take1 = "上传首图";
	public static String Action_Take2 = "等待验收";
	public static String Action_Take3 = "提交异常";
	public static String Action_Take4 = "接单撤销";
	public static String Action_Take5 = "取消异常";
	public static String Action_Take6 = "接单取消撤销";
	public static String Action_Take7 = "接单仲裁介入";
	public static String Action_Take8 = "接单取消仲裁";
	public static String Action_Take9 = "接单同意撤销";
	public static String Action_Take10 = "接单完成订单";
	public static String Action_Take11 = "购买保险";
	

	// 菜单 - 已发布
	public static String Menu_Release = "已发布";
	/**
	 * Release1–9 carry the full-width bracket prefix "（我发布的）", and Release10 onward do not. Any
	 * code matching on that prefix covers only the first nine.
	 */
	public static String Action_Release1 = "（我发布的）加价";
	public static String Action_Release2 = "（我发布的）购买保险";
	public static String Action_Release3 = "（我发布的）订单详情";
	public static String Action_Release4 = "（我发布的）修改密码";
	public static String Action_Release5 = "（我发布的）编辑订单";
	public static String Action_Release6 = "（我发布的）删除订单";
	public static String Action_Release7 = "（我发布的）申请退保";
	public static String Action_Release8 = "（我发布的）重新购保";
	public static String Action_Release9 = "（我发布的）补时补款";
	public static String Action_Release10 = "锁定账号";
	public static String Action_Release11 = "解除锁定";
	public static String Action_Release12 = "发单撤销";
	public static String Action_Release13 = "发单取消撤销";
	public static String Action_Release14 = "发单仲裁介入";
	public static String Action_Release15 = "发单取消仲裁";
	public static String Action_Release16 = "发单同意撤销";
	public static String Action_Release17 = "验收订单";
	
	// 菜单 - 领券中心
	public static String Menu_Ticket = "领券中心";
	/**
	 * Action_Ticket1 holds the same text as Menu_Ticket, so a comparison by value cannot tell the
	 * menu from the action. The same holds for Action_Mes1 against Menu_Mes and Action_friend_NEW1
	 * against Menu_friend_NEW.
	 */
	public static String Action_Ticket1 = "领券中心";
	public static String Action_Ticket2 = "点击小游戏券";
	public static String Action_Ticket3 = "点击英雄联盟券";
	public static String Action_Ticket4 = "点击王者荣耀券";
	

	// 菜单 - 指定订单
	public static String Menu_specify = "指定订单";
	public static String Action_Specify_1 = "指定打手";
	public static String Action_Specify_2 = "指定打手页面确定";
	public static String Action_Specify_3 = "指定打手页面搜索";
	public static String Action_Specify_4 = "指定打手页面搜索确定";
	/**
	 * Action_Specify_5 and Action_Specify_6 hold identical text, so they cannot be told apart by
	 * value.
	 */
	public static String Action_Specify_5 = "邀请老板下单";
	public static String Action_Specify_6 = "邀请老板下单";
	
	// 菜单 - 商城
	public static String Menu_Mall = "商城";
	public static String Action_Mall1 = "商城浏览";
	public static String Action_Mall2 = "物品详情";
	public static String Action_Mall3 = "物品预购买";
	public static String Action_Mall4 = "物品购买";
	
	
	// 菜单 - 提现与充值
	public static String Menu_TX_CZ = "提现与充值";
	/**
	 * Each "预" label precedes its action: 1 then 3 for top-up, 2 then 4 for withdrawal. Suffixes 5
	 * and 6 are the "（我的）" variants of the top-up pair.
	 */
	public static String Action_TX_CZ1 = "预充值";
	public static String Action_TX_CZ2 = "预提现";
	public static String Action_TX_CZ3 = "充值";
	public static String Action_TX_CZ4 = "提现";
	public static String Action_TX_CZ5 = "（我的）预充值";
	public static String Action_TX_CZ6 = "（我的）充值";

	
	// 菜单 - 消息页面
	public static String Menu_News = "消息页面";
	/**
	 * Each message-tab label carries the "（消息）" prefix. Menu_News holds the same text as
	 * Action_Bar4.
	 */
	public static String Action_Menu_News1 = "（消息）订单状态";
	public static String Action_Menu_News2 = "（消息）系统消息";
	public static String Action_Menu_News3 = "（消息）活动中心";
	
	
	
	// 菜单 - 其他
	public static String Menu_Other = "其它";
	/**
	 * Labels for device info, usage duration and usage time period.
	 */
	public static String Action_Other1 = "设备信息";
	public static String Action_Other2 = "使用时长";
	public static String Action_Other3 = "使用时间段";
	
	
	// 菜单 - 菜单栏
	public static String Menu_Bar = "菜单栏";
	/**
	 * One label per bottom-bar tab, five in all, in the order of suffixes 1–5.
	 */
	public static String Action_Bar1 = "发单首页";
	public static String Action_Bar2 = "接单页面";
	public static String Action_Bar3 = "聊天室页面";
	public static String Action_Bar4 = "消息页面";
	public static String Action_Bar5 = "我的页面";
	

	
	// 菜单 - 代币
	public static String Menu_TaskCenter = "任务中心";
	/**
	 * Menu_TaskCenter's group uses the Action_DaiBi fields. DaiBi2 and DaiBi5 hold the same text,
	 * and DaiBi1 and DaiBi6 differ only by the "（我的）" prefix, as DaiBi3 does from Menu_TaskCenter.
	 */
	public static String Action_DaiBi1 = "（我的）代币兑换";
	public static String Action_DaiBi2 = "代币翻牌";
	public static String Action_DaiBi3 = "（我的）任务中心";
	public static String Action_DaiBi4 = "代币签到";
	public static String Action_DaiBi5 = "代币翻牌";
	public static String Action_DaiBi6 = "代币兑换";
	public static String Action_DaiBi7 = "日常任务";
	
	
	// 菜单 - 会员
	public static String Menu_Vip = "会员";
	/**
	 * Card openings are at 2 (month), 3 (week) and 7 (quarter). Add-on purchases are at 4–6, in
	 * month, week, quarter order.
	 */
	public static String Action_Vip1 = "会员页面";
	public static String Action_Vip2 = "月卡开通成功";
	public static String Action_Vip3 = "周卡开通成功";
	public static String Action_Vip4 = "月卡加量包购买";
	public static String Action_Vip5 = "周卡加量包购买";
	public static String Action_Vip6 = "季卡加量包购买";
	public static String Action_Vip7 = "季卡开通成功";
	
	
	// 菜单 - 邀请好友
	public static String Menu_friend = "邀好友";
	/**
	 * Menu_friend and Menu_friend_NEW head two separate groups with different text, even though
	 * both sit under the same heading comment.
	 */
	public static String Action_friend1 = "推广页面";
	public static String Action_friend2 = "预推广";
	public static String Action_friend3 = "推广";
	
	
	// 菜单 - 邀请好友
	public static String Menu_friend_NEW = "邀请好友赚现金";
	public static String Action_friend_NEW1 = "邀请好友赚现金";
	public static String Action_friend_NEW2 = "立即邀请按钮";
	public static String Action_friend_NEW3 = "代练金提现";
	public static String Action_friend_NEW4 = "兑VIP会员";
	public static String Action_friend_NEW5 = "兑现金券";
	
	
	
	// 菜单 - 短信
	public static String Menu_Mes = "短信提醒";
	/**
	 * Role choices are at 2–4, and the matching "开通" labels are at 5–7 in the same order, so Mes2
	 * pairs with Mes5.
	 */
	public static String Action_Mes1 = "短信提醒";
	public static String Action_Mes2 = "我是商家";
	public static String Action_Mes3 = "我是号主";
	public static String Action_Mes4 = "我是代练";
	public static String Action_Mes5 = "开通我是商家";
	public static String Action_Mes6 = "开通我是号主";
	public static String Action_Mes7 = "开通我是代练";
	
	
	// 菜单 - 国标
	public static String Action_GuoBiao_1 = "国标专区下单入口";
	/**
	 * From here to the end, groups have no Menu_ field, only Action_ fields under heading
	 * comments.
	 */
	public static String Action_GuoBiao_2 = "标单专区去下单";
	public static String Action_GuoBiao_3 = "国标专区下单一页";
	

	// 公众号与电话提醒
	public static String Action_MASSGE_1 = "微信公众号提醒";
	/**
	 * The public-account reminder, its pre-binding step, and the phone reminder for the taker
	 * role.
	 */
	public static String Action_MASSGE_2 = "微信公众号预绑定";
	public static String Action_MASSGE_3 = "电话提醒-我是代练";
	
	// 新人专享
	public static String Action_NEWUSER_1 = "新人专享";
	/**
	 * Suffixes 2 and 3 are buy-now labels for two games, and 4 and 5 are the pre-order labels for
	 * the same two games in the same order.
	 */
	public static String Action_NEWUSER_2 = "新人专享王者荣耀立即抢购";
	public static String Action_NEWUSER_3 = "新人专享三角洲行动立即抢购";
	public static String Action_NEWUSER_4 = "新人专享王者荣耀预下单";
	public static String Action_NEWUSER_5 = "新人专享三角洲行动预下单";
	public static String Action_NEWUSER_6 = "微信下单";
	
	// 免押金
	public static String Action_NoDeposit_1 = "免押金预充值";
	/**
	 * Deposit-free labels: pre-top-up, entry, filter, sort, order detail and pre-take at 1–6.
	 * Suffixes 7 and 8 cover cross-platform onboarding and a recommendation group.
	 */
	public static String Action_NoDeposit_2 = "免押金入口";
	public static String Action_NoDeposit_3 = "免押金筛选";
	public static String Action_NoDeposit_4 = "免押金排序";
	public static String Action_NoDeposit_5 = "免押金订单详情";
	public static String Action_NoDeposit_6 = "免押金预接单";
	public static String Action_NoDeposit_7 = "跨平台入驻";
	public static String Action_NoDeposit_8 = "肥单推荐群";
	
	// 托管发单
	public static String Action_TG_1 = "托管发单·三角洲行动下单";
	/**
	 * Suffixes 1–4 are per-game entry and quote labels. Suffixes 5–10 name three tiers for each of
	 * two games in the same order, and 11–16 repeat those six tiers with "立即下单" appended, so TG_5
	 * pairs with TG_11.
	 */
	public static String Action_TG_2 = "托管发单·王者荣耀获取报";
	public static String Action_TG_3 = "托管发单·三角洲行动获取报价";
	public static String Action_TG_4 = "托管发单·其它游戏获取报价";
	public static String Action_TG_5 = "托管发单·王者荣耀·尝鲜特价";
	public static String Action_TG_6 = "托管发单·王者荣耀·限时超值";
	public static String Action_TG_7 = "托管发单·王者荣耀·品质优选";
	public static String Action_TG_8 = "托管发单·三角洲行动·尝鲜特价";
	public static String Action_TG_9 = "托管发单·三角洲行动·限时超值";
	public static String Action_TG_10 = "托管发单·三角洲行动·品质优选";
	public static String Action_TG_11 = "托管王者荣耀·尝鲜特价·立即下单";
	public static String Action_TG_12 = "托管王者荣耀·限时超值·立即下单";
	public static String Action_TG_13 = "托管王者荣耀·品质优选·立即下单";
	public static String Action_TG_14 = "托管三角洲行动·尝鲜特价·立即下单";
	public static String Action_TG_15 = "托管三角洲行动·限时超值·立即下单";
	public static String Action_TG_16 = "托管三角洲行动·品质优选·立即下单";
	
	// 组队
	public static String Action_Team1 = "组队大厅";
	/**
	 * Team hall and room creation labels.
	 */
	public static String Action_Team2 = "创建房间";
		
	
}
