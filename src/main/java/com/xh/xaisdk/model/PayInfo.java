/*
 * A mutable bean describing one purchase request: role and server identity, product and quantity,
 * amount, order and callback details, and free-form extras. Each field keeps Java's default of
 * null or 0 until its setter is called. toString renders a multi-line dump for logging.
 */
package com.xh.xaisdk.model;

import org.json.JSONObject;

public class PayInfo {

	private String roleId;// 角色Id
	private String roleName;// 角色名称
	private int roleLevel; // 角色等级
	private String serverId;// 玩家所属的游戏服务器Id
	private String serverName; // 玩家所属游戏服务器名称
	private int vipLevel; // 角色VIP等级
	private int balance; // 角色金币数量
	private String cpOrderId; // CP 订单Id
	/**
	 * Stored as given; no unit, sign or range check happens here, so zero or negative values pass
	 * through.
	 */
	private int amount; // 支付金额
	private String productId; // 商品Id
	private String productName; // 商品名称
	private String productDesc; // 商品描述
	private int count; // 商品购买数量
	private String extraData; // CP 扩展数据
	private String notifyUrl; // 支付结果回调地址
	/**
	 * Its name starts with a capital letter, so the setter assigns it without this. and toString
	 * prints it under that exact key.
	 */
	private String CurrencyType; // 货币类型
	private String roleCreateTime;// 角色创建时间
	private String guildName; // 公会
	/**
	 * Not printed by toString; getOthers returns the stored reference itself, so a caller's edits
	 * change this object's data.
	 */
	private JSONObject others; // 其他扩展

	public int getAmount() {
		return amount;
	}

	public int getBalance() {
		return balance;
	}

	public int getCount() {
		return count;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public String getCurrencyType() {
		return CurrencyType;
	}

	public String getExtraData() {
		return extraData;
	}

	public String getGuildName() {
		return guildName;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public JSONObject getOthers() {
		return others;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public String getRoleId() {
		return roleId;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	/**
	 * The parameter differs from the field only in case, so nothing is shadowed and the bare
	 * assignment reaches the field.
	 */
	public void setCurrencyType(String currencyType) {
		CurrencyType = currencyType;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setOthers(JSONObject others) {
		this.others = others;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		// Each entry ends with CR LF, so the dump spans lines. Int fields are quoted like strings,
		// e.g. roleLevel 5 prints as roleLevel='5', and productDesc comes last.
		return "PayInfo{  " + "\r\n" + "roleId='" + roleId + "', \r\n" + "roleName='" + roleName + "', \r\n"
				+ "roleLevel='" + roleLevel + "', \r\n" + "serverId='" + serverId + "', \r\n" + "serverName='"
				+ serverName + "', \r\n" + "vipLevel='" + vipLevel + "', \r\n" + "balance='" + balance + "', \r\n"
				+ "cpOrderId='" + cpOrderId + "', \r\n" + "amount='" + amount + "', \r\n" + "productId='" + productId
				+ "', \r\n" + "productName='" + productName + "', \r\n" + "count='" + count + "', \r\n"
				+ "extraData='" + extraData + "', \r\n" + "notifyUrl='" + notifyUrl + "', \r\n" + "CurrencyType='"
				+ CurrencyType + "', \r\n" + "roleCreateTime='" + roleCreateTime + "', \r\n" + "guildName='" + guildName
				+ "', \r\n" + "productDesc='" + productDesc + '\'' + '}';
	}
}
