/*
 * The product the game asks to pay for: a name and an amount kept as text. The pay request sends
 * it, and the pay page shows the amount after a ¥ sign.
 */
package com.tellerel.sdk2.beans;

public class PayBean {
    private String name;
    private String money;

    public PayBean(String name, String money) {
        this.name = name;
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public String toString() {
        return "PayBean{name='" + name + "', money='" + money + "'}";
    }
}
