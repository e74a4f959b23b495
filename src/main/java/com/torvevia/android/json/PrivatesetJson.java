/*
 * Reads five settings strings, is_bell, is_flow, is_gps, is_msg and is_vibration, from a JSON
 * reply. readJsonToJson returns null when CommAPI.checkDataIsJson rejects the text. Values stay
 * strings exactly as sent, so callers compare text rather than booleans.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class PrivatesetJson
{
  String is_bell;
  String is_flow;
  String is_gps;
  String is_msg;
  String is_vibration;
  
  /**
   * Keys missing from the reply leave the matching field null, so each getter may return null even
   * when parsing succeeds.
   */
  public static PrivatesetJson readJsonToJson(String data)
  {
    PrivatesetJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, PrivatesetJson.class);
    }
	return json;
  }
  
  public String getIs_flow()
  {
    return this.is_flow;
  }
  
  public void setIs_flow(String is_flow)
  {
    this.is_flow = is_flow;
  }
  
  public String getIs_gps()
  {
    return this.is_gps;
  }
  
  public void setIs_gps(String is_gps)
  {
    this.is_gps = is_gps;
  }
  
  public String getIs_msg()
  {
    return this.is_msg;
  }
  
  public void setIs_msg(String is_msg)
  {
    this.is_msg = is_msg;
  }
  
  public String getIs_bell()
  {
    return this.is_bell;
  }
  
  public void setIs_bell(String is_bell)
  {
    this.is_bell = is_bell;
  }
  
  public String getIs_vibration()
  {
    return this.is_vibration;
  }
  
  public void setIs_vibration(String is_vibration)
  {
    this.is_vibration = is_vibration;
  }
}
