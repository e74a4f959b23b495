/*
 * Turns a JSON reply into an object with five string fields, aboutee, androiderwei, ioserwei,
 * protocol and version, each filled from the JSON key of the same name. readJsonToJson builds it
 * from text, and the setters let callers change fields afterwards.
 */
package com.torvevia.android.json;

import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

public class AboutyzJson
{
  String aboutee;
  String androiderwei;
  String ioserwei;
  String protocol;
  String version;
  
  /**
   * Returns null when CommAPI.checkDataIsJson rejects the text. Otherwise Gson fills each field
   * whose key is present and leaves the rest null, so callers must check both the result and each
   * getter for null.
   */
  public static AboutyzJson readJsonToJson(String data)
  {
    AboutyzJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, AboutyzJson.class);
    }
	return json;
  }
 
  public String getAboutee()
  {
    return this.aboutee;
  }
  
  public void setAboutee(String aboutee)
  {
    this.aboutee = aboutee;
  }
  
  public String getProtocol()
  {
    return this.protocol;
  }
  
  public void setProtocol(String protocol)
  {
    this.protocol = protocol;
  }
  
  public String getAndroiderwei()
  {
    return this.androiderwei;
  }
  
  public void setAndroiderwei(String androiderwei)
  {
    this.androiderwei = androiderwei;
  }
  
  public String getIoserwei()
  {
    return this.ioserwei;
  }
  
  public void setIoserwei(String ioserwei)
  {
    this.ioserwei = ioserwei;
  }
  
  public String getVersion() {
    return version;
  }
  
  public void setVersion(String version) {
    this.version = version;
  }
}
