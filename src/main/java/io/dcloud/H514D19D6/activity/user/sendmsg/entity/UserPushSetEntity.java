/*
 * Holds one response made of an int return code, a text message and a list of setting records,
 * each a flat set of int switches and counters alongside String texts and String status values.
 * Apart from the two toString methods there is no logic: no validation, conversion or link between
 * fields. The outer class exposes getters only, while each record has one plain getter and one
 * setter per field. Together the two toString methods render a whole response, nested records
 * included, as a single line of text.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.entity;

import java.io.Serializable;
import java.util.List;

public class UserPushSetEntity implements Serializable {

    /**
     * ReturnCode, Message and Result have getters but no setters and no constructor, so only
     * reflection-based filling, such as a JSON mapper, can set them; left unfilled, ReturnCode
     * reads 0 and the other two read null.
     */
    private int ReturnCode;
    private String Message;
    /**
     * Result may be null or empty, so check it before indexing; getResult hands back this same
     * list object, so changes made through it change this response.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * Message is wrapped in single quotes and Result goes through List.toString, which calls
     * ResultBean.toString on each entry; for example ReturnCode 1, Message "ok" and an empty list
     * give UserPushSetEntity{ReturnCode=1, Message='ok', Result=[]}, and a null list prints
     * Result=null.
     */
    @Override
    public String toString() {
        return "UserPushSetEntity{" +
                "ReturnCode=" + ReturnCode +
                ", Message='" + Message + '\'' +
                ", Result=" + Result +
                '}';
    }

    /**
     * Implements Serializable because Java serialization of the outer object also writes every
     * ResultBean held in Result; that further requires the concrete List class in Result to be
     * serializable.
     */
    public static class ResultBean implements Serializable{
        /**
         * Most String fields here start as "", so their getters return an empty string when never
         * set; SmsHostHeader, SmsHostTailStatus and SmsPushTemplateId have no initializer and
         * return null instead. These defaults exist only when the implicit no-argument constructor
         * runs.
         */
        private String SmsPubMobile="";
        private String SmsAcceptMobile="";
        /**
         * SmsHostHeader with SmsHostHeaderStatus and SmsHostHead with SmsHostHeadStatus are four
         * separate fields with their own accessors; setting one pair never changes the other, so
         * match the accessor to the exact field name.
         */
        private String SmsHostHeader;
        private String SmsHostHeaderStatus="";

        private String SmsHostHeadStatus="";
        private String SmsHostHead="";

        /**
         * Each message text in this block is paired with a String status field of the same stem
         * plus Status; the two are stored and read independently, and the status is text rather
         * than an int, so compare it as a String.
         */
        private String SmsHostAcceptMsg="";
        private String SmsHostAcceptMsgStatus="";

        private String SmsHostAbnormalMsg="";
        private String SmsHostAbnormalMsgStatus="";

        private String SmsHostCancelMsg="";
        private String SmsHostCancelMsgStatus="";

        private String SmsHostSettleMsg="";
        private String SmsHostSettleMsgStatus="";

        private String SmsHostAiRefundMsg="";
        private String SmsHostAiRefundMsgStatus="";
        //主播AI拒单内容
        private int SmsHostAiRefund;
        //发单AI拒单内容
        private int SmsPubAiRefund ;

        /**
         * This setter, like every other setter in the class, stores its argument as given with no
         * range, null or consistency check against the matching Msg or Status field.
         */
        public void setSmsPubAiRefund(int smsPubAiRefund) {
            SmsPubAiRefund = smsPubAiRefund;
        }

        public void setSmsHostAiRefund(int smsHostAiRefund) {
            SmsHostAiRefund = smsHostAiRefund;
        }

        public void setSmsHostAiRefundMsg(String smsHostAiRefundMsg) {
            SmsHostAiRefundMsg = smsHostAiRefundMsg;
        }

        public void setSmsHostAiRefundMsgStatus(String smsHostAiRefundMsgStatus) {
            SmsHostAiRefundMsgStatus = smsHostAiRefundMsgStatus;
        }

        public int getSmsPubAiRefund() {
            return SmsPubAiRefund;
        }

        public int getSmsHostAiRefund() {
            return SmsHostAiRefund;
        }

        public String getSmsHostAiRefundMsg() {
            return SmsHostAiRefundMsg;
        }

        public String getSmsHostAiRefundMsgStatus() {
            return SmsHostAiRefundMsgStatus;
        }

        public String getSmsHostAcceptMsg() {
            return SmsHostAcceptMsg;
        }

        public void setSmsHostAcceptMsg(String smsHostAcceptMsg) {
            SmsHostAcceptMsg = smsHostAcceptMsg;
        }

        public String getSmsHostAcceptMsgStatus() {
            return SmsHostAcceptMsgStatus;
        }

        public void setSmsHostAcceptMsgStatus(String smsHostAcceptMsgStatus) {
            SmsHostAcceptMsgStatus = smsHostAcceptMsgStatus;
        }

        public String getSmsHostAbnormalMsg() {
            return SmsHostAbnormalMsg;
        }

        public void setSmsHostAbnormalMsg(String smsHostAbnormalMsg) {
            SmsHostAbnormalMsg = smsHostAbnormalMsg;
        }

        public String getSmsHostAbnormalMsgStatus() {
            return SmsHostAbnormalMsgStatus;
        }

        public void setSmsHostAbnormalMsgStatus(String smsHostAbnormalMsgStatus) {
            SmsHostAbnormalMsgStatus = smsHostAbnormalMsgStatus;
        }

        public String getSmsHostCancelMsg() {
            return SmsHostCancelMsg;
        }

        public void setSmsHostCancelMsg(String smsHostCancelMsg) {
            SmsHostCancelMsg = smsHostCancelMsg;
        }

        public String getSmsHostCancelMsgStatus() {
            return SmsHostCancelMsgStatus;
        }

        public void setSmsHostCancelMsgStatus(String smsHostCancelMsgStatus) {
            SmsHostCancelMsgStatus = smsHostCancelMsgStatus;
        }

        public String getSmsHostSettleMsg() {
            return SmsHostSettleMsg;
        }

        public void setSmsHostSettleMsg(String smsHostSettleMsg) {
            SmsHostSettleMsg = smsHostSettleMsg;
        }

        public String getSmsHostSettleMsgStatus() {
            return SmsHostSettleMsgStatus;
        }

        public void setSmsHostSettleMsgStatus(String smsHostSettleMsgStatus) {
            SmsHostSettleMsgStatus = smsHostSettleMsgStatus;
        }

        public String getSmsHostHead() {
            return SmsHostHead;
        }

        public void setSmsHostHead(String smsHostHead) {
            SmsHostHead = smsHostHead;
        }

        public void setSmsHostHeadStatus(String smsHostHeadStatus) {
            SmsHostHeadStatus = smsHostHeadStatus;
        }

        public String getSmsHostHeadStatus() {
            return SmsHostHeadStatus;
        }

        /**
         * UserID and the int settings below have no initializer and default to 0, so through these
         * getters an absent value cannot be told apart from an explicit 0.
         */
        private int UserID;
        private int IsLimitRecommend;
        private int OrderStatusMsg;
        private int OrderMsg;
        private int SystemMsg;
        /**
         * The WX_ fields are separate ints from OrderStatusMsg, OrderMsg and SystemMsg; changing
         * one group leaves the other untouched.
         */
        private int WX_OrderStatusMsg;
        private int WX_OrderMsg;
        private int WX_SystemMsg;
        private int SevenFishCustomer;
        private int SmsHost;
        /**
         * The SmsPub, SmsAccept and SmsHost int groups each begin with a Total field followed by
         * more fields of the same prefix; nothing here ties a Total to the rest of its group, so
         * each value must be set on its own.
         */
        private int SmsPubTotal;
        private int SmsPubAccept;
        private int SmsPubOver;
        private int SmsPubAbnormal;
        private int SmsPubCancel;
        private int SmsPubArbitration;
        private int SmsAcceptTotal;
        private int SmsAcceptSettle;
        private int SmsAcceptLock;
        private int SmsAcceptCancel;
        private int SmsAcceptArbitrationl;

        private int SmsHostTotal;
        private int SmsHostAccept;
        private int SmsHostAbnormal;
        private int SmsHostCancel;
        private int SmsHostSettle;

        private int SmsAcceptAppoint;
        private int SmsAcceptAutomaticAccept;	//接单方-自动接单状态
        private int SmsAcceptAutomaticAcceptLock;	//接单方-自动接单状态（限）
        /**
         * These three are Strings defaulting to "", unlike the int switches above; code that reads
         * them as numbers must parse them, and Integer.parseInt throws NumberFormatException on
         * the default "".
         */
        private String OrderAcceptAiPhone="";
        private String AiPhoneSwitchTotal="";
        private String OrderAcceptAiPhoneSwitch = "";
        /**
         * SmsHostTail starts as "" while SmsHostTailStatus starts as null, so a fresh bean returns
         * different empty values from these two getters.
         */
        private String SmsHostTail = "";
        private String SmsHostTailStatus;

        public void setSmsHostTailStatus(String smsHostTailStatus) {
            SmsHostTailStatus = smsHostTailStatus;
        }

        public String getSmsHostTailStatus() {
            return SmsHostTailStatus;
        }

        public String getSmsHostTail() {
            return SmsHostTail;
        }

        public void setSmsHostTail(String smsHostTail) {
            SmsHostTail = smsHostTail;
        }

        /**
         * SmsPushOnOff is an int that defaults to 0, and SmsPushTemplateId is a String that
         * defaults to null.
         */
        private int SmsPushOnOff;
        private String SmsPushTemplateId;

        public int getSmsPushOnOff() {
            return SmsPushOnOff;
        }

        public void setSmsPushOnOff(int smsPushOnOff) {
            SmsPushOnOff = smsPushOnOff;
        }

        public String getSmsPushTemplateId() {
            return SmsPushTemplateId;
        }

        public void setSmsPushTemplateId(String smsPushTemplateId) {
            SmsPushTemplateId = smsPushTemplateId;
        }

        public String getAiPhoneSwitchTotal() {
            return AiPhoneSwitchTotal;
        }

        public void setAiPhoneSwitchTotal(String aiPhoneSwitchTotal) {
            AiPhoneSwitchTotal = aiPhoneSwitchTotal;
        }

        public String getOrderAcceptAiPhoneSwitch() {
            return OrderAcceptAiPhoneSwitch;
        }

        public void setOrderAcceptAiPhoneSwitch(String orderAcceptAiPhoneSwitch) {
            OrderAcceptAiPhoneSwitch = orderAcceptAiPhoneSwitch;
        }

        public String getOrderAcceptAiPhone() {
            return OrderAcceptAiPhone;
        }

        public void setOrderAcceptAiPhone(String orderAcceptAiPhone) {
            OrderAcceptAiPhone = orderAcceptAiPhone;
        }

        public int getSmsAcceptAutomaticAcceptLock() {
            return SmsAcceptAutomaticAcceptLock;
        }

        public void setSmsAcceptAutomaticAcceptLock(int smsAcceptAutomaticAcceptLock) {
            SmsAcceptAutomaticAcceptLock = smsAcceptAutomaticAcceptLock;
        }

        public int getSmsAcceptAutomaticAccept() {
            return SmsAcceptAutomaticAccept;
        }

        public void setSmsAcceptAutomaticAccept(int smsAcceptAutomaticAccept) {
            SmsAcceptAutomaticAccept = smsAcceptAutomaticAccept;
        }

        /**
         * These setters name their parameter exactly like the field, so the this. prefix is what
         * makes the assignment reach the field; without it the parameter would be assigned to
         * itself and the field would keep its old value.
         */
        public void setUserID(int UserID){
            this.UserID = UserID;
        }
        public void setIsLimitRecommend(int IsLimitRecommend){
            this.IsLimitRecommend = IsLimitRecommend;
        }
        public void setOrderStatusMsg(int OrderStatusMsg){
            this.OrderStatusMsg = OrderStatusMsg;
        }
        public void setOrderMsg(int OrderMsg){
            this.OrderMsg = OrderMsg;
        }
        public void setSystemMsg(int SystemMsg){
            this.SystemMsg = SystemMsg;
        }
        public void setWX_OrderStatusMsg(int WX_OrderStatusMsg){
            this.WX_OrderStatusMsg = WX_OrderStatusMsg;
        }
        public void setWX_OrderMsg(int WX_OrderMsg){
            this.WX_OrderMsg = WX_OrderMsg;
        }
        public void setWX_SystemMsg(int WX_SystemMsg){
            this.WX_SystemMsg = WX_SystemMsg;
        }
        public void setSevenFishCustomer(int SevenFishCustomer){
            this.SevenFishCustomer = SevenFishCustomer;
        }
        public void setSmsHost(int SmsHost){
            this.SmsHost = SmsHost;
        }
        public void setSmsHostHeader(String SmsHostHeader){
            this.SmsHostHeader = SmsHostHeader;
        }
        public void setSmsPubTotal(int SmsPubTotal){
            this.SmsPubTotal = SmsPubTotal;
        }
        public void setSmsPubAccept(int SmsPubAccept){
            this.SmsPubAccept = SmsPubAccept;
        }
        public void setSmsPubOver(int SmsPubOver){
            this.SmsPubOver = SmsPubOver;
        }
        public void setSmsPubAbnormal(int SmsPubAbnormal){
            this.SmsPubAbnormal = SmsPubAbnormal;
        }
        public void setSmsPubCancel(int SmsPubCancel){
            this.SmsPubCancel = SmsPubCancel;
        }
        public void setSmsPubArbitration(int SmsPubArbitration){
            this.SmsPubArbitration = SmsPubArbitration;
        }
        public void setSmsPubMobile(String SmsPubMobile){
            this.SmsPubMobile = SmsPubMobile;
        }
        public void setSmsAcceptTotal(int SmsAcceptTotal){
            this.SmsAcceptTotal = SmsAcceptTotal;
        }
        public void setSmsAcceptSettle(int SmsAcceptSettle){
            this.SmsAcceptSettle = SmsAcceptSettle;
        }
        public void setSmsAcceptLock(int SmsAcceptLock){
            this.SmsAcceptLock = SmsAcceptLock;
        }
        public void setSmsAcceptCancel(int SmsAcceptCancel){
            this.SmsAcceptCancel = SmsAcceptCancel;
        }
        public void setSmsAcceptArbitrationl(int SmsAcceptArbitrationl){
            this.SmsAcceptArbitrationl = SmsAcceptArbitrationl;
        }
        public void setSmsAcceptMobile(String SmsAcceptMobile){
            this.SmsAcceptMobile = SmsAcceptMobile;
        }
        public void setSmsHostHeaderStatus(String SmsHostHeaderStatus){
            this.SmsHostHeaderStatus = SmsHostHeaderStatus;
        }
        public void setSmsAcceptAppoint(int value) {
            this.SmsAcceptAppoint = value;
        }

        /**
         * From here on setters use lower-camel parameter names, so the bare capitalized name on
         * the left already refers to the field.
         */
        public void setSmsHostTotal(int smsHostTotal) {
            SmsHostTotal = smsHostTotal;
        }

        public void setSmsHostAccept(int smsHostAccept) {
            SmsHostAccept = smsHostAccept;
        }

        public void setSmsHostAbnormal(int smsHostAbnormal) {
            SmsHostAbnormal = smsHostAbnormal;
        }

        public void setSmsHostCancel(int smsHostCancel) {
            SmsHostCancel = smsHostCancel;
        }

        public void setSmsHostSettle(int smsHostSettle) {
            SmsHostSettle = smsHostSettle;
        }

        public int getUserID(){
            return UserID;
        }
        public int getIsLimitRecommend(){
            return IsLimitRecommend;
        }
        public int getOrderStatusMsg(){
            return OrderStatusMsg;
        }
        public int getOrderMsg(){
            return OrderMsg;
        }
        public int getSystemMsg(){
            return SystemMsg;
        }
        public int getWX_OrderStatusMsg(){
            return WX_OrderStatusMsg;
        }
        public int getWX_OrderMsg(){
            return WX_OrderMsg;
        }
        public int getWX_SystemMsg(){
            return WX_SystemMsg;
        }
        public int getSevenFishCustomer(){
            return SevenFishCustomer;
        }
        public int getSmsHost(){
            return SmsHost;
        }
        public String getSmsHostHeader(){
            return SmsHostHeader;
        }
        public int getSmsPubTotal(){
            return SmsPubTotal;
        }
        public int getSmsPubAccept(){
            return SmsPubAccept;
        }
        public int getSmsPubOver(){
            return SmsPubOver;
        }
        public int getSmsPubAbnormal(){
            return SmsPubAbnormal;
        }
        public int getSmsPubCancel(){
            return SmsPubCancel;
        }
        public int getSmsPubArbitration(){
            return SmsPubArbitration;
        }
        public String getSmsPubMobile(){
            return SmsPubMobile;
        }
        public int getSmsAcceptTotal(){
            return SmsAcceptTotal;
        }
        public int getSmsAcceptSettle(){
            return SmsAcceptSettle;
        }
        public int getSmsAcceptLock(){
            return SmsAcceptLock;
        }
        public int getSmsAcceptCancel(){
            return SmsAcceptCancel;
        }
        public int getSmsAcceptArbitrationl(){
            return SmsAcceptArbitrationl;
        }
        public int getSmsAcceptAppoint(){
            return SmsAcceptAppoint;
        }

        public int getSmsHostTotal() {
            return SmsHostTotal;
        }

        public int getSmsHostAccept() {
            return SmsHostAccept;
        }

        public int getSmsHostAbnormal() {
            return SmsHostAbnormal;
        }

        public int getSmsHostCancel() {
            return SmsHostCancel;
        }

        public int getSmsHostSettle() {
            return SmsHostSettle;
        }

        public String getSmsAcceptMobile(){
            return SmsAcceptMobile;
        }
        public String getSmsHostHeaderStatus(){
            return SmsHostHeaderStatus;
        }

        /**
         * Prints UserID through SmsHostHeaderStatus in a fixed order; the SmsHost counters, the
         * host message and status texts, the AI refund, appoint, automatic-accept, AI phone, tail
         * and push fields are not included. Only SmsPubMobile is quoted, so a fresh bean prints
         * SmsHostHeader=null, SmsPubMobile='' and then SmsAcceptMobile= and SmsHostHeaderStatus=
         * with nothing after the equals sign.
         */
        @Override
        public String toString() {
            // String concatenation turns a null field into the text null, so building this string
            // cannot throw on unset Strings.
            return "ResultBean{" +
                    "UserID=" + UserID +
                    ", IsLimitRecommend=" + IsLimitRecommend +
                    ", OrderStatusMsg=" + OrderStatusMsg +
                    ", OrderMsg=" + OrderMsg +
                    ", SystemMsg=" + SystemMsg +
                    ", WX_OrderStatusMsg=" + WX_OrderStatusMsg +
                    ", WX_OrderMsg=" + WX_OrderMsg +
                    ", WX_SystemMsg=" + WX_SystemMsg +
                    ", SevenFishCustomer=" + SevenFishCustomer +
                    ", SmsHost=" + SmsHost +
                    ", SmsHostHeader=" + SmsHostHeader +
                    ", SmsPubTotal=" + SmsPubTotal +
                    ", SmsPubAccept=" + SmsPubAccept +
                    ", SmsPubOver=" + SmsPubOver +
                    ", SmsPubAbnormal=" + SmsPubAbnormal +
                    ", SmsPubCancel=" + SmsPubCancel +
                    ", SmsPubArbitration=" + SmsPubArbitration +
                    ", SmsPubMobile='" + SmsPubMobile + '\'' +
                    ", SmsAcceptTotal=" + SmsAcceptTotal +
                    ", SmsAcceptSettle=" + SmsAcceptSettle +
                    ", SmsAcceptLock=" + SmsAcceptLock +
                    ", SmsAcceptCancel=" + SmsAcceptCancel +
                    ", SmsAcceptArbitrationl=" + SmsAcceptArbitrationl +
                    ", SmsAcceptMobile=" + SmsAcceptMobile +
                    ", SmsHostHeaderStatus=" + SmsHostHeaderStatus +
                    '}';
        }
    }
}
