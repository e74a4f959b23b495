/*
 * Parses a message-detail reply whose "detail" object holds the message title, content and time
 * plus the seller's sid, name and image. readJsonToJson returns null when CommAPI.checkDataIsJson
 * rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class Msg_lookJson
{
  Detail detail;
  
  public Msg_lookJson() {}
  
  public static Msg_lookJson readJsonToJson(String data)
  {
	 Msg_lookJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, Msg_lookJson.class);
    }
	return json;
  }
  
  /**
   * Null if the reply carried no "detail" object.
   */
  public Detail getDetail()
  {
    return this.detail;
  }
  
  public void setDetail(Detail detail)
  {
    this.detail = detail;
  }
  
  public class Detail
  {
    public String msg_content;
    public String msg_ctime;
    public String msg_title;
    public String sell_img;
    public String sell_name;
    public String sid;
    
    public Detail() {}
  }
}
