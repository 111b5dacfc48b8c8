package com.talsaro.pkballmerchant.callback;

/**
 * Callback reporting only start and failure; it has no success method.
 */
public interface RequestCallback {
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
}
