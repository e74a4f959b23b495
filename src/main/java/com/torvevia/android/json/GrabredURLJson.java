/*
 * Reads the money and sname strings from a JSON reply. readJsonToGrabredURLJson returns null when
 * CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class GrabredURLJson
{
  String money;
  String sname;
  
  public GrabredURLJson() {}
  
  public static GrabredURLJson readJsonToGrabredURLJson(String data)
  {
	GrabredURLJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, GrabredURLJson.class);
    }
	return json;
  }
  
  /**
   * Money is kept as the text sent in the reply, so display or arithmetic must parse it first, and
   * it is null if the key was absent.
   */
  public String getMoney()
  {
    return this.money;
  }
  
  public void setMoney(String money)
  {
    this.money = money;
  }
  
  public String getSname()
  {
    return this.sname;
  }
  
  public void setSname(String sname)
  {
    this.sname = sname;
  }
}
