/*
 * Stores the logged-in owner, the owner's stadium and the last login time as string entries
 * through SpHelper, and rebuilds StadiumOwner and Stadium objects from them. Save methods write
 * one key per field, and passing null writes empty strings to every key of that group. The get
 * methods treat an empty stored id (for the owner, an empty username) as nothing stored and return
 * null. Ball codes are flattened to a dash-joined string on save and split back into integers on
 * load.
 */
package com.talsaro.pkballmerchant.util;

import android.content.Context;

import com.talsaro.pkballmerchant.model.entity.Stadium;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {
	/**
	 * 获取上次登录时间
	 */
	public static String getLastLoginTime(Context context) {
		return (String) getValue(context, "lastLoginTime", "");
	}

	/**
	 * 保存球馆信息
	 */
	public static void saveStadium(Context context, Stadium stadium) {
		// A null stadium clears all keys; a non-null stadium whose objectId is null writes nothing
		// at all.
		if (stadium != null) {
			if (stadium.getObjectId() != null) {
				// The previous stadium is cleared first, so none of its fields outlive it.
				saveStadium(context, null);
				putValue(context, "stadiumObjectId", stadium.getObjectId());
				// Null fields are skipped, so after the clear above they read back as empty
				// strings rather than null.
				if (stadium.getName() != null) {
					putValue(context, "stadiumName", stadium.getName());
				}
				if (stadium.getAvatar() != null) {
					putValue(context, "stadiumPic", stadium.getAvatar());
				}
				if (stadium.getTel() != null) {
					putValue(context, "stadiumTel", stadium.getTel());
				}
				if (stadium.getAddress() != null) {
					putValue(context, "stadiumAddress", stadium.getAddress());
				}
				if (stadium.getBall() != null) {
					// Example: codes [1, 3] build "1-3-", and removeSuffix drops the trailing dash
					// to store "1-3".
					StringBuffer ballCodes = new StringBuffer();
					for (Integer code : stadium.getBall()) {
						ballCodes.append(code).append("-");
					}
					putValue(context, "stadiumCodes",
							StringUtils.removeSuffix(ballCodes.toString(), 1));
				}
			}
		} else {
			putValue(context, "stadiumObjectId", "");
			putValue(context, "stadiumName", "");
			putValue(context, "stadiumPic", "");
			putValue(context, "stadiumTel", "");
			putValue(context, "stadiumAddress", "");
			putValue(context, "stadiumCodes", "");
		}
	}

	/**
	 * 保存商户信息
	 */
	public static void saveOwner(Context context, StadiumOwner owner) {
		if (owner != null) {
			// owner.getStadium() must be non-null here, because its id is read on the next steps.
			putValue(context, "username", owner.getMobile());
			putValue(context, "userid", owner.getObjectId());
			putValue(context, "stadiumid", owner.getStadium().getObjectId());
		} else {
			putValue(context, "username", "");
			// The password key is only ever cleared in this class, never written.
			putValue(context, "password", "");
			putValue(context, "userid", "");
			putValue(context, "stadiumid", "");
		}
	}

	/**
	 * 保存上次登录时间
	 */
	public static void saveLastLoginTime(Context context, String lastLoginTime) {
		putValue(context, "lastLoginTime", lastLoginTime);
	}

	/**
	 * 保存应用设置到SharedPreferences
	 */
	private static void putValue(Context context, String key, Object value) {
		SpHelper.putValue(context, key, value);
	}

	/**
	 * 获取当前账户
	 */
	public static StadiumOwner getOwner(Context context) {
		StadiumOwner owner = null;
		// Only the username decides whether an owner exists; userid and stadiumid are copied even
		// when empty.
		String username = (String) getValue(context, "username", "");
		String userid = (String) getValue(context, "userid", "");
		String stadiumid = (String) getValue(context, "stadiumid", "");
		if (!StringUtils.isEmpty(username)) {
			owner = new StadiumOwner();
			owner.setMobile(username);
			owner.setObjectId(userid);
			// Only the stadium id is restored on the owner; name, phone and other fields come from
			// getStadium.
			Stadium stadium = new Stadium();
			stadium.setObjectId(stadiumid);
			owner.setStadium(stadium);
		}
		return owner;
	}

	/**
	 * 从SharedPreferences获取应用设置
	 */
	private static Object getValue(Context context, String key, Object defaultValue) {
		return SpHelper.getValue(context, key, defaultValue);
	}

	/**
	 * 获取球馆信息
	 */
	public static Stadium getStadium(Context context) {
		Stadium stadium = null;
		String stadiumObjectId = (String) getValue(context, "stadiumObjectId", "");
		String stadiumName = (String) getValue(context, "stadiumName", "");
		String stadiumPic = (String) getValue(context, "stadiumPic", "");
		String stadiumTel = (String) getValue(context, "stadiumTel", "");
		String stadiumAddress = (String) getValue(context, "stadiumAddress", "");
		String stadiumCodes = (String) getValue(context, "stadiumCodes", "");
		if (!StringUtils.isEmpty(stadiumObjectId)) {
			stadium = new Stadium();
			stadium.setObjectId(stadiumObjectId);
			stadium.setName(stadiumName);
			stadium.setTel(stadiumTel);
			stadium.setAddress(stadiumAddress);
			stadium.setAvatar(stadiumPic);

			// Example: "1-3" becomes [1, 3]; Integer.parseInt throws on any piece that is not a
			// number.
			if (!StringUtils.isEmpty(stadiumCodes)) {
				String[] split = stadiumCodes.split("-");
				List<Integer> ballCodes = new ArrayList<Integer>();
				for (int i = 0; i < split.length; i++) {
					ballCodes.add(Integer.parseInt(split[i]));
				}
				stadium.setBall(ballCodes);
			}
		}
		return stadium;
	}
}
