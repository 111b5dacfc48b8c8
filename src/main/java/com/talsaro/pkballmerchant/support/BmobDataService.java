/*
 * Builds and runs cloud queries for the merchant app through the Bmob SDK. It covers orders,
 * cities, areas, balls, stadium balls and sites, and sell records, plus password update, login and
 * batch save. Most order queries are scoped to the stadium held in App.getStadium() through a
 * matching subquery on its objectId. When no stadium is set they report an error to the listener
 * instead of querying. Results arrive asynchronously through the passed listener, except login,
 * which routes through OwnerLoginListener so the session is stored.
 */
package com.talsaro.pkballmerchant.support;

import android.content.Context;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.FindStatisticsListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.callback.ObjectCallback;
import com.talsaro.pkballmerchant.model.entity.Area;
import com.talsaro.pkballmerchant.model.entity.Ball;
import com.talsaro.pkballmerchant.model.entity.City;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.model.entity.Stadium;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Single-constant enum used as a process-wide singleton; it holds no state, so each method only
 * builds a query and hands it to the SDK.
 */
public enum BmobDataService {
	instance;
	
	/**
	 * Fetches one page of the current stadium's orders, newest first, with state choosing a tab: 0
	 * for orders with state 1 and orderStatus neither 1 nor 2, 1 for confirmed but unpaid, 2 for
	 * confirmed and paid; any other value adds no tab filter. Pages are 15 long and zero-based, so
	 * page 2 skips 30 rows and returns rows 31 to 45.
	 */
	public void queryUserSiteOrders(Context context, int page, int state, FindListener<UserSiteOrder> listener) {
		BmobQuery<UserSiteOrder> query = new BmobQuery<UserSiteOrder>();
		
		switch(state) {
		case 0:
			query.addWhereEqualTo("state", 1);
			BmobQuery<UserSiteOrder> notConfirmedQuery = new BmobQuery<UserSiteOrder>();
			notConfirmedQuery.addWhereNotEqualTo("orderStatus", 1);
			
			BmobQuery<UserSiteOrder> notRefusedQuery = new BmobQuery<UserSiteOrder>();
			notRefusedQuery.addWhereNotEqualTo("orderStatus", 2);
			// Both not-equal conditions go into one and-group, so orderStatus must differ from 1
			// and from 2 at once.
			List<BmobQuery<UserSiteOrder>> undecided = new ArrayList<BmobQuery<UserSiteOrder>>();
			undecided.add(notConfirmedQuery);
			undecided.add(notRefusedQuery);
			query.and(undecided);
			break;
		case 1:
			query.addWhereEqualTo("state", 1);
			query.addWhereEqualTo("orderStatus", 1);
			// Not-equal rather than equal to 0, so any payment state other than 1 counts as
			// unpaid.
			query.addWhereNotEqualTo("paymentState", 1);
			break;
		case 2:
			query.addWhereEqualTo("state", 1);
			query.addWhereEqualTo("orderStatus", 1);
			query.addWhereEqualTo("paymentState", 1);
			break;
		}
		
		// The stadium set at login scopes the query; without it the listener gets code -1 and no
		// request is sent.
		if (App.getStadium() == null) {
			listener.onError(-1, "stadium不可为null");
		} else {
			BmobQuery<Stadium> stadQuery = new BmobQuery<Stadium>();
			stadQuery.addWhereEqualTo("objectId", App.getStadium().getObjectId());
			query.addWhereMatchesQuery("stadium", "Stadium", stadQuery);
			// Both pointers are expanded so the list can show user and stadium fields without
			// further requests.
			query.include("user,stadium");
			query.order("-createdAt");
			query.setLimit(15);
			query.setSkip(page * 15);
			query.findObjects(context, listener);
		}
	}
	
	public void queryCities(Context context, FindListener<City> listener) {
		BmobQuery<City> query = new BmobQuery<City>();
		query.findObjects(context, listener);
	}
	
	/**
	 * 查询场馆草地
	 * @param context
	 * @param stadiumObjectId
	 * @param listener
	 */
	public void queryStadiumBalls(Context context, String stadiumObjectId, FindListener<StadiumBall> listener) {
		BmobQuery<StadiumBall> query = new BmobQuery<StadiumBall>();
		BmobQuery<Stadium> stadQuery = new BmobQuery<Stadium>();
		stadQuery.addWhereEqualTo("objectId", stadiumObjectId);
		query.addWhereMatchesQuery("stadium", "Stadium", stadQuery);
		// Only the id, code and site relation are fetched, keeping the result small.
		query.addQueryKeys("objectId,ballCode,stadiumBallSites");
		query.findObjects(context, listener);
	}
	
