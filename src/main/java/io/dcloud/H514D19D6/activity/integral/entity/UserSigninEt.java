/*
 * Gson-mapped sign-in response holding a return code, a message and a list of ResultDTO rows of
 * sign-in counters. Gson fills the private fields by reflection through the @SerializedName keys.
 * The class has getters only, so nothing in it changes an instance after parsing.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserSigninEt implements Serializable {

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
		return "UserSigninEt{" +
				"ReturnCode=" + ReturnCode +
				", Message='" + Message + '\'' +
				", Result=" + Result +
				'}';
	}

	/**
	 * Implements Serializable because the outer object holds these rows in its list, and
	 * serializing the outer object would fail on any element that is not serializable.
	 */
	public static class ResultDTO implements Serializable {

		@SerializedName("SigninId")
		private String SigninId;
		@SerializedName("SigninDetailsId")
		private Integer SigninDetailsId;
		/**
		 * The key text must match the JSON exactly, spelling included, or the field stays null.
		 */
		@SerializedName("SingninNumber")
		private Integer SingninNumber;
		@SerializedName("FlopNumber")
		private Integer FlopNumber;
		@SerializedName("Type")
		private Integer Type;
		@SerializedName("SingnDay")
		private Integer SingnDay;
		@SerializedName("Number")
		private Integer Number;

		public String getSigninId() {
			return SigninId;
		}

		public Integer getSigninDetailsId() {
			return SigninDetailsId;
		}

		public Integer getSingninNumber() {
			return SingninNumber;
		}

		public Integer getFlopNumber() {
			return FlopNumber;
		}

		public Integer getType() {
			return Type;
		}

		public Integer getSingnDay() {
			return SingnDay;
		}

		public Integer getNumber() {
			return Number;
		}

		@Override
		public String toString() {
			return "ResultDTO{" +
					"SigninId=" + SigninId +
					", SigninDetailsId=" + SigninDetailsId +
					", SingninNumber=" + SingninNumber +
					", FlopNumber=" + FlopNumber +
					", Type=" + Type +
					", SingnDay=" + SingnDay +
					", Number=" + Number +
					'}';
		}
	}
}
