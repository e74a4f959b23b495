/*
 * Parses a reply whose "flb" key holds an array of Allnote objects, and returns null when
 * CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class AllnoteJson
{
  List<Allnote> flb;
  
  public AllnoteJson() {}
  
  /**
   * Gson errors on text that passes the check are not caught here and reach the caller.
   */
  public static AllnoteJson readJsonToAllnoteJson(String data)
  {
    AllnoteJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
       json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, AllnoteJson.class);
    }
	return json;
  }
  
  public List<Allnote> getFlb()
  {
    return this.flb;
  }
  
  public void setFlb(List<Allnote> flb)
  {
    this.flb = flb;
  }
}
