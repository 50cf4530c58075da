/*
 * Bundles selection state for one row of an expandable list. It holds a generic bean, checked
 * parent and child category entries, checked hero names, position lists, two id lists, a position
 * string, a match-grade model and several flags. The four argument-taking constructors each fill a
 * different subset of the position fields and leave the rest at their initializers. Setters that
 * return this let calls chain, as in new State("2").setType(1).setPos(0). Getters for BeoverdueS,
 * idList1, idList2 and postionS never return null; the others return fields as stored.
 */
package io.dcloud.H514D19D6.entity;

import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.view.newdialog.entity.MachGradeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListview 的数据封装类
 */
public class State<T> implements Serializable {

    private static final long serialVersionUID = 6952302685450362287L;
    /**
     * Starts as an empty list; getBeoverdueS substitutes a fresh empty list only if a setter later
     * stores null.
     */
    private List<Integer> BeoverdueS = new ArrayList<>();
    private ArrayList<String> checkHeros = new ArrayList<>();

    private T bean;
    private List<RecombinationCatBean.ResultBean> parentChecks = new ArrayList<>();
    private List<RecombinationCatBean.ResultBean> childChecks = new ArrayList<>();
    /**
     * Stays -1 until setPos is called.
     */
    private int pos = -1;

    public ArrayList<String> getCheckHeros() {
        return checkHeros;
    }

    /**
     * Public, so it can be read or replaced either directly or through its getter and setter.
     */
    public MachGradeModel machGradeModel;

    public State() {

    }

    public MachGradeModel getMachGradeModel() {
        return machGradeModel;
    }

    public void setMachGradeModel(MachGradeModel machGradeModel) {
        this.machGradeModel = machGradeModel;
    }

    /**
     * Stores the given list itself, not a copy. The chaining setters return the raw State type, so
     * calling getBean() on a chained result yields Object.
     */
    public State setCheckHeros(ArrayList<String> checkHeros) {
        this.checkHeros = checkHeros;
        return this;
    }


    /**
     * Defaults to 888 until setItemType is called.
     */
    private int itemType = 888;
    private int type;

    private boolean press;

    private List<Integer> postionS;
    private List<String> idList1;
    private List<String> idList2;

    /**
     * Stores the passed list references directly, so later changes to those lists show through
     * getIdList1 and getIdList2. postion is assigned after the "" initializer declared further
     * down, because Java runs field initializers before the constructor body regardless of where
     * they appear.
     */
    public State(ArrayList<String> idList1, ArrayList<String> idList2, String postion) {
        this.idList1 = idList1;
        this.idList2 = idList2;
        this.postion = postion;

    }

    /**
     * Leaves postion at "" and both id lists null; their getters then return empty lists.
     */
    public State(ArrayList<Integer> postionS) {
        this.postionS = postionS;

    }

    public State(ArrayList<Integer> postionS, String postion) {
        this.postionS = postionS;
        this.postion = postion;

    }

    public State(String postion) {
        this.postion = postion;

    }

    public int getItemType() {
        return itemType;
    }

    public State setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    private String postion = "";

    public int getType() {
        return type;
    }

    public State setType(int type) {
        this.type = type;
        return this;
    }


    public boolean isPress() {
        return press;
    }

    public void setPress(boolean press) {
        this.press = press;
    }

    public List<RecombinationCatBean.ResultBean> getParentChecks() {
        return parentChecks;
    }

    public void setParentChecks(List<RecombinationCatBean.ResultBean> parentChecks) {
        this.parentChecks = parentChecks;
    }

    public List<RecombinationCatBean.ResultBean> getChildChecks() {
        return childChecks;
    }

    public void setChildChecks(List<RecombinationCatBean.ResultBean> childChecks) {
        this.childChecks = childChecks;
    }


    public int getPos() {
        return pos;
    }

    public State setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public List<Integer> getBeoverdueS() {
        // When the field is null, the fresh list is not stored, so adding to the returned list
        // changes nothing in this object.
        return BeoverdueS == null ? new ArrayList<Integer>() : BeoverdueS;
    }

    public void setBeoverdueS(List<Integer> beoverdueS) {
        BeoverdueS = beoverdueS;
    }

    public List<String> getIdList1() {
        return idList1 == null ? new ArrayList<String>() : idList1;
    }

    public void setIdList1(List<String> idList1) {
        this.idList1 = idList1;
    }

    public List<String> getIdList2() {
        return idList2 == null ? new ArrayList<String>() : idList2;
    }

    public void setIdList2(List<String> idList2) {
        this.idList2 = idList2;
    }

    public List<Integer> getPostionS() {
        return postionS == null ? new ArrayList<Integer>() : postionS;
    }

    public void setPostionS(List<Integer> postionS) {
        this.postionS = postionS;
    }

    public String getPostion() {
        return postion;
    }

    public State setPostion(String postion) {
        this.postion = postion;
        return this;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
