package app.net;

/**
 * Passed to loadHost; host selection there gives the same result for every value.
 */
public enum IpType {
	 INNER_IP,  // 内网
	 EXTERN_IP,   // 外网
	 RC
}
