package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

/**
 * Ad news record in Bmob; Fun points to it, and no field of it is read here.
 */
public class AdNews extends BmobObject {
}
