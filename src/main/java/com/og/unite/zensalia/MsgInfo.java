/*
 * Holder for one message: an int index and its text, with plain accessors.
 */
package com.og.unite.zensalia;

/**
 * @ClassName: MsgInfo.java
 * @Description: 消息信息
 */
public class MsgInfo {
	public int idx;
	public String msg;

	public int getIdx(){
		return this.idx;
	}
	public String getMsg(){
		return this.msg;
	}

	public void setIdx(int idx){
		this.idx=idx;
	}
	public void setMsg(String msg){
		this.msg=msg;
	}
}
