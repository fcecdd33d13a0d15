/*
 * Computes the MD5 digest of a string and renders it as 32 lowercase hex characters. create or md5
 * builds an instance; the text is encoded as UTF-8 unless create names another charset. toString,
 * equals and hashCode all work from that hex form.
 */
package app.common;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Digest {
	private MessageDigest digest;
	private String input;
	private Charset charset = Charset.forName("UTF-8");
	
	private Md5Digest(final String input) {
		try {
			setDigest(MessageDigest.getInstance("MD5"));
			setInput(input);
		}
		catch (NoSuchAlgorithmException ex) {
			// If MD5 is unavailable, digest and input stay null, so later digest calls throw
			// NullPointerException.
			ex.printStackTrace();
		}
	}
	
	public byte[] digestBytes() {
		// digest resets the MessageDigest, so repeated calls give the same bytes.
		return getDigest().digest(getInput().getBytes(this.getCharset()));
	}

	private MessageDigest getDigest() {
		return digest;
	}

	private void setDigest(MessageDigest digest) {
		this.digest = digest;
	}
	
	public static Md5Digest create(String input, String... encoder) {
		Md5Digest md5Digest = new Md5Digest(input);
		if (encoder.length > 0) {
			md5Digest.setCharset(Charset.forName(encoder[0]));
		}
		return md5Digest;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}
	
	@Override
	public String toString() {
		byte[] digestBytes = digestBytes();
		StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < digestBytes.length; i++) {
            stringBuffer.append(byteToHex(digestBytes[i]));
        }
		return stringBuffer.toString();
	}
	
	public String byteToHex(byte b) {
        int a = b & 0xFF;
        // Pads one-digit values, e.g. 5 becomes "05".
        return (a < 16) ? "0" + Integer.toHexString(a) : Integer.toHexString(a);
    }
	
	@Override
	public boolean equals(Object x) {
		// Matches any object whose toString equals this hex string, including a plain String.
		return x != null && this.toString().equals(x.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	public Charset getCharset() {
		return charset;
	}

	public void setCharset(Charset charset) {
		this.charset = charset;
	}
	
	public static String md5(String source)
	{
		Md5Digest digest = Md5Digest.create(source);
		String md5 = digest.toString();
		return md5;
	}
}
