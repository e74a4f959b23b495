/*
 * Parses a reply whose "event" key holds an array of EeachEvent objects. The reader returns null
 * when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class EeachEventJson
{
  List<EeachEvent> event;
  
  public EeachEventJson() {}
  
  public static EeachEventJson readJsonToEeachEventJsonObject(String jsonData)
  {
	EeachEventJson json;
    if (!CommAPI.checkDataIsJson(jsonData))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(jsonData, EeachEventJson.class);
    }
	return json;
  }
  
  /**
   * Returns the list under key "event", or null if that key was absent.
   */
  public List<EeachEvent> getEvent()
  {
    return this.event;
  }
  
  public void setEvent(List<EeachEvent> event)
  {
    this.event = event;
  }
}
