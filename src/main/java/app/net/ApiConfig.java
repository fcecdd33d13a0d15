package app.net;

import app.log.Logger;

import com.qx.starenjoyplus.ThisApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Api基础配置信息
 */
public class ApiConfig {

	/**
	 * Host with an optional path and no scheme, such as the first line of the override file; only
	 * loadHost sets it.
	 */
	private String hostname;
	/**
	 * Built once when the class is initialised and used as the fallback hostname.
	 */
	static final String apiPath = buildApiPath();

	private static String buildApiPath() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("api.appservice.example/api/api/web/v4");

		return buffer.toString();
	}

	static ApiConfig instance = null;

	protected ApiConfig() {
	}

	/**
	 * Creates the single instance on first call; later calls return the same object.
	 */
	public static ApiConfig getInstance() {
		if (instance == null) {
			instance = new ApiConfig();
		}
		return instance;
	}

	public String getBaseUrl() {
		return "http://" + hostname;
	}

	public String getDefaultUrl() {
		return "http://api.appservice.example";
	}

	/**
	 * Returns apiPath whatever IpType is passed in.
	 */
	private String defaultHost(IpType t) {
		return "" + apiPath;
	}

    public void loadHost(IpType t) {
        boolean find = false;
        String path = new File(ThisApplication.appContext.getExternalFilesDir(null), "kascend/dongtu.kas").getAbsolutePath();
        File file = new File(path);
        String str = null;
        if (file != null && file.exists()) {
            str = readFile(path);
        }
        String[] segs = null;
        if (str != null) {
            // split always yields at least one element, so any file that reads successfully
            // supplies hostname from its first line. A \r before the line break is consumed by the
            // pattern.
            segs = str.split("\r?\n");
            if (segs != null && segs.length >= 1) {
                hostname = segs[0];
                find = true;
            }
        }

        if (!find) {
            hostname = defaultHost(t);
        }

        Logger.debug(hostname);
    }

    /**
     * 读取文件，回文件内容以string返回
     * @param path 文件绝对路径
     * @return 文件内容
     */
    private static String readFile(String path) {
        String str = null;
        byte[] buf = null;
        if (path != null) {
            File file = new File(path);
            InputStream inputStream = null;
            FileInputStream fileInputStream;
            try {
                if (file != null && file.exists()) {
                    fileInputStream = new FileInputStream(file);
                    inputStream = fileInputStream;
                    if (inputStream != null) {
                        // The buffer is sized from available() and filled by a single read; the
                        // bytes are decoded below with the platform default charset.
                        buf = new byte[inputStream.available()];
                        inputStream.read(buf);
                        inputStream.close();
                        inputStream = null;
                    }
                }
            } catch (Exception e) {
                // On failure the stream is closed here and the exception is only logged.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                Logger.debug(e.toString());
            }

        }
        // buf stays null when path is null, the file is missing or opening it fails, and then null
        // is returned, which makes loadHost use the default host.
        if (buf != null) {
            str = new String(buf);
        }
        Logger.verbose("readFile content:"+str);
        return str;
    }

}
