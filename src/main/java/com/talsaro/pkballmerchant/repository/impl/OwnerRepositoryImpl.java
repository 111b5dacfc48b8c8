/*
 * Handles owner login and password change. Each method encrypts the given password with
 * TextUtil.encrypt and passes it to BmobDataService.
 */
package com.talsaro.pkballmerchant.repository.impl;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.repository.OwnerRepository;
import com.talsaro.pkballmerchant.callback.ObjectCallback;
import com.talsaro.pkballmerchant.callback.RequestCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.support.BmobDataService;
import com.talsaro.pkballmerchant.util.TextUtil;

public class OwnerRepositoryImpl implements OwnerRepository {

    @Override
    public void fetchOwner(String loginName, String loginPwd, ObjectCallback<StadiumOwner> callback) {
        // onStart is sent before encryption and the request. The callback is then handed to
        // loginOwner directly, with no listener in between.
        callback.onStart();
        String pwd = TextUtil.encrypt(loginPwd);
        BmobDataService.instance.loginOwner(App.getInstance(), loginName, pwd, callback);
    }

    @Override
    public void updateOwner(String owner, String password, RequestCallback callback) {
        // Unlike fetchOwner, no onStart is sent before the request; OwnerUpdateListener calls
        // onStart only when the update succeeds.
        String pwd = TextUtil.encrypt(password);
        BmobDataService.instance.updateOwnerPassword(App.getInstance(), owner, pwd, new OwnerUpdateListener(this, callback));
    }
}
