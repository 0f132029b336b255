/*
 * Plain holder for the data part of a server reply: a status int plus two untyped lists of games
 * and messages. The element types depend entirely on whoever fills the lists.
 */
package com.og.unite.zensalia;

import java.util.List;

/**
 * @ClassName: AppData.java
 * @Description: 返回数据解析类
 */
public class AppData {
	public List games;
	public List msgs;
	public int status;

	public List getGames(){
		return this.games;
	}
	public List getMsgs(){
		return this.msgs;
	}
	public int getStatus(){
		return this.status;
	}

	public void setGames(List games){
		this.games=games;
	}
	public void setMsgs(List msgs){
		this.msgs=msgs;
	}
	public void setStatus(int status){
		this.status=status;
	}
}
