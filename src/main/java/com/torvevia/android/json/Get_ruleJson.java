/*
 * Reads four public strings, kan, pai, qiang and yao, from a JSON reply by matching key names.
 * readJsonToJson returns null when CommAPI.checkDataIsJson rejects the text, and a missing key
 * leaves its field null.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Get_ruleJson
{
  public String kan;
  public String pai;
  public String qiang;
  public String yao;
  
  public Get_ruleJson() {}
  
  public static Get_ruleJson readJsonToJson(String data)
  {
    Get_ruleJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, Get_ruleJson.class);
    }
	return json;
  }
}
