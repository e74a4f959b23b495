/*
 * Parses a reply with three keys: a "good" array of Good records, a single "lb_good" object and a
 * "note" object holding the note's name, icon and sid. readJsonToNoteJson returns null when
 * CommAPI.checkDataIsJson rejects the text, and each part is null if its key is missing.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class NoteJson
{
  /**
   * A JSON array whose elements each become one Good.
   */
  List<Good> good;
  Lb_good lb_good;
  Note note;
  
  public NoteJson() {}
  
  public static NoteJson readJsonToNoteJson(String data)
  {
    NoteJson json;
    if (!CommAPI.checkDataIsJson(data))
    {
      json = null;
    }
    else
    {
      Gson gson = new Gson();
      json = gson.fromJson(data, NoteJson.class);
    }
	return json;
  }
  
  /**
   * Returns the object read from key "lb_good", which holds only lb_id and lb_img.
   */
  public Lb_good getLb_good()
  {
    return this.lb_good;
  }
  
  public void setLb_good(Lb_good lb_good)
  {
    this.lb_good = lb_good;
  }
  
  public Note getNote()
  {
    return this.note;
  }
  
  public void setNote(Note note)
  {
    this.note = note;
  }
  
  public List<Good> getGood()
  {
    return this.good;
  }
  
  public void setGood(List<Good> good)
  {
    this.good = good;
  }
  
  /**
   * These are not the same as Allnote.Good: this one carries good_id and good_img, and it extends
   * Entity.
   */
  public class Good extends Entity
  {
    public String good_id;
    public String good_img;
    public String good_price;
    public String good_returns;
    public String good_shipping;
    
    public Good() {}
  }
  
  public class Note
  {
    public String note_icon;
    public String note_name;
    public String sid;
    
    public Note() {}
  }
  
  public class Lb_good
  {
    public String lb_id;
    public String lb_img;
    
    public Lb_good() {}
  }
}
