/*
 * Parses a reply with two arrays, "prizelist" and "redlist", whose elements share the nested
 * Prizes shape. The reader returns null when CommAPI.checkDataIsJson rejects the text, and either
 * list is null if its key is missing.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class ListofPrizesJson
{
  List<Prizes> prizelist;
  List<Prizes> redlist;
  
  public ListofPrizesJson() {}
  
  public static ListofPrizesJson readJsonToListofPrizesJson(String data)
  {
	 ListofPrizesJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, ListofPrizesJson.class);
    }
	return json;
  }
  
  /**
   * Returns the "prizelist" array. The accessor name differs from the field, but Gson maps by
   * field name, so the key must stay "prizelist".
   */
  public List<Prizes> getPrizes()
  {
    return this.prizelist;
  }
  
  public void setPrizes(List<Prizes> prizelist)
  {
    this.prizelist = prizelist;
  }
  
  public List<Prizes> getRedlist()
  {
    return this.redlist;
  }
  
  public void setRedlist(List<Prizes> redlist)
  {
    this.redlist = redlist;
  }
  
  /**
   * Inside this file this nested Prizes shadows the top-level Prizes class of the same package, so
   * List<Prizes> here means these flat records with string fields.
   */
  public class Prizes extends Entity
  {
    public String gid;
    public String img;
    public String is_coupon;
    public String money;
    public String name;
    public String pprice;
    
    public Prizes() {}
  }
}
