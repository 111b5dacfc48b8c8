package com.talsaro.pkballmerchant.model.order;

import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

import java.util.List;

/**
 * Order record that also carries the list of site orders and whether that list has been loaded
 * yet.
 */
public class SiteOrderRecord extends OrderRecordBase{
	
	/**
	 * Lets callers tell "not loaded" apart from "loaded but empty", since siteOrders may be null
	 * before loading.
	 */
	private boolean ordersLoaded;
	private List<UserSiteOrder> siteOrders;
	
	public void setSiteOrders(List<UserSiteOrder> siteOrders) {
		this.siteOrders = siteOrders;
	}
	
	public void setOrdersLoaded(boolean ordersLoaded) {
		this.ordersLoaded = ordersLoaded;
	}
	
	public boolean isOrdersLoaded() {
		return ordersLoaded;
	}
	
	public List<UserSiteOrder> getSiteOrders() {
		return siteOrders;
	}
}
