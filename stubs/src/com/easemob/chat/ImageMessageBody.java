/* Stand-in for the Easemob 2.x SDK's ImageMessageBody (not served on Maven Central): an image kept at a local path, fetched from a remote URL. */
package com.easemob.chat;

public class ImageMessageBody extends MessageBody {
	private final String localUrl;
	private final String remoteUrl;
	private final String thumbnailUrl;

	public ImageMessageBody(String localUrl, String remoteUrl, String thumbnailUrl) {
		this.localUrl = localUrl;
		this.remoteUrl = remoteUrl;
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
}
