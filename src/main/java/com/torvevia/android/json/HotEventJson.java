/*
 * Parses a reply whose "hotevent" array becomes a list of HotEvent objects. The reader returns
 * null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class HotEventJson
{
  List<HotEvent> hotevent;
  
  public HotEventJson() {}
  
  public static HotEventJson readJsonToHotEventJson(String data)
  {
	 HotEventJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, HotEventJson.class);
    }
	return json;
  }
  
  /**
   * Null if the reply lacked a "hotevent" key.
   */
  public List<HotEvent> getHotevent()
  {
    return this.hotevent;
  }
  
  public void setHotevent(List<HotEvent> hotevent)
  {
    this.hotevent = hotevent;
  }
}
