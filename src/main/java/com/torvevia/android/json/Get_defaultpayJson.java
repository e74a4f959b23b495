/*
 * Reads one string, defaultpay, from a JSON reply through readJsonToJson, which returns null when
 * CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Get_defaultpayJson
{
  String defaultpay;
  
  public Get_defaultpayJson() {}
  
  public static Get_defaultpayJson readJsonToJson(String data)
  {
    Get_defaultpayJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, Get_defaultpayJson.class);
    }
	return json;
  }
  
  /**
   * Gson fills the field by its name, so the JSON key is "defaultpay" even though this getter is
   * spelled getDefalutpay.
   */
  public String getDefalutpay()
  {
    return this.defaultpay;
  }
  
  public void setDefalutpay(String defalutpay)
  {
    this.defaultpay = defalutpay;
  }
}
