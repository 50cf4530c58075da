/*
 * Plain holder for one recharge option with four int fields and matching accessors. The field
 * names start with capitals and carry no annotations. Every value defaults to 0, and the setters
 * store any int, negatives included.
 */
package com.jalrifen.jcroom.models;

//充值
public class RechargeAmountListModel {
    private int Id;
    private int Price;
    private int Diamonds;
    private int GiveDiamonds;


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getDiamonds() {
        return Diamonds;
    }

    public void setDiamonds(int diamonds) {
        Diamonds = diamonds;
    }

    public int getGiveDiamonds() {
        return GiveDiamonds;
    }

    public void setGiveDiamonds(int giveDiamonds) {
        GiveDiamonds = giveDiamonds;
    }
}
