// Stand-in for the channel SDK's (com.dreamuc) order: holds what is set.
package com.dreamuc.entity;

public class OrderInfo {
    public String cpOrderID;
    public String goodsName;
    public int count;
    public double amount;
    public String goodsID;
    public String goodsDesc;
    public double price;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
