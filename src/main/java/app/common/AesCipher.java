/*
 * Converts strings to and from AES ciphertext under one fixed 16-byte key, with the ciphertext
 * carried as hex text. encrypt encrypts the text's bytes and hex-encodes them through bytesToHex;
 * decrypt parses the hex with hexToBytes and decrypts it, returning null instead of throwing on
 * any failure.
 */
package app.common;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

// 加解密
public class AesCipher {
	public static String decrypt(String ciphertext) {
        String plaintext = null;
        try {
	        // AES needs a 16-, 24- or 32-byte key; these 16 ASCII characters give 128 bits.
	        if ("AES_KEY_16_CHARS".length() != 16) {
	        	System.out.print("Key\ufffd\ufffd\ufffd\u0232\ufffd\ufffd\ufffd16\u03bb");
	        }
	        else {
		        byte[] raw = "AES_KEY_16_CHARS".getBytes("ASCII");
		        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		        Cipher cipher = Cipher.getInstance("AES");
		        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		
		        // Null or odd-length input gives null here, which doFinal rejects; the inner catch
		        // prints that and null is returned.
		        byte[] encrypted1 = hexToBytes(ciphertext);
		        try {
		        	byte[] original = cipher.doFinal(encrypted1);
		            plaintext = new String(original);
		        }
		        catch (Exception e) {
		        	System.out.println(e.toString());
		        }
	        }
        }
        catch(Exception e) {
        	System.out.println(e.toString());
        }
        
        return plaintext;
	}
	
	/**
	 * Failures propagate to the caller; a null plaintext throws NullPointerException.
	 */
	public static String encrypt(String plaintext) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] raw = "AES_KEY_16_CHARS".getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(plaintext.getBytes());
        
        // Lowered again after bytesToHex; hexToBytes reads either case.
        return bytesToHex(encrypted).toLowerCase();
	}
	
	/**
	 * Null or odd-length input gives null and "" gives an empty array; each character pair is one
	 * byte, e.g. "0aff" gives {10, -1}.
	 */
	public static byte[] hexToBytes(String hex) {
		byte[] mark = null;
		
		if (null != hex) {
	        int nLen = hex.length();
	        if (nLen % 2 != 1) {
	        	mark = new byte[nLen / 2];
	        	
	        	int j = 0;
	        	while (j != nLen / 2) {
	        		mark[j] = (byte) Integer.parseInt(hex.substring(j * 2,  j * 2 + 2), 16);
	        		++j;	
	        	}
	        }
		}
		
		return mark;
	}
	
    public static String bytesToHex(byte[] buf) {
        String mark = "";
        
        for(int i = 0; i < buf.length; i ++) {
            // Masking maps -1 to "ff"; a single digit is zero-padded, so 10 becomes "0a".
            String tmp = Integer.toHexString(buf[i] & 0xff);
            if (tmp.length() == 1) {
            	mark += "0" + tmp;
            }
            else {
            	mark += tmp;
            }
        }
        
        return mark.toUpperCase();
    }
}
