/*
 * Holds the integer codes that tag each kind of item or field in the order-release screens. The
 * class has no behaviour, only static constants for comparison. Every value here is distinct, so
 * one code names one kind. Merchant variants repeat the digits of a base code: 555 from 5, 3838
 * from 38, 3939 from 39, 4040 from 40 and 6666 from 666. The score-card subtypes 4501 to 4503
 * extend 45.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

/**
 * Holds only static final int fields with constant initializers, so Java inlines their values into
 * the code that uses them; code that reads them must be recompiled after any value changes.
 */
public class TaskType {

	/**类型：游戏*/
	public final static int TYPE_GAME = 1;
	/**类型：订单分类*/
	public final static int TYPE_ORDER_CATEGORY = 4;
	/**类型：订单语音发单*/
	public final static int TYPE_ORDER = 2;
	/**类型：游戏服务分类*/
	public final static int TYPE_GAME_SERVICE = 5;
	/**类型：代练*/
	public final static int TYPE_DAILIAN = 3;
	
	/**类型：商家游戏服务温暖类型*/
	public final static int TYPE_MERCHANT_SERVICE_WZ = 555;
	/**类型：商家代练角色信息温暖类型*/
	public final static int TYPE_MERCHANT_ROLE_INFOR_WZ = 3838;
	/**类型：商家代练模板角色信息温暖类型*/
	public final static int TYPE_MERCHANT_ROLE_WZ = 3939;
	/**类型：商家代练模板MW预估文字温暖类型*/
	public final static int TYPE_MERCHANT_MW_WZ = 4040;
	/**
	 * These constants have no description. Current and target codes sit next to each other: GRADE
	 * is 6 and 7, FEN is 12 and 13, ZL is 14 and 15.
	 */
	public final static int TYPE_CURRENT_GRADE = 6;
	public final static int TYPE_CURRENT_FEN = 12;
	/**
	 * TYPE_CURRENT_LOSE is 26 and TYPE_CURRENT_WIN is 25, so numeric order differs from
	 * declaration order; only the values matter, not where they appear.
	 */
	public final static int TYPE_CURRENT_LOSE = 26;
	public final static int TYPE_CURRENT_WIN = 25;
	public final static int TYPE_CURRENT_ZL = 14;
	public final static int TYPE_TARGET_GRADE = 7;
	public final static int TYPE_TARGET_FEN = 13;
	public final static int TYPE_TARGET_ZL = 15;
	/**
	 * TYPE_HERO_NAME, TYPE_NEED_CANG and TYPE_DFS take the consecutive codes 16, 17 and 18. The
	 * two time codes below take 36 and 37, right after TYPE_PEI (35).
	 */
	public final static int TYPE_HERO_NAME = 16;
	public final static int TYPE_NEED_CANG = 17;
	public final static int TYPE_DFS = 18;
	public final static int TYPE_NEED_TIME = 36;
	public final static int TYPE_TAKE_TIME = 37;
	/**类型：游戏模式*/
	public final static int TYPE_GAME_MODE = 27;
	/**类型：子订单结束时间*/
	public final static int TYPE_ORDER_END_TIME = 42;
	/**类型：过期时间*/
	public final static int TYPE_ORDER_DELETE_TIME  = 43;
	/**类型：质量等级*/
	public final static int TYPE_TASK_GRADE  = 44;
	/**类型：打分卡*/
	public final static int TYPE_TASK_DAI_FEN  = 45;
	/**类型：打分卡 3标题*/
	public final static int TYPE_TASK_DAI_FEN_4501  = 4501;
	/**类型：打分卡 4分值*/
	public final static int TYPE_TASK_DAI_FEN_4502  = 4502;
	/**类型：打分卡 5增幅*/
	public final static int TYPE_TASK_DAI_FEN_4503  = 4503;
	/**范围数*/
	public final static int TYPE_HERO_NUM = 9;
	/**类型：名望等级*/
	public final static int TYPE_MW_GRADE = 8;
	/**类型：排位*/
	public final static int TYPE_PAIWEI = 24;
	/**类型：游戏分区/大区*/
	public final static int TYPE_ZYLX = 22;
	/**类型：大区段位*/
	public final static int TYPE_DQSD = 21;
	/**类型：师傅接单*/
	public final static int TYPE_SSJDW = 20;
	/**类型：特殊订单任务*/
	public final static int TYPE_TASK = 23;
	/**类型：是否通过审核*/
	public final static int TYPE_PASS_CHECK = 28;
	/**类型：任务技巧*/
	public final static int TYPE_TASK_YSAC = 41;




	/**类型：RC1标题*/
	public final static int TYPE_RC1 = 32;
	/**类型：RC2标题*/
	public final static int TYPE_RC2 = 33;
	/**类型：花钻*/
	public final static int TYPE_HD = 34;
	/**类型：陪玩等级*/
	public final static int TYPE_PEI = 35;
	/**类型：目标比*/
	public final static int TYPE_TAGET_BI = 30;
	/**类型：入驻数量*/
	public final static int TYPE_RZSL = 31;
	/**类型：角色信息*/
	public final static int TYPE_ROLE_INFOR = 38;
	/**类型：服务订单*/
	public final static int TYPE_TASK_DAI = 39;
	/**类型：价格*/
	public final static int TYPE_TASK_FEN = 40;
	/**类型：模式*/
	public final static int TYPE_TASK_MODEL = 56;
	/**类型：时间*/
	public final static int TYPE_TASK_GOODMODEL = 59;
	/**类型：任务存库*/
	public final static int TYPE_TASK_CK = 54;
	/**类型：任务单位*/
	public final static int TYPE_TASK_51 = 51;
	/**类型：APP账号*/
	public final static int TYPE_TASK_52 = 52;
	/**类型：初始战绩*/
	public final static int TYPE_TASK_53 = 53;

	/**类型：普通类别*/
	public final static int TYPE_TASK_60 = 60;
	/**类型：图片凭证*/
	public final static int TYPE_TASK_61 = 61;
	/**类型：文字凭证*/
	public final static int TYPE_TASK_62 = 62;
	/**类型：截图凭证*/
	public final static int TYPE_TASK_63 = 63;
	/**类型：单选*/
	public final static int TYPE_TASK_65 = 65;
	/**类型：多选*/
	public final static int TYPE_TASK_66 = 66;


	/**类型：任务代练模式*/
	public final static int TYPE_DAILIAN_MODEL = 55;
	/**类型：任务代练合和人数*/
	public final static int TYPE_DAILIAN_HHPEOPEL = 57;
	/**类型：任务代练时间*/
	public final static int TYPE_DAILIAN_TIME = 58;
	/**类型：点击跳转列表*/
	public final static int TYPE_TASK_LISTCLICK = 666;
	/**类型：点击多选跳转列表*/
	public final static int TYPE_TASK_MULTI_LISTCLICK = 6666;
	/**类型：编辑*/
	public final static int TYPE_TASK_EDIT = 77;







}
