/*
 * Parses a reply whose "goods" array becomes a list of Goods, each with good_id, good_name,
 * good_img and good_price strings. The static reader returns null when CommAPI.checkDataIsJson
 * rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class CollectGoodsJson
{
  List<Goods> goods;
  
  public CollectGoodsJson() {}
  
  public static CollectGoodsJson readJsonToCollectGoodsJson(String data)
  {
	CollectGoodsJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, CollectGoodsJson.class);
    }
	return json;
  }
  
  /**
   * Null if the reply lacked a "goods" key, so check before iterating.
   */
  public List<Goods> getGoods()
  {
    return this.goods;
  }
  
  public void setGoods(List<Goods> goods)
  {
    this.goods = goods;
  }
  
  public class Goods extends Entity
  {
    public String good_id;
    public String good_img;
    public String good_name;
    /**
     * The price stays a string exactly as sent.
     */
    public String good_price;
    
    public Goods() {}
  }
}
