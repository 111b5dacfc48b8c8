/*
 * Order summary row that extends OrderRecordBase with the UserSiteOrder entries it groups and an
 * expanded flag.
 */
package com.talsaro.pkballmerchant.model.order;

import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

import java.util.List;

public class SiteOrderRecord extends OrderRecordBase{
	
	/**
	 * Whether the month list shows this group expanded.
	 */
	private boolean expanded;
	/**
	 * Null until setSiteOrders is called, while expanded starts as false.
	 */
	private List<UserSiteOrder> siteOrders;
	
	public void setSiteOrders(List<UserSiteOrder> siteOrders) {
		this.siteOrders = siteOrders;
	}
	
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	
	public boolean isExpanded() {
		return expanded;
	}
	
	public List<UserSiteOrder> getSiteOrders() {
		return siteOrders;
	}
}
