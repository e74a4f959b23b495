/*
 * Parses a reply whose "events" array becomes a list of Events, each carrying eid, title, content
 * and picture strings. The static reader returns null when CommAPI.checkDataIsJson rejects the
 * input, so callers must check the result before calling getEvents.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class CollectEventJson
{
  List<Events> events;
  
  public CollectEventJson() {}
  
  public static CollectEventJson readJsonToCollectEventJson(String data)
  {
    CollectEventJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, CollectEventJson.class);
    }
	return json;
  }
  
  /**
   * Null when the reply had no "events" key, and empty for an empty array.
   */
  public List<Events> getEvents()
  {
    return this.events;
  }
  
  public void setEvents(List<Events> events)
  {
    this.events = events;
  }
  
  public class Events extends Entity
  {
    public String content;
    public String eid;
    public String picture;
    public String title;
    
    public Events() {}
  }
}
