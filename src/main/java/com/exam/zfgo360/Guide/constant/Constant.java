package com.exam.zfgo360.Guide.constant;

/**
 * Keys for shared preferences. IsFirstEnterApp is a key whose text is "true", not a boolean value.
 */
public class Constant {

	public final static String BASE_URL = "https://app.example/";

	public final static String SP_USER = "user";
	public final static String SP_TOKEN = "token";
	public final static String SP_UDID = "udid";
	public final static String IsFirstEnterApp = "true";
	public final static String SP_START = "start";

}
