/*
 * Gson-mapped task-list response holding a return code, a message and a list of ResultDTO task
 * rows. Each row carries display text, a button label, a link type with its text, a status and an
 * action type, all read through getters after Gson fills the private fields by reflection. Dates
 * arrive and stay as raw strings, and nothing here parses them.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserTaskEt implements Serializable {

	@SerializedName("ReturnCode")
	private Integer ReturnCode;
	@SerializedName("Message")
	private String Message;
	@SerializedName("Result")
	private List<ResultDTO> Result;

	public Integer getReturnCode() {
		return ReturnCode;
	}

	public String getMessage() {
		return Message;
	}

	public List<ResultDTO> getResult() {
		return Result;
	}

	@Override
	public String toString() {
		return "UserTaskEt{" +
				"ReturnCode=" + ReturnCode +
				", Message='" + Message + '\'' +
				", Result=" + Result +
				'}';
	}

	public static class ResultDTO implements Serializable {

		/**
		 * Every numeric field is a boxed Integer, so a key missing from the JSON leaves null, and
		 * unboxing that null into an int throws a NullPointerException.
		 */
		@SerializedName("Number")
		private Integer Number;
		@SerializedName("CompleteSpeed")
		private String CompleteSpeed;
		@SerializedName("Title")
		private String Title;
		@SerializedName("Content")
		private String Content;
		@SerializedName("UserId")
		private Integer UserId;
		/**
		 * StartDate and EndDate are kept as the server's text, so any comparison of them needs
		 * parsing elsewhere.
		 */
		@SerializedName("StartDate")
		private String StartDate;
		@SerializedName("EndDate")
		private String EndDate;
		@SerializedName("ButtonTxt")
		private String ButtonTxt;
		@SerializedName("UrlType")
		private Integer UrlType;
		@SerializedName("UrlText")
		private String UrlText;
		@SerializedName("Status")
		private Integer Status;
		@SerializedName("ActionType")
		private Integer ActionType;
		/**
		 * The annotation string is the JSON name used for the mapping: renaming the Java field
		 * keeps the mapping, but changing the annotation changes which key is read.
		 */
		@SerializedName("Parame4")
		private String Parame4;

		public Integer getNumber() {
			return Number;
		}

		public String getCompleteSpeed() {
			return CompleteSpeed;
		}

		public String getTitle() {
			return Title;
		}

		public String getContent() {
			return Content;
		}

		public Integer getUserId() {
			return UserId;
		}

		public String getStartDate() {
			return StartDate;
		}

		public String getEndDate() {
			return EndDate;
		}

		public String getButtonTxt() {
			return ButtonTxt;
		}

		public Integer getUrlType() {
			return UrlType;
		}

		public String getUrlText() {
			return UrlText;
		}

		public Integer getStatus() {
			return Status;
		}

		public Integer getActionType() {
			return ActionType;
		}

		public String getParame4() {
			return Parame4;
		}

		/**
		 * String fields are printed in quotes and integers bare, so a null string shows as 'null'
		 * and a null integer as null.
		 */
		@Override
		public String toString() {
			return "ResultDTO{" +
					"Number=" + Number +
					", CompleteSpeed='" + CompleteSpeed + '\'' +
					", Title='" + Title + '\'' +
					", Content='" + Content + '\'' +
					", UserId=" + UserId +
					", StartDate='" + StartDate + '\'' +
					", EndDate='" + EndDate + '\'' +
					", ButtonTxt='" + ButtonTxt + '\'' +
					", UrlType=" + UrlType +
					", UrlText='" + UrlText + '\'' +
					", Status=" + Status +
					", ActionType=" + ActionType +
					", Parame4='" + Parame4 + '\'' +
					'}';
		}
	}
}
