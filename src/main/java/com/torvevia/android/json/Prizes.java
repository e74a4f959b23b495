/*
 * Holds one prize and its seller as nested "prize" and "sell" objects and extends Entity. Unlike
 * the *Json types here, it has no parse method of its own.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;

public class Prizes extends Entity
{
  /**
   * Both parts are package-private and reached through the getters, and each is null when its key
   * is absent.
   */
  Prize prize;
  Sell sell;
  
  public Prizes() {}
  
  public Sell getSell()
  {
    return this.sell;
  }
  
  public void setSell(Sell sell)
  {
    this.sell = sell;
  }
  
  public Prize getPrize()
  {
    return this.prize;
  }
  
  public void setPrize(Prize prize)
  {
    this.prize = prize;
  }
  
  public class Prize
  {
    public String gid;
    public String gtype;
    public String is_coupon;
    public String name;
    public String pdetail;
    /**
     * pstart, pend and price are strings, so dates and amounts must be parsed where they are used.
     */
    public String pend;
    public String price;
    public String pstart;
    
    public Prize() {}
  }
  
  public class Sell
  {
    public String img;
    public String name;
    public String sid;
    
    public Sell() {}
  }
}
