/*
 * Gson-mapped response listing won prizes: a return code, a message, an extra string in Result1
 * and a list of ResultDTO entries with name, image, receiving details, status and creation date.
 * Fields are filled by reflection and read through getters. Neither class has setters or a
 * toString, so logging an instance prints only the default object identity.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WinDetailedEntity implements Serializable {

	@SerializedName("ReturnCode")
	private Integer ReturnCode;
	@SerializedName("Message")
	private String Message;
	@SerializedName("Result1")
	private String Result1;
	/**
	 * Null when the JSON lacks the key, while an empty JSON array gives an empty list.
	 */
	@SerializedName("Result")
	private List<ResultDTO> Result;

	public Integer getReturnCode() {
		return ReturnCode;
	}

	public String getMessage() {
		return Message;
	}

	public String getResult1() {
		return Result1;
	}

	public List<ResultDTO> getResult() {
		return Result;
	}

	public static class ResultDTO implements Serializable {

		@SerializedName("Id")
		private Integer Id;
		@SerializedName("Name")
		private String Name;
		@SerializedName("ReceivingTxt")
		private String ReceivingTxt;
		@SerializedName("Type")
		private Integer Type;
		@SerializedName("Images")
		private String Images;
		@SerializedName("ReceivingPhone")
		private String ReceivingPhone;
		@SerializedName("ReceivingName")
		private String ReceivingName;
		@SerializedName("Status")
		private Integer Status;
		/**
		 * Kept as the server's text, and nothing here parses it.
		 */
		@SerializedName("CreateDate")
		private String CreateDate;

		public String getImages() {
			return Images;
		}

		public Integer getId() {
			return Id;
		}

		public String getName() {
			return Name;
		}

		public String getReceivingTxt() {
			return ReceivingTxt;
		}

		public Integer getType() {
			return Type;
		}

		public Integer getStatus() {
			return Status;
		}

		public String getReceivingName() {
			return ReceivingName;
		}

		public String getReceivingPhone() {
			return ReceivingPhone;
		}

		public String getCreateDate() {
			return CreateDate;
		}
	}
}
