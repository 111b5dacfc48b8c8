/*
 * Handles the login query's result by taking the first owner matching mobile and password. It
 * makes that owner the current session in App, persists owner, stadium and login time through
 * AppSettings, then reports to the caller. Errors pass straight through to the callback. Both
 * paths end with onFinish after the outcome callback, so callers can rely on it to close progress
 * UI.
 */
package com.talsaro.pkballmerchant.support;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.callback.ObjectCallback;
import com.talsaro.pkballmerchant.util.Logger;
import com.talsaro.pkballmerchant.util.AppSettings;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.ObjectFileReader;
import com.talsaro.pkballmerchant.model.entity.Stadium;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;

import java.util.Date;
import java.util.List;

class OwnerLoginListener extends FindListener<StadiumOwner> {
	final BmobDataService service;
	final Context context;
	final ObjectCallback<StadiumOwner> callback;
	
	OwnerLoginListener(BmobDataService service, Context context, ObjectCallback<StadiumOwner> callback) {
		this.service = service;
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String msg) {
		callback.onFailure(code, msg);
		callback.onFinish();
	}

	@Override
	public void onSuccess(List<StadiumOwner> list) {
		StadiumOwner owner = null;
		// When several owners match, the first is used; an empty list leaves owner null.
		if (list.size() > 0) {
			owner = list.get(0);
		}
		
		// The object read from this file is only logged here, not used for the login.
		Object saved = ObjectFileReader.readObjectFromFile("stadium.txt");
		Stadium savedStadium = saved instanceof Stadium ? (Stadium) saved : null;
		StadiumOwner savedOwner = saved instanceof StadiumOwner ? (StadiumOwner) saved : null;
		if(savedStadium!=null)Logger.debug("s -- "+savedStadium.getName());
		if(savedOwner!=null)Logger.debug("s -- "+savedOwner.getMobile());
		// no matching owner: nothing to store
		if (owner != null) {
			App.setOwner(owner);
			App.setStadium(owner.getStadium());
			
			AppSettings.saveOwner(context, owner);
			AppSettings.saveLastLoginTime(context, DateUtils.formatDateTime(new Date()));
			AppSettings.saveStadium(context, owner.getStadium());
		}
		
		// Called even when no owner matched, so callers must treat a null owner as a failed login.
		callback.onSuccess(owner);
		callback.onFinish();
	}
}
