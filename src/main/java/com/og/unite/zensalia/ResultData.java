/*
 * Top-level reply holder: an int code plus the AppData payload, with plain accessors.
 */
package com.og.unite.zensalia;

/**
 * @ClassName: ResultData.java
 * @Description: ResultData
 */
public class ResultData {
	public int code;
	public AppData data;

	public int getCode(){
		return this.code;
	}

	public AppData getData(){
		return this.data;
	}

	public void setCode(int code){
		this.code=code;
	}

	public void setData(AppData data){
		this.data=data;
	}

}
