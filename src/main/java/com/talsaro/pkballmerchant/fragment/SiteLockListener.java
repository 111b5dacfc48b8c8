package com.talsaro.pkballmerchant.fragment;

/**
 * Receives the confirm or cancel choice from the lock panel.
 */
public abstract interface SiteLockListener
{
  /**
   * True means confirm and false means cancel.
   */
  public abstract void onLockClick(boolean confirm);
}
