package addrsel.widget;

import android.app.Dialog;

// 确认对话框的结果：ok 为 true 表示点了确定
public interface EditorListener {
	/**
	 * tag is the object given to the dialog's constructor, handed back unchanged.
	 */
	void onConfirm(Dialog dialog, Object tag, boolean ok);
}
