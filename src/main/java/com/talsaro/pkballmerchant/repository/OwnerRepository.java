/*
 * Declares owner login and password update, both asynchronous. The implementation encrypts the
 * given password with TextUtil.encrypt before sending it.
 */
package com.talsaro.pkballmerchant.repository;

import com.talsaro.pkballmerchant.callback.ObjectCallback;
import com.talsaro.pkballmerchant.callback.RequestCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;

public interface OwnerRepository {
    //按登录账号、登录密码获取球馆所有者信息
    void fetchOwner(String loginName, String loginPwd, ObjectCallback<StadiumOwner> stadiumOwnerObjectCallback);

    //更新场馆所有者信息
    void updateOwner(String owner, String password, RequestCallback requestCallback);

}
