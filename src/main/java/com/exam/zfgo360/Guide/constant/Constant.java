package com.exam.zfgo360.Guide.constant;

/**
 * Keys for shared preferences. IsFirstEnterApp is a key whose text is "true", not a boolean value.
 */
public class Constant {

	public final static String BASE_URL = server("https://app.example/");

	public final static String SP_USER = "user";
	public final static String SP_TOKEN = "token";
	public final static String SP_UDID = "udid";
	public final static String IsFirstEnterApp = "true";
	public final static String SP_START = "start";

	/**
	 * The server setting: when the system property guide.server is set (e.g.
	 * http://127.0.0.1:8080/), it takes the place of the given server address; unset, the given
	 * address stays.
	 */
	public static String server(String given) {
		String setting = System.getProperty("guide.server");
		return setting == null || setting.isEmpty() ? given : setting;
	}

}
