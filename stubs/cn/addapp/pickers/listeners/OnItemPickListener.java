// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    /** The user confirmed the item at index. */
    void onItemPicked(int index, T item);
}
