/*
 * Holds five strings for one activity entry and implements Parcelable so the object can be passed
 * between Android components. writeToParcel and CREATOR work as a pair. The first writes the five
 * fields in a fixed order. The second reads them back in that same order and builds a new instance
 * through the five-argument constructor.
 */
package com.torvevia.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallTalentshowActivities extends Entity implements Parcelable {
	private String talentshowid;
	private String titleicon;
	private String title;
	private String textDescription;
	private String time;

	public String getTalentshowid() {
		return talentshowid;
	}

	/**
	 * This is the only constructor, so every instance, including one rebuilt from a parcel, gets
	 * all five values in this argument order.
	 */
	public MallTalentshowActivities(String talentshowid, String titleicon, String title, String textDescription,
			String time) {
		super();
		this.talentshowid = talentshowid;
		this.titleicon = titleicon;
		this.title = title;
		this.textDescription = textDescription;
		this.time = time;
	}

	public void setTalentshowid(String talentshowid) {
		this.talentshowid = talentshowid;
	}

	public String getTitleicon() {
		return titleicon;
	}

	public void setTitleicon(String titleicon) {
		this.titleicon = titleicon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTextDescription() {
		return textDescription;
	}

	public void setTextDescription(String textDescription) {
		this.textDescription = textDescription;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The write order is talentshowid, titleicon, title, textDescription, time. Changing it,
		// or adding a field, needs the same change in createFromParcel, or values land in the
		// wrong fields.
		dest.writeString(talentshowid);
		dest.writeString(titleicon);
		dest.writeString(title);
		dest.writeString(textDescription);
		dest.writeString(time);
	}

	public static final Parcelable.Creator<MallTalentshowActivities> CREATOR = new Parcelable.Creator<MallTalentshowActivities>() {

		@Override
		public MallTalentshowActivities createFromParcel(Parcel source) {
			// A parcel keeps values by position, not by name, so these reads must follow the write
			// order exactly.
			String talentshowid = source.readString();
			String titleicon = source.readString();

			String title = source.readString();
			String textDescription = source.readString();
			String time = source.readString();

			MallTalentshowActivities hotActivity = new MallTalentshowActivities(talentshowid, titleicon, title,
					textDescription, time);

			return hotActivity;
		}

		@Override
		public MallTalentshowActivities[] newArray(int size) {
			return new MallTalentshowActivities[size];
		}
	};

	private static final String TALENTSHOWID = "talentshowid";
	private static final String TITLEICON = "titleicon";
	private static final String TITLE = "title";
	private static final String TEXTDESCRIPTION = "textDescription";
	private static final String TIME = "time";

}
