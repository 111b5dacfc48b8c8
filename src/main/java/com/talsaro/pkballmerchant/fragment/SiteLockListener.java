/*
 * Receives the lock panel's confirm (true) or cancel (false) tap.
 */
package com.talsaro.pkballmerchant.fragment;

public interface SiteLockListener
{
  void onLockClick(boolean confirm);
}
