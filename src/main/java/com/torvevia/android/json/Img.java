/*
 * Holds one image string under JSON key "img", as a subtype of Entity.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;

public class Img extends Entity
{
  public String img;
  
  public Img() {}
}
