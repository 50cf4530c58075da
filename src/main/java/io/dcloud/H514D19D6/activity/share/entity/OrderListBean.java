package io.dcloud.H514D19D6.activity.share.entity;

/**
 * Carries one order or balance-change row as plain text fields: title, start date, price, game,
 * status, serial number, cancel status and two balance values. The getters return exactly what the
 * setters stored, with no parsing or checking.
 */
public class OrderListBean {

    private String Title;
    private String StartDate;
    private String Price;
    private String Game;
    private String Status;

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    private String SerialNo;
    private String CancelStatus;

    public String getChangeBal() {
        return ChangeBal;
    }

    public void setChangeBal(String changeBal) {
        ChangeBal = changeBal;
    }

    public String getPreBal() {
        return PreBal;
    }

    public void setPreBal(String preBal) {
        PreBal = preBal;
    }

    /**
     * Both balance values, like every other field here, are Strings with no default. They read
     * null until set, and any arithmetic on them needs the caller to parse them first.
     */
    private String ChangeBal;
    private String PreBal;
    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getGame() {
        return Game;
    }

    public void setGame(String Game) {
        this.Game = Game;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getCancelStatus() {
        return CancelStatus;
    }

    public void setCancelStatus(String CancelStatus) {
        this.CancelStatus = CancelStatus;
    }
}
