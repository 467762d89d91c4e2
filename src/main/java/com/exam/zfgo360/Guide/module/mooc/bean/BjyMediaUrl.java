/*
 * Holds one media address with its expiry, length in the field marked as video length, and cover
 * image as a serializable value. Each setter stores its argument unchanged, with no range or null
 * checks.
 */
package com.exam.zfgo360.Guide.module.mooc.bean;

import java.io.Serializable;

public class BjyMediaUrl implements Serializable{
	/**
	 * The fields start with a capital letter, but the accessors use the usual getX and setX form.
	 * A tool that maps by field name sees Url, while one that maps by property sees url.
	 */
	private String Url; 
	private int Expires; 
	private int Duration;  	//视频长度
	private String CoverUrl;   //视频封面。
	
	
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public int getExpires() {
		return Expires;
	}
	public void setExpires(int expires) {
		Expires = expires;
	}
	public int getDuration() {
		return Duration;
	}
	public void setDuration(int duration) {
		Duration = duration;
	}
	public String getCoverUrl() {
		return CoverUrl;
	}
	public void setCoverUrl(String coverUrl) {
		CoverUrl = coverUrl;
	} 
	
}
