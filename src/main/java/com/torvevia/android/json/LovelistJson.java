/*
 * Parses a reply whose "love" array becomes Love records with lid, title, content, img and count
 * strings. The reader returns null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class LovelistJson
{
  List<Love> love;
  
  public LovelistJson() {}
  
  public static LovelistJson readJsonToLovelistJson(String data)
  {
    LovelistJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, LovelistJson.class);
    }
	return json;
   }
  
  /**
   * Returns the list read from key "love". The getter name does not affect the mapping, which
   * follows the field name.
   */
  public List<Love> getLovelist()
  {
    return this.love;
  }
  
  public void setLovelist(List<Love> love)
  {
    this.love = love;
  }
  
  public class Love
  {
    public String content;
    public String count;
    public String img;
    public String lid;
    public String title;
    
    public Love() {}
  }
}
