/*
 * Parses an order-setup reply with top-level msg and status strings plus a value object holding
 * the delivery address, the good and the prize. readJsonToPay_initorderJson returns null when
 * CommAPI.checkDataIsJson rejects the text; otherwise Gson maps every level by field name. Address
 * data sits two levels deep: value.address is an Addresses wrapper with its own status, and its
 * address field holds the recipient.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Pay_initorderJson
{
  String msg;
  String status;
  Value value;
  
  /**
   * Gson errors on text that passes the check are not caught here and reach the caller.
   */
  public static Pay_initorderJson readJsonToPay_initorderJson(String data)
  {
	  Pay_initorderJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, Pay_initorderJson.class);
    }
	return json;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  public void setMsg(String msg)
  {
    this.msg = msg;
  }
  
  public String getStatus()
  {
    return this.status;
  }
  
  public void setStatus(String status)
  {
    this.status = status;
  }
  
  public Value getValue()
  {
    return this.value;
  }
  
  public void setValue(Value value)
  {
    this.value = value;
  }
  
  public class Address
  {
    public String address;
    public String rid;
    public String rname;
    public String rtel;
    public String uid;
    
    public Address() {}
  }
  
  /**
   * Example: {"value":{"address":{"status":"1","address":{"rname":"A"}}}} gives
   * getValue().getAddress().address.rname equal to "A" and getValue().getAddress().status equal to
   * "1".
   */
  public class Addresses
  {
    public Pay_initorderJson.Address address;
    public String status;
    
    public Addresses() {}
  }
  
  /**
   * Price, freight and return values are kept as text as sent, so any arithmetic on them needs
   * parsing first.
   */
  public class Good
  {
    public String gid;
    public String good_detail;
    public String good_freight;
    public String good_img;
    public String good_name;
    public String good_price;
    public String good_return;
    public String sell_img;
    public String sell_name;
    public String sid;
    
    public Good() {}
  }
  
  public class Prize
  {
    public String pprice;
    public String prize_name;
    
    public Prize() {}
  }
  
  /**
   * Fields are package-private with getters, and a part missing from the reply comes back null.
   */
  public class Value
  {
    Pay_initorderJson.Addresses address;
    Pay_initorderJson.Good good;
    Pay_initorderJson.Prize prize;
    
    public Value() {}
    
    public Pay_initorderJson.Addresses getAddress()
    {
      return this.address;
    }
    
    public void setAddress(Pay_initorderJson.Addresses address)
    {
      this.address = address;
    }
    
    public Pay_initorderJson.Good getGood()
    {
      return this.good;
    }
    
    public void setGood(Pay_initorderJson.Good good)
    {
      this.good = good;
    }
    
    public Pay_initorderJson.Prize getPrize()
    {
      return this.prize;
    }
    
    public void setPrize(Pay_initorderJson.Prize prize)
    {
      this.prize = prize;
    }
  }
}
