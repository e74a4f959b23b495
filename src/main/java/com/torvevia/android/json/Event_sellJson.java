/*
 * Parses a reply whose "event" array becomes Event records with eid, title, content, img and
 * createtime strings. readJsonToJson returns null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class Event_sellJson
{
  List<Event> event;
  
  public Event_sellJson() {}
  
  public static Event_sellJson readJsonToJson(String data)
  {
    Event_sellJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, Event_sellJson.class);
    }
	return json;
  }
  
  /**
   * Null when the reply had no "event" key.
   */
  public List<Event> getEvent()
  {
    return this.event;
  }
  
  public void setEvent(List<Event> event)
  {
    this.event = event;
  }
  
  public class Event extends Entity
  {
    public String content;
    /**
     * Kept as the raw string from the reply, so any date handling parses it where it is used.
     */
    public String createtime;
    public String eid;
    public String img;
    public String title;
    
    public Event() {}
  }
}
