/*
 * Carries one score-list reply: an integer return code, a message and a list of per-entry records,
 * each a flat set of numbers and strings reached through plain getters and setters. The outer
 * class and its nested entry class both implement Serializable, so the reply can be written with
 * Java serialization, list included, as long as the List implementation stored in Result is itself
 * serializable. No accessor checks or converts anything, so each value comes back exactly as it
 * was stored.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreListBean implements Serializable {

  /**
   * Until a setter runs, ReturnCode reads 0 and Message and Result read null, so callers looping
   * over getResult() must check for null first.
   */
  private int ReturnCode;
  private String Message;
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
   * Declared static, so entries can be created and serialized on their own without an enclosing
   * ScoreListBean instance.
   */
  public static class ResultBean implements Serializable{

    private int UserID;
    private int GameID;
    /**
     * Score is the only floating-point field; every other number in the entry is an int.
     */
    private double Score;
    private int Status;
    private int px;
    private int Rate;
    /**
     * IsShowRate and IsShowScore are ints, not booleans, so any show or hide test has to compare
     * them with a number.
     */
    private int IsShowRate;
    private int IsShowScore;
    private String LevelName;
    private String Zone;
    private int OrderBy;
    private String IconUrl;
    private String NickName;
    private int GameTrainer;
    private int AcceptCount;
    private String PowerLevel;
    private int OnLine;
    private String Heroes;
    private String Position;
    /**
     * UID is a String kept apart from the int UserID; this class never derives one from the other.
     */
    private String UID;

    /**
     * Heroes and Position have getters but no setters here, so they stay null unless something
     * assigns the fields directly.
     */
    public String getHeroes() {
      return Heroes;
    }

    public String getPosition() {
      return Position;
    }

    public String getUID() {
      return UID;
    }

    public void setUID(String UID) {
      this.UID = UID;
    }

    public int getPx() {
      return px;
    }

    public void setPx(int px) {
      this.px = px;
    }

    public int getUserID() {
      return UserID;
    }

    public void setUserID(int UserID) {
      this.UserID = UserID;
    }

    public int getGameID() {
      return GameID;
    }

    public void setGameID(int GameID) {
      this.GameID = GameID;
    }

    public double getScore() {
      return Score;
    }

    public void setScore(double Score) {
      this.Score = Score;
    }

    public int getStatus() {
      return Status;
    }

    public void setStatus(int Status) {
      this.Status = Status;
    }

    public int getRate() {
      return Rate;
    }

    public void setRate(int Rate) {
      this.Rate = Rate;
    }

    public int getIsShowRate() {
      return IsShowRate;
    }

    public void setIsShowRate(int IsShowRate) {
      this.IsShowRate = IsShowRate;
    }

    public int getIsShowScore() {
      return IsShowScore;
    }

    public void setIsShowScore(int IsShowScore) {
      this.IsShowScore = IsShowScore;
    }

    public String getLevelName() {
      return LevelName;
    }

    public void setLevelName(String LevelName) {
      this.LevelName = LevelName;
    }

    public String getZone() {
      return Zone;
    }

    public void setZone(String Zone) {
      this.Zone = Zone;
    }

    public int getOrderBy() {
      return OrderBy;
    }

    public void setOrderBy(int OrderBy) {
      this.OrderBy = OrderBy;
    }

    public String getIconUrl() {
      return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
      this.IconUrl = IconUrl;
    }

    public String getNickName() {
      return NickName;
    }

    public void setNickName(String NickName) {
      this.NickName = NickName;
    }

    public int getGameTrainer() {
      return GameTrainer;
    }

    public void setGameTrainer(int GameTrainer) {
      this.GameTrainer = GameTrainer;
    }

    public int getAcceptCount() {
      return AcceptCount;
    }

    public void setAcceptCount(int AcceptCount) {
      this.AcceptCount = AcceptCount;
    }

    public String getPowerLevel() {
      return PowerLevel;
    }

    public void setPowerLevel(String PowerLevel) {
      this.PowerLevel = PowerLevel;
    }

    public int getOnLine() {
      return OnLine;
    }

    public void setOnLine(int OnLine) {
      this.OnLine = OnLine;
    }
  }
}
