/*
 * Holds one element of AllnoteJson's "flb" array: a footer, a note, a seller and a list of goods,
 * each read from a nested JSON object.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;

import java.util.List;

public class Allnote extends Entity
{
  /**
   * Gson fills these fields by matching field names to keys, so renaming a field breaks the
   * mapping, and a key missing from the reply leaves its field null.
   */
  Footer footer;
  /**
   * Key "good" holds a JSON array, and each element becomes one Good.
   */
  List<Good> good;
  Note note;
  Sell sell;
  
  public Sell getSell()
  {
    return this.sell;
  }
  
  public void setSell(Sell sell)
  {
    this.sell = sell;
  }
  
  public Footer getFooter()
  {
    return this.footer;
  }
  
  public void setFooter(Footer footer)
  {
    this.footer = footer;
  }
  
  public List<Good> getGood()
  {
    return this.good;
  }
  
  public void setGood(List<Good> good)
  {
    this.good = good;
  }
  
  public Note getNote()
  {
    return this.note;
  }
  
  public void setNote(Note note)
  {
    this.note = note;
  }
  
  public class Footer
  {
    public String time;
    
    public Footer() {}
  }
  
  public class Good
  {
    /**
     * Price and ids are kept as text, so any arithmetic or comparison needs parsing by the caller.
     */
    public String good_returns;
    public String good_shipping;
    public String id;
    public String img;
    public String price;
    
    public Good() {}
  }
  
  public class Note
  {
    public String nid;
    
    public Note() {}
  }
  
  public class Sell
  {
    public String id;
    public String img;
    public String is_collect;
    public String name;
    
    public Sell() {}
  }
}
