/*
 * Marks a task as cancelled and runs the registered callback whether it is set before or after
 * cancel() is called.
 */
package net.pelvovan;

@Deprecated
public class CancelHandle {
	
	public boolean cancelled;
	public CancelCallback callback; 

	public void cancel() {
		this.cancelled = true;
		CancelCallback callback = this.callback;
		if (callback != null) {
			callback.onCancel();
		}
	}
	
	public void setCallback(CancelCallback callback) {
		this.callback = callback;
		if (this.cancelled) {
			callback.onCancel();
		}
	}

}
