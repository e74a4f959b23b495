/*
 * Parses a reply whose "rank" array becomes a list of Master entities. The reader returns null
 * when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Master;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class MasterJson
{
  List<Master> rank;
  
  public MasterJson() {}
  
  public static MasterJson readJsonToMasterJson(String data)
  {
	 MasterJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, MasterJson.class);
    }
	return json;
  }
  
  /**
   * Null when the reply had no "rank" key.
   */
  public List<Master> getRank()
  {
    return this.rank;
  }
  
  public void setRank(List<Master> rank)
  {
    this.rank = rank;
  }
}
