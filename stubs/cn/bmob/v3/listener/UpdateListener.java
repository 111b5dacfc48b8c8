/*
 * Stand-in for the hosted backend service's SDK: hears how an update of a row ended.
 */
package cn.bmob.v3.listener;

public abstract class UpdateListener {

    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
