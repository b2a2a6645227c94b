/*
 * Carries a flat set of order, product, user and merchant strings in one Serializable object, with
 * a getter and a setter per field and no other logic. No constructor is declared, so every field
 * starts null and stays null until its setter runs. Callers fill only the fields they need and
 * read back the same references.
 */
package com.brabevel.yysdk.bean;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String; adding a field of a non-serializable
 * type would make writing an instance throw NotSerializableException.
 */
public class ChannelDataBean implements Serializable {
    private String user_id;
    private String game_name;
    private String session_id;
    private String user_code;
    private String product_id;
    private String product_name;
    private String product_des;
    /**
     * game_order_id, order_no, out_order_no, orderNo and apply_no are five separate fields;
     * setting one never fills another, so a reader must use the getter that matches the setter the
     * writer used.
     */
    private String game_order_id;
    private String order_no;
    /**
     * amount is kept as text with no parsing or range check, so "10" and "10.00" are both stored
     * unchanged and any numeric handling falls to the caller.
     */
    private String amount;
    private String description;
    private String status;
    private String game_code;
    private String out_order_no;
    private String orderItem;
    /**
     * orderSign and api_key are stored and returned as given; this class neither computes nor
     * verifies any signature.
     */
    private String orderSign;
    private String orderNo;
    private String api_key;
    private String merch_no;
    /**
     * notify_url is held as an opaque string; nothing here checks that it is a well-formed
     * address.
     */
    private String notify_url;
    private String apply_no;
    private String good_no;
    /**
     * submit_time, like every other field, is text, so no date type or format is enforced.
     */
    private String submit_time;

    public String getAmount() {
        return amount;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getApply_no() {
        return apply_no;
    }

    public String getDescription() {
        return description;
    }

    public String getGame_code() {
        return game_code;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_order_id() {
        return game_order_id;
    }

    public String getGood_no() {
        return good_no;
    }

    public String getMerch_no() {
        return merch_no;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrderItem() {
        return orderItem;
    }

    /**
     * getOrderNo and getOrder_no read different fields: after setOrderNo("A") alone, getOrder_no
     * still returns null.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSign() {
        return orderSign;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_order_no() {
        return out_order_no;
    }

    public String getProduct_des() {
        return product_des;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApply_no(String apply_no) {
        this.apply_no = apply_no;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_order_id(String game_order_id) {
        this.game_order_id = game_order_id;
    }

    public void setGood_no(String good_no) {
        this.good_no = good_no;
    }

    public void setMerch_no(String merch_no) {
        this.merch_no = merch_no;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOrderItem(String orderItem) {
        this.orderItem = orderItem;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSign(String orderSign) {
        this.orderSign = orderSign;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOut_order_no(String out_order_no) {
        this.out_order_no = out_order_no;
    }

    public void setProduct_des(String product_des) {
        this.product_des = product_des;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
