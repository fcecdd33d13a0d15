/*
 * Gathers static helpers for order screens: price strings and sized price spans, and a shared Gson
 * that uses the server date format. It also covers countdowns to midnight or to a given end time,
 * and maps raw order, pay and delivery codes to an OrderStatus and its text.
 */
package com.qx.starenjoyplus;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qx.starenjoyplus.datajson.publicuse.OrderDetailItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common.Md5Digest;

// 价格、时间、订单状态的格式化工具
public class PriceFormatter {

	/**
	 * Used both by the shared Gson for Date fields and by getCountdown, so end times must arrive
	 * in this pattern.
	 */
	static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static Gson jsonParser = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

	/**
	 * Indexed by OrderStatus ordinal in formatStatus, so the entries must stay in enum order.
	 */
	private static final int[] STATUS_TEXTS = { R.string.order_status_waiting_pay, R.string.order_status_waiting_send,
			R.string.order_status_waiting_receive, R.string.order_status_completed, R.string.order_status_closed };

	/**
	 * Fourteen digits, from the year down to the seconds, in the device time zone.
	 */
	public static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	public static String makeAuthorization(String datetime) {
		return Md5Digest.md5(datetime);
	}

	public static Gson getJsonParser() {
		return jsonParser;
	}

	/**
	 * Always two decimals with a dot, because Locale.US is forced; 12.5f gives "12.50".
	 * setPriceText relies on the dot being there.
	 */
	public static String format(float price) {
		return String.format(Locale.US, "%.2f", price);
	}

	/**
	 * Returns empty for null and for the two listed generic names; any other name passes through
	 * unchanged.
	 */
	public static String formatCity(String city) {
		if (city == null || "市辖区".equals(city) || "县".equals(city)) {
			return "";
		}
		return city;
	}

	/**
	 * Draws the prefix and the decimals small and the integer part big. Prefix "¥" with 128.5
	 * gives "¥128.50", start 1 and end 1 + 3 = 4, so [0,1) is small, [1,4) is big and [4,7) is
	 * small. strike crosses out the whole text.
	 */
	public static void setPriceText(TextView view, int smallPx, String prefix, int bigPx, float price, boolean strike) {
		String number = format(price);
		int start = prefix.length();
		int end = start + number.indexOf('.');
		SpannableString text = new SpannableString(prefix + number);
		text.setSpan(new AbsoluteSizeSpan(smallPx), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new AbsoluteSizeSpan(bigPx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new AbsoluteSizeSpan(smallPx), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (strike) {
			text.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		view.setText(text);
	}

	public static String getCountdownText() {
		Calendar end = Calendar.getInstance();
		// Under the lenient Calendar, hour 24 rolls over to the next day's midnight, which marks
		// the end of today.
		end.set(Calendar.HOUR_OF_DAY, 24);
		end.set(Calendar.MINUTE, 0);
		end.set(Calendar.SECOND, 0);
		end.set(Calendar.MILLISECOND, 0);
		// With 3725 seconds left, the format string receives 1, 2 and 5 as hours, minutes and
		// seconds.
		long seconds = (end.getTimeInMillis() - System.currentTimeMillis()) / 1000;
		return ThisApplication.appContext.getString(R.string.quickpurchase_countdown,
				seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * Returns {days, hours, minutes, seconds} until endTime, or null when endTime is null,
	 * unparsable or already past. 90061 seconds gives {1, 1, 1, 1}.
	 */
	public static int[] getCountdown(String endTime) {
		if (endTime == null) {
			return null;
		}
		try {
			long seconds = (new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(endTime).getTime()
					- System.currentTimeMillis()) / 1000;
			if (seconds < 0) {
				return null;
			}
			return new int[] { (int) (seconds / 86400), (int) (seconds / 3600 % 24), (int) (seconds / 60 % 60),
					(int) (seconds % 60) };
		} catch (ParseException e) {
			return null;
		}
	}

	public static boolean isFlashSale() {
		return false;
	}

	public static OrderStatus getOrderStatus(OrderDetailItem order) {
		return getOrderStatus(order.order_status, order.pay_status, order.distribution_status);
	}

	/**
	 * Order 1 with pay 0 is unpaid. Order 2 with pay 1 is awaiting receipt if distribution is 1,
	 * and awaiting shipment otherwise. Order 5 is complete. Every other combination, such as order
	 * 2 with pay 0, counts as closed.
	 */
	private static OrderStatus getOrderStatus(int orderStatus, int payStatus, int distributionStatus) {
		if (orderStatus == 1 && payStatus == 0) {
			return OrderStatus.WAITING_PAY;
		} else if (orderStatus == 2 && payStatus == 1) {
			return distributionStatus == 1 ? OrderStatus.WAITING_RECEIVE : OrderStatus.WAITING_SEND;
		} else if (orderStatus == 5) {
			return OrderStatus.COMPLETED;
		}
		return OrderStatus.CLOSED;
	}

	public static String getStatusText(Context context, OrderDetailItem order) {
		return formatStatus(context, order.order_status, order.pay_status, order.distribution_status);
	}

	public static String formatStatus(Context context, int orderStatus, int payStatus, int distributionStatus) {
		return context.getString(STATUS_TEXTS[getOrderStatus(orderStatus, payStatus, distributionStatus).ordinal()]);
	}

	// The list's extra status: only a refunded order has one, and then it offers no actions.
	public static String getOrderStatusText(Context context, int orderStatus, int payStatus, int distributionStatus) {
		// Reads only orderStatus; payStatus and distributionStatus are not used.
		return orderStatus == 4 ? context.getString(R.string.order_status_refund) : "";
	}
}
