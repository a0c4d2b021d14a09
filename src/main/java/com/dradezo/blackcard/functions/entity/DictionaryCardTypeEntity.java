package com.dradezo.blackcard.functions.entity;

import java.io.Serializable;

/**
 * One card type from the dictionary reply; chooseNum and choose are the buyer's selection, kept on
 * the client only.
 */
public class DictionaryCardTypeEntity implements Serializable{

    private String id;
    private String name;
    private String price;
    /**
     * Not in the reply, so Gson leaves chooseNum at 0 and choose at false.
     */
    private int chooseNum;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
