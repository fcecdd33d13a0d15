/*
 * Shows an alert with a message and cancel and OK buttons, and reports either press to one
 * EditorListener together with the tag given at construction.
 */
package addrsel.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// 确认对话框：取消/确定都交给 EditorListener
public class InputWatcher extends AlertDialog implements DialogInterface.OnClickListener {
	final Object tag;
	EditorListener listener;

	public InputWatcher(Context context, String message, String cancelText, String okText, Object tag) {
		super(context);
		this.tag = tag;
		setMessage(message);
		setButton(BUTTON_NEGATIVE, cancelText, this);
		setButton(BUTTON_POSITIVE, okText, this);
	}

	public void setListener(EditorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Both buttons share this handler, and ok is true only for the positive button.
		// setListener must be called before any press.
		listener.onConfirm(this, tag, which == BUTTON_POSITIVE);
	}
}
