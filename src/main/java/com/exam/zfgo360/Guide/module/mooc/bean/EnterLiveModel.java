/*
 * Carries whether a user may enter a live room, a message, and the room and user details. The user
 * details are the number, role, name, avatar and a sign string. It is a plain serializable holder:
 * every setter stores its argument as given, and every getter returns the stored value.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;

public class EnterLiveModel implements Serializable {
	/**
	 * An int flag, not a boolean. Nothing here limits it to 0 or 1, so callers must agree on its
	 * values.
	 */
	private int EnableEnter ; 
	private  String Message; 
	
	/**
	 * A long, unlike the String RoomId in LiveReplayModel, so the two room ids cannot be assigned
	 * to each other without conversion.
	 */
	private long RoomId;	
	private String UserNumber; 	
	private String UserRole;	
	private String UserName;		
	private String UserAvatar; 	
	private String Sign;	 

	public int getEnableEnter() {
		return EnableEnter;
	}
	public void setEnableEnter(int enableEnter) {
		EnableEnter = enableEnter;
	}
	
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	/**
	 * The parameter has the same name as the field, so the assignment must go through this.
	 * Without it the parameter would be assigned to itself and the field would stay 0.
	 */
	public void setRoomId(long RoomId) {
		this.RoomId = RoomId;
	}
	public long getRoomId() {
		return RoomId;
	}
	public String getUserNumber() {
		return UserNumber;
	}
	public void setUserNumber(String userNumber) {
		UserNumber = userNumber;
	}
	public String getUserRole() {
		return UserRole;
	}
	public void setUserRole(String userRole) {
		UserRole = userRole;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getUserAvatar() {
		return UserAvatar;
	}
	public void setUserAvatar(String userAvatar) {
		UserAvatar = userAvatar;
	}
	public String getSign() {
		return Sign;
	}
	public void setSign(String sign) {
		Sign = sign;
	}	
	
}
