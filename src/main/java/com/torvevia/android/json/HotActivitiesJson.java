/*
 * Parses a reply whose "event_detail" array becomes a list of HomeHotActivities. The reader,
 * despite its name readJsonToSendmsgObject, builds this class and returns null when
 * CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.HomeHotActivities;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class HotActivitiesJson
{
  List<HomeHotActivities> event_detail;
  
  public HotActivitiesJson() {}
  
  public static HotActivitiesJson readJsonToSendmsgObject(String jsonData)
  {
    HotActivitiesJson json;
    if (!CommAPI.checkDataIsJson(jsonData))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(jsonData, HotActivitiesJson.class);
    }
	return json;
  }
  
  /**
   * Returns the list under key "event_detail", or null if that key was missing.
   */
  public List<HomeHotActivities> getEvent_detail()
  {
    return this.event_detail;
  }
  
  public void setEvent_detail(List<HomeHotActivities> event_detail)
  {
    this.event_detail = event_detail;
  }
}
