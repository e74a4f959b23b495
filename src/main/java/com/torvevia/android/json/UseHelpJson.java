/*
 * Parses a payload whose question key holds an array of entries with num, q and a strings.
 * readJsonToUseHelpJson returns null when CommAPI.checkDataIsJson rejects the text.
 */
package com.torvevia.android.json;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;
import com.google.gson.Gson;

import java.util.List;

public class UseHelpJson{
	 List<UseHelp> question;
	public static UseHelpJson readJsonToUseHelpJson(String jsonData) {
		if(!CommAPI.checkDataIsJson(jsonData))
			return null;
		UseHelpJson user=null;
		Gson gson=new Gson();
		user=gson.fromJson(jsonData, UseHelpJson.class);
		return user;
	}
	 
	public List<UseHelp> getQuestion() {
		return question;
	}
	public void setQuestion(List<UseHelp> question) {
		this.question = question;
	}


	 
	/**
	 * Extends Entity, so these entries fit lists typed on Entity.
	 */
	public class UseHelp extends Entity{
	 
	   public String  num;
	   public String  q;
	   public String  a;
	}
}
