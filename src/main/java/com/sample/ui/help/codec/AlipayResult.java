package com.sample.ui.help.codec;

public class AlipayResult {
	private final String raw;
	private String resultStatus;
	private String result;

	public AlipayResult(String raw) {
		this.raw = raw;
		parse();
	}

	public void parse() {
		resultStatus = valueOf("resultStatus");
		result = valueOf("result");
	}

	private String valueOf(String key) {
		if (raw == null) {
			return null;
		}
		String text = ";" + raw;
		int start = text.indexOf(";" + key + "={");
		if (start < 0) {
			return null;
		}
		start += key.length() + 3;
		int end = text.indexOf("};", start);
		if (end < 0) {
			end = text.lastIndexOf('}');
		}
		return text.substring(start, Math.max(start, end));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
