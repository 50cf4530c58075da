package io.dcloud.H514D19D6.activity.order.entity;

public class PersonChat {
    /**
     * isMeSend is a String, not a boolean, so deciding which side sent a message means comparing
     * text. The class does not fix which values are used.
     */
    private String isMeSend;
    //用户的名字
    private String name;
    //是否是文本消息
    private boolean isText;
    //文字聊天内容以及图片地址
    private String chatMessage,image;
    //时间
    private String time;

    //头像
    private String HeadPortrait = "";
    //产品
    private String InGoodPrice = "";

    private String CreatUserId;

    private String SerialNo;
    private String KillTitle;
    private String zone;

    //判断头部时间是否显示了
    private boolean hideTime;

    /**
     * getMsg1 and setMsg1 appear above their field. Msg1 is declared further down and starts as an
     * empty string rather than null.
     */
    public String getMsg1() {
        return Msg1;
    }

    public void setMsg1(String msg1) {
        Msg1 = msg1;
    }

    //消息是否显示详情
    private int isShowDetail;

    private String IconUrl;

    /**
     * A primitive int, so an unset ID reads 0 rather than null.
     */
    private int ID;
    private String title;
    private String userId;
    private String Msg1 = "";
    private String giftName = "";
    private String giftNum = "";
    private String giftImg = "";

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public void setIsShowDetail(int isShowDetail) {
        this.isShowDetail = isShowDetail;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    /**
     * Four strings declared in one statement. The picture fields use capitalized names and the
     * name fields lower camel case, and each has its own getter and setter.
     */
    private String AcceptUserPic, CreatUserPic, creatUserName, acceptUserName;

    /**
     * acceptUserId is stored apart from acceptUID and userId. Setting any one of them never
     * updates the others, so code that needs them to agree must set each one.
     */
    private String acceptUserId;//接受消息的id

    public String getAcceptUserPic() {
        return AcceptUserPic;
    }

    public void setAcceptUserPic(String acceptUserPic) {
        AcceptUserPic = acceptUserPic;
    }

    public String getCreatUserPic() {
        return CreatUserPic;
    }

    public void setCreatUserPic(String creatUserPic) {
        CreatUserPic = creatUserPic;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public String getCreatUserName() {
        return creatUserName;
    }

    public void setCreatUserName(String creatUserName) {
        this.creatUserName = creatUserName;
    }

    private String game;
    private String server;
    private String isPub;


    /**
     * createUID and acceptUID sit alongside CreatUserId and acceptUserId as separate fields with
     * their own accessors, and the class does not copy values between them.
     */
    private String createUID;
    private String acceptUID;
    private String gameImg;

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getIsPub() {
        return isPub;
    }

    public void setIsPub(String isPub) {
        this.isPub = isPub;
    }

    public String getCreateUID() {
        return createUID;
    }

    public void setCreateUID(String createUID) {
        this.createUID = createUID;
    }

    public String getAcceptUID() {
        return acceptUID;
    }

    public void setAcceptUID(String acceptUID) {
        this.acceptUID = acceptUID;
    }

    public String getGameImg() {
        return gameImg;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Declared below its accessors and null until setAccount is called.
     */
    private String account;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInGoodPrice() {
        return InGoodPrice;
    }

    public void setInGoodPrice(String inGoodPrice) {
        InGoodPrice = inGoodPrice;
    }

    public String getCreatUserId() {
        return CreatUserId;
    }

    public void setCreatUserId(String creatUserId) {
        CreatUserId = creatUserId;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getKillTitle() {
        return KillTitle;
    }

    public void setKillTitle(String killTitle) {
        KillTitle = killTitle;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(String isMeSend) {
        this.isMeSend = isMeSend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isText() {
        return isText;
    }

    public void setText(boolean text) {
        isText = text;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        HeadPortrait = headPortrait;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
