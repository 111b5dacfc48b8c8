package com.talsaro.pkballmerchant.callback;

import cn.bmob.v3.BmobObject;

/**
 * Callback for an operation on a single Bmob object, which is passed back on success.
 */
public interface ObjectCallback<T extends BmobObject> {
	/**
	 * 执行结果回调
	 * @param t 为被操作对象
	 */
	void onSuccess(T t);

	/**
	 * 执行错误回调
	 * @param errorCode 错误码
	 * @param errorMsg 错误信息
	 */
	void onFailure(int errorCode, String errorMsg);

	/**
	 * 执行开始回调
	 */
	void onStart();

	/**
	 * 执行结束回调
	 */
	void onFinish();
}
