/*
 * Stand-in for the hosted backend service's SDK: receives the grouped rows of a statistics
 * query as an org.json.JSONArray, or null when no row matched.
 */
package cn.bmob.v3.listener;

public abstract class FindStatisticsListener {

    public abstract void onSuccess(Object result);

    public abstract void onFailure(int code, String msg);
}
