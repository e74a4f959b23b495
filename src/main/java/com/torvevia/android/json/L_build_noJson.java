/*
 * Reads the single donation_id string from a JSON reply. readJsonToJson returns null if
 * CommAPI.checkDataIsJson rejects the text, and the field stays null when the key is missing.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class L_build_noJson
{
  public String donation_id;
  
  public L_build_noJson() {}
  
  public static L_build_noJson readJsonToJson(String data)
  {
    L_build_noJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, L_build_noJson.class);
    }
	return json;
  }
}