	/**
	 * 按objectId查询场馆草地
	 */
	public void queryStadiumBall(Context context, String ballId, FindListener<StadiumBall> listener) {
		BmobQuery<StadiumBall> query = new BmobQuery<StadiumBall>();
		query.addWhereEqualTo("objectId", ballId);
		query.addQueryKeys("objectId,ballCode,stadiumBallSites");
		query.findObjects(context, listener);
	}
	
	/**
	 * 修改商家密码
	 * @param context
	 * @param ownerId
	 * @param password
	 * @param listener
	 */
	public void updateOwnerPassword(Context context, String ownerId, String password, UpdateListener listener) {
		StadiumOwner owner = new StadiumOwner();
		owner.setObjectId(ownerId);
		owner.setPassword(password);
		owner.update(context, listener);
	}
	
	/**
	 * 商家登陆
	 * @param context
	 * @param mobile
	 * @param password
	 * @param callback
	 */
	public void loginOwner(Context context, String mobile, String password, ObjectCallback<StadiumOwner> callback) {
		BmobQuery<StadiumOwner> query = new BmobQuery<StadiumOwner>();
		query.addWhereEqualTo("mobile", mobile);
		query.addWhereEqualTo("password", password);
		query.include("stadium");
		// The result goes to OwnerLoginListener, which stores owner and stadium on success before
		// telling callback; callers don't receive the raw list.
		query.findObjects(context, new OwnerLoginListener(this, context, callback));
	}
	
	/**
	 * Returns the current stadium's confirmed orders (state 1, orderStatus 1) with the given
	 * paymentState, created in the 24 hours from date, ordered by orderTime ascending. Both ends
	 * are inclusive, so with date at 00:00 an order created at exactly 00:00 the next day is
	 * included too.
	 */
	public void queryOrdersByPaymentState(Context context, Date date, int paymentState, FindListener<UserSiteOrder> listener) {
		BmobQuery<UserSiteOrder> query = new BmobQuery<UserSiteOrder>();
		query.addWhereEqualTo("state", 1);
		query.addWhereEqualTo("orderStatus", 1);
		List<BmobQuery<UserSiteOrder>> bq = new ArrayList<BmobQuery<UserSiteOrder>>();
		
		BmobQuery<UserSiteOrder> start = new BmobQuery<UserSiteOrder>();
		start.addWhereGreaterThanOrEqualTo("createdAt", new BmobDate(date));
		bq.add(start);
		
		BmobQuery<UserSiteOrder> end = new BmobQuery<UserSiteOrder>();
		Date endate = DateUtils.addHours(date, 24);
		end.addWhereLessThanOrEqualTo("createdAt", new BmobDate(endate));
		bq.add(end);
		
		query.and(bq);
		if (App.getStadium() == null) {
			listener.onError(-1, "stadium不可为null");
		} else {
			BmobQuery<Stadium> stadQuery = new BmobQuery<Stadium>();
			stadQuery.addWhereEqualTo("objectId", App.getStadium().getObjectId());
			query.addWhereMatchesQuery("stadium", "Stadium", stadQuery);
			query.addWhereEqualTo("paymentState", paymentState);
			// Only nickname and mobilePhoneNumber of the user pointer are expanded.
			query.include("user[nickname|mobilePhoneNumber]");
			query.order("orderTime");
			query.findObjects(context, listener);
		}
	}
	
	/**
	 * 查询两个时间点间的销售情况
	 */
	public void queryOrdersBetween(Context context, Date start, Date end, FindListener<UserSiteOrder> listener) {
		BmobQuery<UserSiteOrder> query = new BmobQuery<UserSiteOrder>();
		query.addWhereEqualTo("state", 1);
		query.addWhereEqualTo("orderStatus", 1);
		List<BmobQuery<UserSiteOrder>> bq = new ArrayList<BmobQuery<UserSiteOrder>>();
		if (start != null) {
			BmobQuery<UserSiteOrder> dstart = new BmobQuery<UserSiteOrder>();
			dstart.addWhereGreaterThanOrEqualTo("createdAt", new BmobDate(start));
			bq.add(dstart);
		}
		if (end != null) {
			BmobQuery<UserSiteOrder> dend = new BmobQuery<UserSiteOrder>();
			dend.addWhereLessThanOrEqualTo("createdAt", new BmobDate(end));
			bq.add(dend);
		}
		query.and(bq);
		if (App.getStadium() == null) {
			listener.onError(-1, "stadium不可为null");
		} else {
			BmobQuery<Stadium> stadQuery = new BmobQuery<Stadium>();
			stadQuery.addWhereEqualTo("objectId", App.getStadium().getObjectId());
			query.setLimit(1000);
			query.addWhereMatchesQuery("stadium", "Stadium", stadQuery);
			query.addQueryKeys("price");
			query.order("createdAt");
			query.findObjects(context, listener);
		}
	}
	
