package addrsel;

// 行政区：code 为数字编号（"2147483647" 表示无），name 为名称
public class Region {
	/**
	 * Kept as a string so it can key the AddrSelector maps.
	 */
	public String code;
	public String name;
}
