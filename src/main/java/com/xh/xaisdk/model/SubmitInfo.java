/*
 * A mutable bean of role and server details sent with a role-event report and tagged by
 * submitAction. Beside guild, profession and power fields, others carries free-form JSON. Every
 * text field stays null until set, and toString prints one field per line for logging.
 */
package com.xh.xaisdk.model;

import org.json.JSONObject;

public class SubmitInfo {

	/**
	 * A plain int with no named values or check here; it stays 0 until setSubmitAction is called,
	 * and toString prints it first without quotes.
	 */
	private int submitAction;

	private String power;// 角色战斗力
	private String professionId;// 角色职业ID
	private String professionName;// 角色职业名
	private String guildId;// 公会ID
	private String guildName;// 公会名称
	private String guildTitleId;// 公会头衔ID
	private String guildTitleName;// 公会头衔名
	private String roleId;// 角色Id
	private String roleName;// 角色名称
	/**
	 * Unlike PayInfo, level is a String here, as are power and vipLevel, so callers convert
	 * numbers before setting them.
	 */
	private String roleLevel;// 角色等级
	private String roleGender;// 角色性别
	private String roleCreateTime;// 角色创建时间
	private String serverId;// 玩家所属的游戏服务器Id
	private String serverName; // 玩家所属游戏服务器名称
	private String vipLevel; // 角色VIP等级
	
	/**
	 * Left out of toString; getOthers hands back this same object, so edits by a caller change the
	 * stored data.
	 */
	private JSONObject others;	

	public String getGuildId() {
		return guildId;
	}

	public String getGuildName() {
		return guildName;
	}

	public String getGuildTitleId() {
		return guildTitleId;
	}

	public String getGuildTitleName() {
		return guildTitleName;
	}
	
	public JSONObject getOthers() {
		return others;
	}

	public String getPower() {
		return power;
	}

	public String getProfessionId() {
		return professionId;
	}

	public String getProfessionName() {
		return professionName;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public String getRoleGender() {
		return roleGender;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleLevel() {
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
	
	public int getSubmitAction() {
		return submitAction;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setGuildId(String guildId) {
		this.guildId = guildId;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public void setGuildTitleId(String guildTitleId) {
		this.guildTitleId = guildTitleId;
	}

	public void setGuildTitleName(String guildTitleName) {
		this.guildTitleName = guildTitleName;
	}

	public void setOthers(JSONObject others) {
		this.others = others;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public void setProfessionId(String professionId) {
		this.professionId = professionId;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setRoleGender(String roleGender) {
		this.roleGender = roleGender;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel) {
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
	
	public void setSubmitAction(int submitAction) {
		this.submitAction = submitAction;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	@Override
	public String toString() {
		// Lines are separated by CR LF and every string value is single-quoted, so an unset value
		// prints as, e.g., guildId='null'.
		return "SubmitInfo{" +				
				"\r\n" + "submitAction=" + submitAction + ","+
				"\r\n power='" + power + '\'' +
				", \r\nprofessionId='" + professionId + '\'' +
				", \r\nprofessionName='" + professionName + '\'' +
				", \r\nguildId='" + guildId + '\'' +
				", \r\nguildName='" + guildName + '\'' +
				", \r\nguildTitleId='" + guildTitleId + '\'' +
				", \r\nguildTitleName='" + guildTitleName + '\'' +
				", \r\nroleId='" + roleId + '\'' +
				", \r\nroleName='" + roleName + '\'' +
				", \r\nroleLevel='" + roleLevel + '\'' +
				", \r\nroleGender='" + roleGender + '\'' +
				", \r\nroleCreateTime='" + roleCreateTime + '\'' +
				", \r\nserverId='" + serverId + '\'' +
				", \r\nserverName='" + serverName + '\'' +
				", \r\nvipLevel='" + vipLevel + '\'' +
				'}';
	}
}
