/*
 * Serializable holder of one site's name, a date string, a money amount and its
 * StadiumBallSiteTime charges.
 */
package com.talsaro.pkballmerchant.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OneSiteOrderInfo implements Serializable{
	public String date;
	public ArrayList<StadiumBallSiteTime> charge;
	public String name;
	public int money;
}
