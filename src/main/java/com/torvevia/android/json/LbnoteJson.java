/*
 * Parses a reply whose "lb" key holds an array of Lbnote objects. The reader returns null when
 * CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class LbnoteJson
{
  List<Lbnote> lb;
  
  public LbnoteJson() {}
  
  public static LbnoteJson readJsonToLbnoteJson(String data)
  {
    LbnoteJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, LbnoteJson.class);
    }
	return json;
  }
  
  /**
   * Null if the "lb" key was absent from the reply.
   */
  public List<Lbnote> getLb()
  {
    return this.lb;
  }
  
  public void setLb(List<Lbnote> lb)
  {
    this.lb = lb;
  }
}
