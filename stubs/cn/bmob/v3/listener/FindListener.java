/*
 * Stand-in for the hosted backend service's SDK: receives the rows a query found. The class
 * the query reads is the type argument a subclass gives FindListener.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
