/*
 * Gson target for the user request: the account name, the platform-coin balance as text, and the
 * menu of pages. It is Serializable, like the Nav items in its menu.
 */
package com.tellerel.sdk2.beans;

import java.io.Serializable;
import java.util.List;

public class UserBallBean implements Serializable {
    private String account;
    private String coin;
    private List<Nav> menu;

    public String getAccount() {
        return account;
    }

    public String getCoin() {
        return coin;
    }

    public List<Nav> getMenu() {
        return menu;
    }
}
