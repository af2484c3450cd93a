package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ClassReference;
import unnamed.ContributorDaoImpl;

/**
 * A person who took part in a broadcast (director, actor ...), as the EPG sends it and as the
 * contributors table keeps it.
 */
@ClassReference(type = ContributorDaoImpl.class)
public class Contributor implements Parcelable {

	/**
	 * The part a contributor had. Stored in the contributors table by constant name.
	 */
	public enum ContributorType {
		DIRECTOR,
		ACTOR
	}

	private String name;
	private String role;
	private ContributorType type;
	private Broadcast broadcast;

	public Contributor() {
	}

	public Contributor(String name, String role, ContributorType type) {
		this.name = name;
		this.role = role;
		this.type = type;
	}

	protected Contributor(Parcel in) {
		name = in.readString();
		role = in.readString();
		String typeName = in.readString();
		type = typeName == null ? null : ContributorType.valueOf(typeName);
	}

	public void setBroadcast(Broadcast broadcast) {
		this.broadcast = broadcast;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public ContributorType getType() {
		return type;
	}

	public void setType(ContributorType type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(role);
		dest.writeString(type == null ? null : type.name());
	}

	public static final Creator<Contributor> CREATOR = new Creator<Contributor>() {
		@Override
		public Contributor createFromParcel(Parcel in) {
			return new Contributor(in);
		}

		@Override
		public Contributor[] newArray(int size) {
			return new Contributor[size];
		}
	};

	@Override
	public String toString() {
		return "Contributor{name='" + name + "', role='" + role + "', type=" + type + '}';
	}
}
