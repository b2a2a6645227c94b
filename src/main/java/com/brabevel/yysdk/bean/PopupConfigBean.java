/*
 * Groups five string lists, each tied by its name to a moment such as after login or before pay,
 * with plain getters and setters. Every list is null until it is set, and the setters store the
 * caller's list itself, so later edits to that list show through the getters.
 */
package com.brabevel.yysdk.bean;

import java.util.ArrayList;

public class PopupConfigBean {
    /**
     * No field starts as an empty list, so callers must null-check before iterating.
     */
    private ArrayList<String> after_activate;
    private ArrayList<String> after_login;
    private ArrayList<String> after_pay;
    private ArrayList<String> before_exit;
    private ArrayList<String> before_pay;

    public ArrayList<String> getAfter_activate() {
        return after_activate;
    }

    public ArrayList<String> getAfter_login() {
        return after_login;
    }

    public ArrayList<String> getAfter_pay() {
        return after_pay;
    }

    public ArrayList<String> getBefore_exit() {
        return before_exit;
    }

    public ArrayList<String> getBefore_pay() {
        return before_pay;
    }

    public void setAfter_activate(ArrayList<String> after_activate) {
        this.after_activate = after_activate;
    }

    public void setAfter_login(ArrayList<String> after_login) {
        this.after_login = after_login;
    }

    public void setAfter_pay(ArrayList<String> after_pay) {
        this.after_pay = after_pay;
    }

    public void setBefore_exit(ArrayList<String> before_exit) {
        this.before_exit = before_exit;
    }

    public void setBefore_pay(ArrayList<String> before_pay) {
        this.before_pay = before_pay;
    }
}