	/**
	 * 统计两个时间点间的销售情况
	 */
	public void statisticsOrders(Context context, Date start, Date end, FindStatisticsListener listener) {
		// Both bounds are required here, unlike queryOrdersBetween; the failure uses code -1.
		if (start == null || end == null) {
			listener.onFailure(-1, "参数不可为null");
		} else {
			BmobQuery<UserSiteOrder> query = new BmobQuery<UserSiteOrder>();
			query.addWhereEqualTo("state", 1);
			query.addWhereEqualTo("orderStatus", 1);
			List<BmobQuery<UserSiteOrder>> bq = new ArrayList<BmobQuery<UserSiteOrder>>();
			if (start != null) {
				BmobQuery<UserSiteOrder> dstart = new BmobQuery<UserSiteOrder>();
				dstart.addWhereGreaterThanOrEqualTo("createdAt", new BmobDate(start));
				bq.add(dstart);
			}
			if (end != null) {
				BmobQuery<UserSiteOrder> dend = new BmobQuery<UserSiteOrder>();
				dend.addWhereLessThanOrEqualTo("createdAt", new BmobDate(end));
				bq.add(dend);
			}
			query.and(bq);
			
			
			// Server-side aggregation sums price per group and asks for each group's row count;
			// the grouping keys are passed as one comma-joined string.
			query.sum(new String[]{"price"});
	        query.groupby(new String[]{"createdAt,paymentState"});
	        query.setHasGroupCount(true);
			
			if (App.getStadium() == null) {
				listener.onFailure(-1, "stadium不可为null");
			} else {
				BmobQuery<Stadium> stadQuery = new BmobQuery<Stadium>();
				stadQuery.addWhereEqualTo("objectId", App.getStadium().getObjectId());
				query.addWhereMatchesQuery("stadium", "Stadium", stadQuery);
				// Results come back as statistics rows through findStatistics, not as
				// UserSiteOrder objects.
				query.findStatistics(context, UserSiteOrder.class, listener);
			}
		}
	}
	
	/**
	 * insertBatch is an instance method, so a blank BmobObject is made only to call it; the
	 * objects in list are what gets saved.
	 */
	public void saveBatch(Context context, List<BmobObject> list, SaveListener listener) {
		BmobObject p = new BmobObject();
		p.insertBatch(context, list, listener);
	}
	
	/**
	 * 查询区域
	 * @param context
	 * @param listener
	 */
	public void queryAreas(Context context, FindListener<Area> listener) {
		BmobQuery<Area> query = new BmobQuery<Area>();
		// Raises the row cap to 1000 so all areas come back in one call, each with its city
		// expanded.
		query.setLimit(1000);
		query.include("city");
		query.findObjects(context, listener);
	}
	
	/**
	 * 查询场馆草地下所有的场地
	 * @param context
	 * @param ballId
	 * @param listener
	 */
	public void queryBallSites(Context context, String ballId, FindListener<StadiumBallSite> listener) {
		BmobQuery<StadiumBallSite> query = new BmobQuery<StadiumBallSite>();
		BmobQuery<StadiumBall> stadQuery = new BmobQuery<StadiumBall>();
		stadQuery.addWhereEqualTo("objectId", ballId);
		query.addWhereMatchesQuery("stadiumBall", "StadiumBall", stadQuery);
		query.findObjects(context, listener);
	}
	
	/**
	 * 查询草场类型
	 * @param context
	 * @param listener
	 */
	public void queryBalls(Context context, FindListener<Ball> listener) {
		BmobQuery<Ball> query = new BmobQuery<Ball>();
		// Only balls whose state flag is true are returned.
		query.addWhereEqualTo("state", true);
		query.findObjects(context, listener);
	}
	
	/**
	 * 查询场地在两个时间点间的售出记录
	 * @param context
	 * @param siteId
	 * @param start
	 * @param end
	 * @param listener
	 */
	public void querySiteSellRecords(Context context, String siteId, Date start, Date end, FindListener<SiteSellRecord> listener) {
		BmobQuery<SiteSellRecord> query = new BmobQuery<SiteSellRecord>();
		BmobQuery<StadiumBallSite> siteQuery = new BmobQuery<StadiumBallSite>();
		siteQuery.addWhereEqualTo("objectId", siteId);
		query.addWhereMatchesQuery("stadiumBallSite", "StadiumBallSite", siteQuery);
		List<BmobQuery<SiteSellRecord>> bq = new ArrayList<BmobQuery<SiteSellRecord>>();
		
		BmobQuery<SiteSellRecord> dstart = new BmobQuery<SiteSellRecord>();
		dstart.addWhereGreaterThanOrEqualTo("sellTime", new BmobDate(start));
		bq.add(dstart);
		
		BmobQuery<SiteSellRecord> dend = new BmobQuery<SiteSellRecord>();
		dend.addWhereLessThanOrEqualTo("sellTime", new BmobDate(end));
		bq.add(dend);
		
		query.and(bq);
		query.findObjects(context, listener);
	}
}
