/*
 * Stand-in for the hosted backend service's SDK: hears how a batch save of rows ended.
 */
package cn.bmob.v3.listener;

public abstract class SaveListener {

    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);
}
