/*
 * Parses a prize-detail reply whose "detail" object holds the prize's name, image, price,
 * description, start and end times, coupon flag, and the seller's name and image.
 * readJsonToPrizedetailJson returns null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class PrizedetailJson
{
  Detail detail;
  
  public PrizedetailJson() {}
  
  public static PrizedetailJson readJsonToPrizedetailJson(String jsonData)
  {
	PrizedetailJson json;
    if (!CommAPI.checkDataIsJson(jsonData))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(jsonData, PrizedetailJson.class);
    }
	return json;
  }
  
  /**
   * Null if the reply had no "detail" object.
   */
  public Detail getDetail()
  {
    return this.detail;
  }
  
  public void setDetail(Detail detail)
  {
    this.detail = detail;
  }
  
  public class Detail
  {
    public String is_coupon;
    public String pdetail;
    /**
     * Start and end times stay strings, so comparisons against the clock need parsing first.
     */
    public String pend_time;
    public String pimg;
    public String pname;
    public String pprice;
    public String pstart_time;
    public String simg;
    public String sname;
    
    public Detail() {}
  }
}
