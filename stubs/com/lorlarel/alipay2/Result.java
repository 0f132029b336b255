/*
 * Stand-in for the Alipay SDK helpers (com.lorlarel.alipay2), glue to the Alipay billing SDK that can't be
 * had here: reads the status out of a pay result ("resultStatus={...}"); a result
 * without one has status "".
 */
package com.lorlarel.alipay2;

public class Result {
	private final String content;
	public String result_status = "";

	public Result(String content) {
		this.content = content == null ? "" : content;
	}

	public void parseResult() {
		String key = "resultStatus={";
		int start = content.indexOf(key);
		int end = start < 0 ? -1 : content.indexOf('}', start + key.length());
		result_status = end < 0 ? "" : content.substring(start + key.length(), end);
	}
}
