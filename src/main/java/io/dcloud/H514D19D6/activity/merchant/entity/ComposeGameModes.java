/*
 * Pairs a game's ordinary-order list with its trusteeship-order list, each with its own header
 * text, plus an int hot flag; values are set through chained setters that return this.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import java.util.ArrayList;
import java.util.List;

public class ComposeGameModes {
    private int IsHot;
    /**
     * Headers start as empty strings, so the getters give "" rather than null unless a setter is
     * passed null.
     */
    private String ordinaryHead = "";
    private String trusteeshipHead = "";
    private List<UseGamesEntity> ordinaryList; //普通下单
    private List<UseGamesEntity> trusteeshiplist;//托管下单


    public ComposeGameModes setIsHot(int isHot) {
        IsHot = isHot;
        return this;
    }

    public ComposeGameModes setOrdinaryHead(String ordinaryHead) {
        this.ordinaryHead = ordinaryHead;
        return this;
    }

    public ComposeGameModes setTrusteeshipHead(String trusteeshipHead) {
        this.trusteeshipHead = trusteeshipHead;
        return this;
    }

    public ComposeGameModes setOrdinaryList(List<UseGamesEntity> ordinaryList) {
        this.ordinaryList = ordinaryList;
        return this;
    }

    public ComposeGameModes setTrusteeshiplist(List<UseGamesEntity> trusteeshiplist) {
        this.trusteeshiplist = trusteeshiplist;
        return this;
    }



    public int getIsHot() {
        return IsHot;
    }

    public String getOrdinaryHead() {
        return ordinaryHead;
    }

    public String getTrusteeshipHead() {
        return trusteeshipHead;
    }

    public List<UseGamesEntity> getOrdinaryList() {
        // A null list yields a new empty ArrayList on every call, so items added to that result
        // are not kept in this object.
        if (ordinaryList == null){
            return new ArrayList<>();
        }
        return ordinaryList;
    }

    public List<UseGamesEntity> getTrusteeshiplist() {
        if (trusteeshiplist == null){
            return new ArrayList<>();
        }
        return trusteeshiplist;
    }
}
