/*
 * Parses a reply whose "gamelist" array becomes Game records holding name, count and end_time as
 * strings. The reader returns null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class GamelistJson
{
  List<Game> gamelist;
  
  public GamelistJson() {}
  
  public static GamelistJson readJsonToGamelistJson(String data)
  {
	GamelistJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, GamelistJson.class);
    }
	return json;
  }
  
  /**
   * Null if the "gamelist" key was missing.
   */
  public List<Game> getGamelist()
  {
    return this.gamelist;
  }
  
  public void setGamelist(List<Game> gamelist)
  {
    this.gamelist = gamelist;
  }
  
  public class Game extends Entity
  {
    /**
     * Count and end time arrive as text and must be parsed before doing numeric or time
     * comparisons.
     */
    public String count;
    public String end_time;
    public String name;
    
    public Game() {}
  }
}
