/*
 * Holds the room id, partner id and video token for a replay as a serializable value. RoomId is a
 * String here, while the live models keep it as a long, so moving a value between them needs a
 * conversion.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;

public class LiveReplayModel implements Serializable {
	private String RoomId;
	private long PartnerId;
	private String VideoToken;

	public long getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(long partnerId) {
		PartnerId = partnerId;
	}

	public String getRoomId() {
		return RoomId;
	}

	public void setRoomId(String roomId) {
		RoomId = roomId;
	}

	public String getVideoToken() {
		return VideoToken;
	}

	public void setVideoToken(String videoToken) {
		VideoToken = videoToken;
	}

}
