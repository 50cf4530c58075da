/*
 * Plain wallet response holder with a return code, a message and two string results. It has no
 * @SerializedName annotations, so reflection-based JSON mapping uses the field names themselves,
 * and renaming a field changes its key.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.io.Serializable;

public class WalletEntity implements Serializable {
	private Integer ReturnCode;
	private String Message;
	private String Result;
	private String Result1;

	public Integer getReturnCode() {
		return ReturnCode;
	}

	public void setReturnCode(Integer returnCode) {
		ReturnCode = returnCode;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getResult1() {
		return Result1;
	}

	public void setResult1(String result1) {
		Result1 = result1;
	}
}
