/*
 * Reads the single recharge_id string out of a JSON reply. readJsonToJson returns null if
 * CommAPI.checkDataIsJson rejects the text, and recharge_id stays null when the key is missing.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Build_noJson
{
  public String recharge_id;
  
  public Build_noJson() {}
  
  public static Build_noJson readJsonToJson(String data)
  {
    Build_noJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, Build_noJson.class);
    }
	return json;
  }
}
