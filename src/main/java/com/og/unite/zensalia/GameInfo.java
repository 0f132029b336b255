/*
 * Serializable record for one game. It holds the server-side game_* strings, client-side state
 * (installed, latest version, download started, progress text, local icon path) and download state
 * (file name, directory, size, finished, paused). Every field is public and mirrored by an
 * unchecked getter and setter.
 */
package com.og.unite.zensalia;

import java.io.Serializable;

/**
 * @ClassName: GameInfo.java
 * @Description: game json info
 */
public class GameInfo implements Serializable{

	/**
	 * 添加序列化
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All game_* values are strings, including id and version, so any numeric comparison must
	 * parse them first.
	 */
	public String game_tag ;
	public String game_url;
	public String game_ico;
	public String game_id;
	public String game_channel;
	public String game_version;
	public String game_name;
	public String game_range;
	public String game_package;

	/*************************客户端扩展*************************/
	public boolean isInstall ;
	public boolean isLastVersion ;
	public boolean isStartDownload ;
	/**
	 * Progress is kept as text rather than as a number.
	 */
	public String progress ;
	public String iconLocalPath ;

	/*************************下载扩展*************************/
	public String saveName;	/*保存为本地文件的文件名*/
	public String savePath;	/*保存为文件的路径*/
	/**
	 * Stored as a long, so sizes beyond the int range fit.
	 */
	public long fileSize;	/*下载的文件大小*/
	public boolean isFinish ;
	public boolean isPause ;

	public long getFileSize() {
		return fileSize;
	}

	public String getGame_channel() {
		return game_channel;
	}

	public String getGame_ico() {
		return game_ico;
	}

	public String getGame_id() {
		return game_id;
	}

	public String getGame_name() {
		return game_name;
	}

	public String getGame_package() {
		return game_package;
	}

	public String getGame_range() {
		return game_range;
	}

	public String getGame_tag() {
		return game_tag;
	}

	public String getGame_url() {
		return game_url;
	}

	public String getGame_version() {
		return game_version;
	}

	public String getIconLocalPath() {
		return iconLocalPath;
	}

	public String getProgress() {
		return progress;
	}

	public String getSaveName() {
		return saveName;
	}

	public String getSavePath() {
		return savePath;
	}

	/**
	 * Boolean getters keep the field name (isFinish), while setters drop the "is" prefix
	 * (setFinish). The same pattern applies to isInstall, isLastVersion, isPause and
	 * isStartDownload.
	 */
	public boolean isFinish() {
		return isFinish;
	}

	public boolean isInstall() {
		return isInstall;
	}

	public boolean isLastVersion() {
		return isLastVersion;
	}

	public boolean isPause() {
		return isPause;
	}

	public boolean isStartDownload() {
		return isStartDownload;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public void setGame_channel(String game_channel) {
		this.game_channel = game_channel;
	}

	public void setGame_ico(String game_ico) {
		this.game_ico = game_ico;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

	public void setGame_package(String game_package) {
		this.game_package = game_package;
	}

	public void setGame_range(String game_range) {
		this.game_range = game_range;
	}

	public void setGame_tag(String game_tag) {
		this.game_tag = game_tag;
	}

	public void setGame_url(String game_url) {
		this.game_url = game_url;
	}

	public void setGame_version(String game_version) {
		this.game_version = game_version;
	}

	public void setIconLocalPath(String iconLocalPath) {
		this.iconLocalPath = iconLocalPath;
	}

	public void setInstall(boolean isInstall) {
		this.isInstall = isInstall;
	}

	public void setLastVersion(boolean isLastVersion) {
		this.isLastVersion = isLastVersion;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setSaveName(String saveName) {
		this.saveName = saveName;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void setStartDownload(boolean isStartDownload) {
		this.isStartDownload = isStartDownload;
	}

	@Override
	public String toString() {
		// Only the nine game_* fields are printed, and null values appear as "null". For example,
		// with only game_tag set to "a" the output starts "game_tag :a; game_url :null; ...".
		return "game_tag :"+game_tag+"; game_url :"+game_url+"; game_ico :"+game_ico+"; game_id :"+game_id
				+"; game_channel :"+game_channel+"; game_version :"+game_version+"; game_name :"
				+game_name+"; game_range :"+game_range+"; game_package :"+game_package;
	}
	
}
