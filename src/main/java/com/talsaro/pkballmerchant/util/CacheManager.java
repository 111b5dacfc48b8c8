/*
 * Singleton that copies remote City, Area and Ball lists into greenDAO cache tables and reads
 * counts and single rows back. The first getInstance call creates the instance and binds the
 * static DAO fields from the app's DaoSession. Every other method uses those fields, so
 * getInstance must run before any of them. Each batch is written in one transaction.
 */
package com.talsaro.pkballmerchant.util;

import android.content.Context;

import com.talsaro.greendao.AreaCache;
import com.talsaro.greendao.AreaCacheDao;
import com.talsaro.greendao.BallCache;
import com.talsaro.greendao.BallCacheDao;
import com.talsaro.greendao.CityCache;
import com.talsaro.greendao.CityCacheDao;
import com.talsaro.greendao.DaoSession;
import com.talsaro.greendao.SystemMessageDao;
import com.talsaro.greendao.UserInfosDao;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.model.entity.Area;
import com.talsaro.pkballmerchant.model.entity.Ball;
import com.talsaro.pkballmerchant.model.entity.City;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>缓存管理器</p>
 */
public class CacheManager {
	private static CacheManager instance;
	private static DaoSession daoSession;
	private static CityCacheDao cityCacheDao;
	private static AreaCacheDao areaCacheDao;
	private static BallCacheDao ballCacheDao;
	@SuppressWarnings("unused")
	private static UserInfosDao userInfosDao;
	@SuppressWarnings("unused")
	private static SystemMessageDao systemMessageDao;

	/**
	 * The DAO fields are assigned outside the synchronized block, on any call that found instance
	 * null.
	 */
	public static CacheManager getInstance(Context context) {
		if (instance == null) {
			synchronized (CacheManager.class) {
				if (instance == null) {
					instance = new CacheManager();
				}
			}
			daoSession = App.getDaoSession(context);
			cityCacheDao = daoSession.getCityCacheDao();
			areaCacheDao = daoSession.getAreaCacheDao();
			ballCacheDao = daoSession.getBallCacheDao();
			userInfosDao = daoSession.getUserInfosDao();
			systemMessageDao = daoSession.getSystemMessageDao();
		}
		return instance;
	}

	public long getCityCount() {
		return cityCacheDao.count();
	}

	public BallCache getBallByCode(int ballCode) {
		// unique() returns null when no cached ball has this code.
		return ballCacheDao.queryBuilder().where(BallCacheDao.Properties.Code.eq(ballCode)).unique();
	}

	public CityCache getCityByName(String cityName) {
		return cityCacheDao.queryBuilder().where(CityCacheDao.Properties.Name.eq(cityName)).unique();
	}

	public void cacheCities(List<City> cities) {
		List<com.talsaro.greendao.CityCache> cityCaches = new ArrayList<com.talsaro.greendao.CityCache>();
		for (City city : cities) {
			com.talsaro.greendao.CityCache cityCache = new com.talsaro.greendao.CityCache();
			cityCache.setObjectId(city.getObjectId());
			cityCache.setName(city.getName());
			// city.getLocation() must be non-null for every city in the list.
			cityCache.setLatitude(city.getLocation().getLatitude());
			cityCache.setLongitude(city.getLocation().getLongitude());
			cityCaches.add(cityCache);
		}
		// Replaces rows whose key already exists, whereas cacheAreas and cacheBalls use plain
		// inserts.
		cityCacheDao.insertOrReplaceInTx(cityCaches);
		Logger.debug("缓存城市成功：" + cityCaches.size());
	}

	public long getAreaCount() {
		return areaCacheDao.count();
	}

	public void cacheAreas(List<Area> areas) {
		List<AreaCache> areaCaches = new ArrayList<AreaCache>();
		for (Area area : areas) {
			AreaCache areaCache = new AreaCache();
			areaCache.setObjectId(area.getObjectId());
			areaCache.setName(area.getName());
			// area.getCity() must be non-null; the city's id and name are copied into each area
			// row so reads need no join.
			areaCache.setCityObjectId(area.getCity().getObjectId());
			areaCache.setCityName(area.getCity().getName());
			areaCaches.add(areaCache);
		}
		areaCacheDao.insertInTx(areaCaches);
		Logger.debug("缓存地区成功：" + areaCaches.size());
	}

	public long getBallCount() {
		return ballCacheDao.count();
	}

	public void cacheBalls(List<Ball> balls) {
		List<BallCache> ballCaches = new ArrayList<BallCache>();
		for (Ball ball : balls) {
			BallCache ballCache = new BallCache();
			ballCache.setObjectId(ball.getObjectId());
			ballCache.setCode(ball.getCode());
			ballCache.setName(ball.getName());
			ballCache.setColour(ball.getColour());
			ballCaches.add(ballCache);
		}
		// Plain insert in one transaction, logged with the number of rows written.
		ballCacheDao.insertInTx(ballCaches);
		Logger.debug("缓存球类成功：" + ballCaches.size());
	}

}
