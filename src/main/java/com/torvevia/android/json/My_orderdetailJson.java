/*
 * Parses an order-detail reply whose "detail" object splits into five nested parts: address, good,
 * order, refund and sell. readJsonToJson returns null when CommAPI.checkDataIsJson rejects the
 * text; otherwise Gson builds Detail and each part from keys with matching names. Callers reach
 * the parts through getDetail and then Detail's getters, and any part absent from the reply stays
 * null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class My_orderdetailJson
{
  Detail detail;
  
  public My_orderdetailJson() {}
  
  public static My_orderdetailJson readJsonToJson(String data)
  {
    My_orderdetailJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, My_orderdetailJson.class);
    }
	return json;
  }
  
  public Detail getDetail()
  {
    return this.detail;
  }
  
  public void setDetail(Detail detail)
  {
    this.detail = detail;
  }
  
  public class Address
  {
    public String addressdetail;
    public String rname;
    public String rtel;
    
    public Address() {}
  }
  
  /**
   * Its fields are package-private, so code outside the package reads them only through these
   * getters.
   */
  public class Detail
  {
    My_orderdetailJson.Address address;
    My_orderdetailJson.Good good;
    My_orderdetailJson.Order order;
    My_orderdetailJson.Refund refund;
    My_orderdetailJson.Sell sell;
    
    public Detail() {}
    
    public My_orderdetailJson.Order getOrder()
    {
      return this.order;
    }
    
    public void setOrder(My_orderdetailJson.Order order)
    {
      this.order = order;
    }
    
    public My_orderdetailJson.Good getGood()
    {
      return this.good;
    }
    
    public void setGood(My_orderdetailJson.Good good)
    {
      this.good = good;
    }
    
    public My_orderdetailJson.Sell getSell()
    {
      return this.sell;
    }
    
    public void setSell(My_orderdetailJson.Sell sell)
    {
      this.sell = sell;
    }
    
    public My_orderdetailJson.Address getAddress()
    {
      return this.address;
    }
    
    public void setAddress(My_orderdetailJson.Address address)
    {
      this.address = address;
    }
    
    public My_orderdetailJson.Refund getRefund()
    {
      return this.refund;
    }
    
    public void setRefund(My_orderdetailJson.Refund refund)
    {
      this.refund = refund;
    }
  }
  
  /**
   * This is separate from the Good types in other files of this package; only Detail.good uses
   * this one.
   */
  public class Good
  {
    public String count;
    public String good_detail;
    public String good_price;
    public String img;
    public String name;
    
    public Good() {}
  }
  
  /**
   * Times and amounts such as ctime, pay_time, freight and total_pay stay strings, so any date or
   * money handling parses them where they are used.
   */
  public class Order
  {
    public String ctime;
    public String delieve_time;
    public String freight;
    public String order_id;
    public String pay_time;
    public String receive_time;
    public String status;
    public String total_pay;
    
    public Order() {}
  }
  
  /**
   * Left null by Gson when "detail" has no "refund" key.
   */
  public class Refund
  {
    public String refund;
    public String rfcount;
    public String rfid;
    
    public Refund() {}
  }
  
  public class Sell
  {
    public String img;
    public String name;
    public String sid;
    
    public Sell() {}
  }
}
