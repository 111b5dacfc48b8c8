package com.talsaro.pkballmerchant.model.order;

import com.talsaro.pkballmerchant.model.entity.Event;
import com.talsaro.pkballmerchant.model.entity.MyUser;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;

import java.util.HashMap;
import java.util.List;

/**
 * Booking grid for a stadium: rows are charge entries, columns are sites, and each cell holds an
 * int state.
 */
public class SiteGrid {

	private List<StadiumBallSite> sites;
	private HashMap<String, MyUser> usersById = new HashMap<String, MyUser>();
	private HashMap<String, Event> eventsById = new HashMap<String, Event>();
	int[][] seatGrid;

	/**
	 * Throws ArrayIndexOutOfBoundsException if i or j is outside the grid, and
	 * NullPointerException before setSites has been called.
	 */
	public int getCell(int i, int j) {
		return seatGrid[i][j];
	}

	public List<StadiumBallSite> getSites() {
		return sites;
	}

	public void setCell(int i, int j, int value) {
		seatGrid[i][j] = value;
	}

	/**
	 * Requires a non-empty list. The row count comes from the first site, so every site is assumed
	 * to have the same number of charge entries. For example, 3 sites with 8 charge entries each
	 * give an 8 x 3 grid.
	 */
	public void setSites(List<StadiumBallSite> sites) {
		this.sites = sites;
		// one row per charge entry, one column per site
		seatGrid = new int[sites.get(0).getCharge().size()][sites.size()];
	}

	/**
	 * Sizes rows from the first site, as setSites does. Before setSites the exception is swallowed.
	 */
	public void resetGrid() {
		try {
			seatGrid = new int[sites.get(0).getCharge().size()][sites.size()];
		} catch (Exception e) {
		}
	}
}
