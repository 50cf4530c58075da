package io.dcloud.H514D19D6.activity.order.entity;

import java.util.List;

public class OrderAbnormalBean {

    /**
     * ReturnCode : 200
     * Message :
     * Result : [{"Key":"GB","Value":"国服"},{"Key":"REGION","Value":"大区"},{"Key":"LEVEL","Value":"等级"},{"Key":"BAGLEVEL","Value":"品质"},{"Key":"ZBPIN","Value":"装备品质 "},{"Key":"STRENGTHENLEVEL","Value":"强化等级"},{"Key":"MINGJIAN","Value":"命剑 "},{"Key":"HEIKABORKEN","Value":"是否破卡 "},{"Key":"SUOXIANG","Value":"随身仓库"},{"Key":"GUOJING","Value":"国镜"},{"Key":"LILIANG","Value":"力量："},{"Key":"LIZHI","Value":"智力"},{"Key":"LIJIE","Value":"力劫/智劫"},{"Key":"ALLATTR","Value":"所有属性"},{"Key":"PATTACK","Value":"物理攻击"},{"Key":"VITALITY","Value":"体力"},{"Key":"SPIRITPOWER","Value":"精力"},{"Key":"MSTATTACK","Value":"魔法攻击"},{"Key":"PDEFENSE","Value":"物理防御"},{"Key":"MDEFENSE","Value":"魔法防御"},{"Key":"CRIT","Value":"暴击"},{"Key":"PHYSICALCRITICAL","Value":"物伤暴击"},{"Key":"MAGICALCRITICAL","Value":"魔法暴击"},{"Key":"BLOODSUCK","Value":"吸血"},{"Key":"ICECROSS","Value":"冰霜十字"},{"Key":"PHYSICALABSORB","Value":"物理吸收"},{"Key":"MAGICABSORB","Value":"魔法吸收"},{"Key":"HEMOREGENIA","Value":"血量修复"},{"Key":"TOTALNO","Value":"总编号"},{"Key":"HOUSEATTR","Value":"房屋属性"},{"Key":"ALLPROPERTY","Value":"全属性"},{"Key":"WEAPONPHILOSOPHY","Value":"兵器谱"},{"Key":"HORSEGLORY","Value":"坐骑栾光"},{"Key":"RUNE","Value":"符石"},{"Key":"SPARE","Value":"备注"},{"Key":"NUMBER","Value":"玩家编号"},{"Key":"ISJZSKIN","Value":"加装位皮肤"},{"Key":"FIGHT","Value":"战力"},{"Key":"GUJISUCCW","Value":"斩人无算"},{"Key":"GJSBW","Value":"砍柴武器"},{"Key":"PIFENG","Value":"成翼披风"},{"Key":"KXLING","Value":"仙灵"},{"Key":"JLAOXUE","Value":"经脉穴"},{"Key":"ZJZSYS","Value":"浙江之水"},{"Key":"E","Value":""}]
     */

    private int ReturnCode;
    /**
     * Message and Result are null on a fresh instance until set. ReturnCode starts at 0, which
     * differs from the 200 shown in the sample.
     */
    private String Message;
    /**
     * Callers that iterate Result need a null check first, since nothing here gives it a default
     * list.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One entry of Result. It is static, so it can be created without an outer instance. The list
     * keeps entries exactly as given, so duplicate Keys stay side by side and lookups by Key
     * return whichever match the caller finds first.
     */
    public static class ResultBean {
        /**
         * Key : GB
         * Value : 国服
         */

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
